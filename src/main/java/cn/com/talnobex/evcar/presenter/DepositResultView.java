/*
 * Callbacks for submitting a DepositForm and showing a deposit result code with user, time and
 * type.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.DepositForm;

public interface DepositResultView {
    void submitDepositForm(final DepositForm form);
    void showDepositResultCode(String userId, String timeString, int type);
}
