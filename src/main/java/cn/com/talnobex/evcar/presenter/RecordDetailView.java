/*
 * Single callback that shows one record's detail fields, including times, fee and comment.
 */
package cn.com.talnobex.evcar.presenter;

public interface RecordDetailView {
    void showRecordDetail(String orderId, String tokenOrProdName, String carkmclTime, String sumFee, String cmabTime, String comment);
}
