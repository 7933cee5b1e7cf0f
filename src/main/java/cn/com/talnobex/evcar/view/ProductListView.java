/*
 * Shows a ServiceProduct list, a no-data tip or an empty state, and closes the screen.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;

import java.util.List;

public interface ProductListView extends PresenterView {
    void showProducts(List<ServiceProduct> products);

    void closeScreen();

    void showNoDataTip();

    void showEmpty();
}
