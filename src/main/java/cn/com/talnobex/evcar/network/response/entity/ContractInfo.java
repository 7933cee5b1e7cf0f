/*
 * Describes one service contract parsed from JSON: its product, sharing users, validity window,
 * usage counters and per-service remaining limits. Two extra unannotated flags hold list display
 * state for the UI, changed through their own setters. It extends BaseDataResp, so it also carries
 * whatever fields that class declares.
 */
package cn.com.talnobex.evcar.network.response.entity;

import cn.com.talnobex.evcar.network.response.data.BaseDataResp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 合同订单基本信息实体
 */
public class ContractInfo extends BaseDataResp {

    @SerializedName("contractId")
    private String contractId;// 合同ID
    /**
     * Test for the default contract with == 1 rather than != 2, because a missing key leaves 0,
     * which is neither listed value.
     */
    @SerializedName("isDefault")
    private int isDefault;//1、是默认 2、不是默认
    @SerializedName("serviceProduct")
    private ServiceProduct serviceProduct;//产品信息
    @SerializedName("sharedUser")
    private List<SharedUser> sharedUser;//合同共享人数组
    /**
     * Both dates stay raw strings and are not parsed here, so comparing start and end means
     * parsing them first.
     */
    @SerializedName("startDate")
    private String startDate; //生效日期 yyyy-MM-dd HH:mm:ss
    @SerializedName("endDate")
    private String endDate; //失效日期
    @SerializedName("contractCountLimit")
    private List<ContractCountLimit> contractCountLimit;//剩余次数/金额数组
    @SerializedName("usedTimesLimit")
    private int usedTimesLimit;//已用次数
    @SerializedName("maxSignedNumber")
    private int maxSignedNumber;//可共享人数
    @SerializedName("signDate")
    private String signDate;// 签约日期
    @SerializedName("signUser")
    private String signUser;//签约人

    /**
     * Gson still fills this from a JSON key named "isSelect" if one is present; otherwise it
     * starts false.
     */
    private boolean isSelect;// 为了 UI 来判断是否是选中状态

    /**
     * Gson keeps this initial false because the implicit no-arg constructor runs field
     * initializers before any keys are read.
     */
    private boolean isProduct = false;//是否显示产品非合同

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Paired with isSelect(), this forms a bean property named "select" rather than "isSelect" for
     * tools that inspect getters and setters.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public ServiceProduct getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(ServiceProduct serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public List<SharedUser> getSharedUser() {
        return sharedUser;
    }

    public void setSharedUser(List<SharedUser> sharedUser) {
        this.sharedUser = sharedUser;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Null when the key is missing. Entries are neither sorted nor deduplicated here, so finding
     * one service type means scanning for a matching getServiceItemType().
     */
    public List<ContractCountLimit> getContractCountLimit() {
        return contractCountLimit;
    }

    public void setContractCountLimit(List<ContractCountLimit> contractCountLimit) {
        this.contractCountLimit = contractCountLimit;
    }

    public int getUsedTimesLimit() {
        return usedTimesLimit;
    }

    public void setUsedTimesLimit(int usedTimesLimit) {
        this.usedTimesLimit = usedTimesLimit;
    }

    public int getMaxSignedNumber() {
        return maxSignedNumber;
    }

    public void setMaxSignedNumber(int maxSignedNumber) {
        this.maxSignedNumber = maxSignedNumber;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }
}
