package cn.com.talnobex.evcar.presenter;

/**
 * （表单接触点V）
 *
 */
public interface SearchView {
    /**
     * @param keyStr 关键字
     */
    void showSearch(String keyStr);

    /**
     * 提示
     *
     * @param keyStr   关键字
     * @param locality 地区
     */
    void showSearchResult(String keyStr, String locality);
}
