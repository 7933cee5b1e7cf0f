/*
 * Callbacks for loading state, a tip, a page with two scale values, and an empty state.
 */
package cn.com.talnobex.evcar.presenter;

public interface LoadingView {
    void showLoading();
    void showTip(String tag);
    void showPage(String page, int evScale, int gasScale);
    void showEmpty(String emptyTag);
}
