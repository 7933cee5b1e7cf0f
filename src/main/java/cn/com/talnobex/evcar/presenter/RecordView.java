/*
 * Single callback that shows one record row with index, address, balance, time and status.
 */
package cn.com.talnobex.evcar.presenter;

public interface RecordView {
    void showRecord(String index, String address, String balance, String time, int orderStatus);
}
