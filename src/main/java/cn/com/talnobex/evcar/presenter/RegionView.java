/*
 * Callbacks for showing a region by code and city, and a region code with its name.
 */
package cn.com.talnobex.evcar.presenter;

public interface RegionView {
    void showRegion(String code, String city);
    void showRegionCode(String code, String name, int myCode);
}
