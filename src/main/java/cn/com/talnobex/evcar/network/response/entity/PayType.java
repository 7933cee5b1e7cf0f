/*
 * Each constant ties a channel string to an Android string resource for its label and a drawable
 * resource for its icon; all three fields are final, so the mapping never changes at run time.
 */
package cn.com.talnobex.evcar.network.response.entity;

import cn.com.talnobex.evcar.R;

/**
 * The payment channels offered, in list order; value is the Ping++ channel name.
 */
public enum PayType {
    /**
     * values() returns constants in declaration order, so moving a constant here reorders the
     * offered list.
     */
    ALIPAY("alipay", R.string.zhifubao_text, R.drawable.ic_pay_alipay),
    WX("wx", R.string.weixin_text, R.drawable.ic_pay_wx),
    UPACP("upacp", R.string.union_text, R.drawable.ic_pay_union);

    private final String value;

    private final int resName;

    private final int resIcon;

    PayType(String value, int resName, int resIcon) {
        this.value = value;
        this.resName = resName;
        this.resIcon = resIcon;
    }

    public String getValue() {
        return value;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }
}
