/*
 * Base for the reply types here: Gson fills result and message, and subclasses add data. The
 * success flag, tag and Object array are set through setters only, and none is derived from
 * result.
 */
package cn.com.talnobex.evcar.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class CommonResp extends JSONObject implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1 so a reply whose JSON lacks result fails hasAdaptaData; an empty body leaves
	 * -1, and the check returns false.
	 */
	@SerializedName(value = "result")
	private int result = -1;

	@SerializedName(value = "message")
	private String message;
	private boolean requestSuccess;

	private int tag;

	private Object[] viewDatas;

	public Object[] getViewDatas() {
		return viewDatas;
	}

	public void setViewDatas(Object[] viewDatas) {
		this.viewDatas = viewDatas;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public boolean isSuccess() {
		return requestSuccess;
	}

	/**
	 * 验证服务器是否正常处理了我们的请求
	 */
	public boolean hasAdaptaData() {
		boolean nd = false;
		if (result == 0) {
			nd = true;
		}
		return nd;
	}

	public void setSuccess(boolean isSuccess) {
		this.requestSuccess = isSuccess;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
