/*
 * Callbacks that show one ContractInfo and a boolean sign state, each in its own call.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ContractInfo;

public interface ContractDetailView extends PresenterView {
    void showContract(ContractInfo contractInfo);

    void showSignState(boolean signStatus);
}
