/*
 * JSON request body for a deposit: user and org ids, a type code, an amount and a day count, each
 * under its @SerializedName key.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class DepositForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName(value = "userId")
	private String userId;

    @SerializedName(value = "orgId")
	private String orgId;

    @SerializedName(value = "depositType")
	private int depositType;

    /**
     * Gson writes doubles in Java's decimal form, so setDeposit(100) is sent as 100.0; with
     * default Gson settings, a NaN or infinite amount makes serialization throw.
     */
    @SerializedName(value = "deposit")
	private double deposit;

    /**
     * Primitive int, sent as 0 if never set.
     */
    @SerializedName(value = "frozenDays")
	private int frozenDays;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public int getDepositType() {
		return depositType;
	}

	public void setDepositType(int depositType) {
		this.depositType = depositType;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public int getFrozenDays() {
		return frozenDays;
	}

	public void setFrozenDays(int frozenDays) {
		this.frozenDays = frozenDays;
	}

}
