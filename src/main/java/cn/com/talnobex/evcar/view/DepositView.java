/*
 * Deposit screen callbacks: detail with a type string, error text, pay and deposit results as two
 * strings each, and a loading signal.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.DepositDetail;

public interface DepositView extends PresenterView{
    void showDepositDetail(DepositDetail detail, String type);


    void showError(String errMsg);

    void showPayResult(String s, String status);

    void showLoading();

    void showDepositResult(String msg,String type);
}
