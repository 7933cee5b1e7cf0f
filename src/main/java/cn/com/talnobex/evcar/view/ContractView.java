/*
 * Shows a ContractInfo list in one call, a boolean sign state with an int position, and loading on
 * and off.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ContractInfo;

import java.util.List;

public interface ContractView extends PresenterView {
    void showContracts(List<ContractInfo> contractInfos);

    void showSignState(boolean signStatus, int position);

    void showLoading();

    void hideLoading();
}
