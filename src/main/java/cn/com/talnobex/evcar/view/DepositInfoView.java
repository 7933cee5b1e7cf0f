/*
 * Shows an ArrayList of DepositInfo together with a message string in one call, and shows a
 * loading state.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.DepositInfo;

import java.util.ArrayList;

public interface DepositInfoView extends PresenterView{
    void showDepositInfo(ArrayList<DepositInfo> list, String message);

    void showLoading();
}
