package cn.com.talnobex.evcar.view;

/**
 * 占位页面
 */
public interface ChargeRecordView extends PresenterView {
}
