/*
 * Extends CommonResp with an OrderListDataResp read from the data key; its status fields and
 * helpers are all inherited unchanged.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.OrderListDataResp;

import com.google.gson.annotations.SerializedName;

public class OrderListResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private OrderListDataResp data;

	public OrderListDataResp getData() {
		return data;
	}

	public void setData(OrderListDataResp data) {
		this.data = data;
	}

}
