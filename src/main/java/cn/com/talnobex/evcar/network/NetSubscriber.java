/*
 * Turns the result of an RxJava API call into an event on the shared EventBus. onNext marks the
 * received response as successful, stamps it with the caller's tag and view data, and posts it.
 * onError instead builds a new response of the configured class, fills in a localized failure
 * message, and posts that. Callers such as MainPresenter set the tag when they build the
 * subscriber and can call setViewData before the response arrives. Their MAIN-mode handlers then
 * match the tag to find their own reply, and onComplete posts nothing.
 */
package cn.com.talnobex.evcar.network;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcharge.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class NetSubscriber<T extends CommonResp> extends DisposableObserver<T> {

    /**
     * The class of the failure response that onError creates by reflection, so it needs an
     * accessible no-argument constructor.
     */
    private Class<? extends CommonResp> cls;
    /**
     * Copied onto every posted response so a subscriber can tell its own request's reply from
     * others of the same type.
     */
    private int tag;
    private final long delayedTime=0;
    /**
     * Values from the caller that are returned unchanged on the response, for example the log
     * record MainPresenter needs in order to delete it after upload.
     */
    private Object[] viewData;//用来保存页面显示相关的数据
    public NetSubscriber(Class<? extends CommonResp> cls, int tag) {
        this.cls = cls;
        this.tag = tag;
    }

    @Override
    public void onComplete() {
        //不向外层抛出任何事件
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error("NetSubscriber", cls.getSimpleName() + " onError::" + e.toString());
        try {
            // The raw toString text is kept only for a Throwable that is not an Exception, because
            // every Exception falls into one of the branches below.
            String message = e.toString();
            if (e instanceof ConnectException) {
                message = TTApplication.getInstance().getString(R.string.network_disconnect_text);
            } else if (e instanceof UnknownHostException) {
                message = TTApplication.getInstance().getString(R.string.order_server_err_text);
            } else if (e instanceof SocketTimeoutException) {
                message = TTApplication.getInstance().getString(R.string.con_timeout_msg);
            } else if (e instanceof HttpException) {
                // The status is found by a substring search of the exception text, and the first
                // code found wins. For example, text containing "402" and none of 100 to 103 maps
                // to err_402, and any other text gets the generic server error.
                String content = e.toString();
                int msgId;
                if (content.contains("100")) {
                    msgId = R.string.err_100;
                } else if (content.contains("101")) {
                    msgId = R.string.err_101;
                } else if (content.contains("102")) {
                    msgId = R.string.err_102;
                } else if (content.contains("103")) {
                    msgId = R.string.err_103;
                } else if(content.contains("402")){
                    msgId = R.string.err_402;
                } else if(content.contains("403")){
                    msgId = R.string.err_403;
                }else{
                    msgId = R.string.order_server_err_text;
                }
                message = TTApplication.getInstance().getString(msgId);
            }else if(e instanceof Exception){
                message = TTApplication.getInstance().getString(R.string.order_server_err_text);
            }
            // If instantiation fails, the catch below only prints the stack trace, so no failure
            // event reaches the caller.
            T resp = (T) cls.newInstance();
            resp.setSuccess(false);
            resp.setTag(tag);
            resp.setViewDatas(viewData);
            resp.setMessage(message);
            // The event is posted on whatever thread Rx delivered the error on, and MAIN-mode
            // subscribers still receive it on the main thread.
            EventBusManager.getInstance().post(resp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setViewData(Object[] viewData) {
        this.viewData = viewData;
    }

    @Override
    public void onNext(T resp) {
        // The server's own response object is posted, so its parsed data and message stay as they
        // arrived and only the success flag, tag and view data are set here.
        resp.setSuccess(true);
        resp.setTag(tag);
        resp.setViewDatas(viewData);
        EventBusManager.getInstance().post(resp);
    }
}
