/*
 * Callbacks for showing a deposit channel, submitting a DepositForm and reporting a deposit error.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.DepositForm;

public interface DepositRequestView {
    void showDepositChannel(String key, String vin, int sumFee);
    void submitDeposit(final DepositForm form);
    void showDepositError(String error);
}
