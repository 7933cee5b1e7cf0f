/*
 * Callbacks that show an auth detail, an error message, or a message paired with an int code.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;

public interface AuthDetailView extends PresenterView {
    void showAuthDetail(AuthDetail authDetail);

    void showError(String message);

    void showCodeResult(String msg, int code);
}
