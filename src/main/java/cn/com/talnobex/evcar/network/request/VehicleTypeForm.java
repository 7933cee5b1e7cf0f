/*
 * Gson-mapped BaseForm carrying an area number plus two integer category codes; callers set them
 * and Gson writes each under its SerializedName key.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 车型信息
 *
 */
public class VehicleTypeForm extends BaseForm {

	private static final long serialVersionUID = 6149894949426897725L;

	// 地域ID
	@SerializedName(value = "areaNo")
	private String areaNo;

	// 大小分类
	@SerializedName(value = "sizeType")
	private int sizeType;

	// 类型
	@SerializedName(value = "osType")
	private int osType;

	public String getAreaNo() {
		return areaNo;
	}

	public void setAreaNo(String areaNo) {
		this.areaNo = areaNo;
	}

	/**
	 * sizeType and osType are ints, so an unset one is sent as 0 rather than omitted.
	 */
	public int getSizeType() {
		return sizeType;
	}

	public void setSizeType(int sizeType) {
		this.sizeType = sizeType;
	}

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

}
