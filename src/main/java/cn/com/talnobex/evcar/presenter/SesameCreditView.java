package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.SesameCreditForm;

/**
 * （芝麻信用接触点V）
 *
 */
public interface SesameCreditView {


    /**
     * 发起用户芝麻信用认证
     */
    void submitSesameCredit(SesameCreditForm from);

    /**
     * 提示芝麻信用认证结果
     *
     * @param title            标题
     * @param creditZmScoreMsg 信息
     */
    void showSesameResult(String title, String creditZmScoreMsg);
}
