/*
 * Reports a string-content API result to the shared EventBus under a caller-chosen tag. A value
 * that arrives is marked successful and posted. An error posts a fresh StringResp marked as
 * failed, with no message, and then prints the stack trace.
 */
package cn.com.talnobex.evcar.network;

import cn.com.talnobex.evcar.network.response.StringResp;
import cn.com.talnobex.evcharge.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

public class StringNetSubscriber extends DisposableObserver<StringResp> {

    /**
     * Lets subscribers tell which request a StringResp answers, since every string call posts the
     * same type.
     */
    private int tag;

    public StringNetSubscriber(int tag) {
        this.tag = tag;
    }

    @Override
    public void onComplete() {
        LogUtil.debug("StringNetSubscriber", "onCompleted::");
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The failure event carries only the success flag and the tag, so subscribers must not
            // expect content or a message on it.
            StringResp resp = StringResp.class.newInstance();
            resp.setSuccess(false);
            resp.setTag(tag);
            EventBusManager.getInstance().post(resp);
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        // The original error is printed even when building the failure event fails.
        e.printStackTrace();
    }

    @Override
    public void onNext(StringResp resp) {
        LogUtil.debug("StringNetSubscriber", "onNext::"+resp.getContent());
        resp.setSuccess(true);
        resp.setTag(tag);
        EventBusManager.getInstance().post(resp);
    }
}
