/*
 * Splits the screen callbacks into six that every pay screen must write and seven that get
 * defaults here. An implementer therefore only writes the payment flow. Every defaulted callback
 * does nothing except showError.
 */
package cn.com.talnobex.evcar.contract;

import cn.com.talnobex.evcar.event.DepositSettingEvent;
import cn.com.talnobex.evcar.network.response.entity.DepositDetail;
import cn.com.talnobex.evcar.network.response.entity.UnionPayOrder;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.WechatPayOrder;
import cn.com.talnobex.evcar.view.AccountView;

import java.util.List;

/**
 * The pay screen as the deposit presenter sees it: an AccountView that can also hand a payment to
 * Alipay, WeChat or UnionPay and be told when paying is done. The account callbacks a pay screen
 * has no use for do nothing by default.
 */
public interface PayView extends AccountView {
    void enablePayButton();

    void onMessage(String msg);

    void payWithAlipay(String paySign);

    void payWithWechat(WechatPayOrder wechatPayOrder);

    void onPaySuccess();

    void payWithUnionPay(UnionPayOrder order);

    default void showAuthTypes(List<UserAuthType> userAuthTypes) {
    }

    default void showCheckResult(DepositSettingEvent event) {
    }

    default void showDepositDetail(DepositDetail detail, String type) {
    }

    /**
     * The only default with a body: errors go through onMessage, so one method shows both error
     * texts and plain messages.
     */
    default void showError(String errMsg) {
        onMessage(errMsg);
    }

    default void showPayResult(String s, String status) {
    }

    /**
     * The loading hooks are no-ops, so a pay screen that does not override them shows no progress
     * while the presenter works.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
