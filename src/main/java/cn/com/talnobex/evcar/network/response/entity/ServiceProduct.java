/*
 * Describes a contract service product as parsed by Gson: limits, fees, dates, contract counts,
 * descriptive text and a list of promotional images. Values pass through unchanged, and the
 * accessors neither validate, parse nor convert them. Limits and fees held as strings must
 * therefore be converted by whoever uses them. Implementing Serializable lets the object,
 * including its image list, be passed on through Java serialization.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: ServiceProduct
 * 作用：合同服务产品
 */
public class ServiceProduct implements Serializable {

    /**
     * currentContractNum and maxContractNum are stored separately and never compared here, so a
     * product with 3 current and 3 maximum contracts is not flagged as full by this class.
     */
    @SerializedName(value = "currentContractNum")
    private int currentContractNum;

    /**
     * Several limits and fees are Strings, not numbers; Gson's String adapter keeps the text of a
     * JSON number, so 12.5 arrives as "12.5" and must be parsed before any arithmetic.
     */
    @SerializedName(value = "peopleNumLimit")
    private String peopleNumLimit;      //允许人数限制

    @SerializedName(value = "consumeCountLimit")
    private String consumeCountLimit;   //使用次数限制

    @SerializedName(value = "excessPerOrder")
    private String excessPerOrder;       //超里程费用每公里

    @SerializedName(value = "effectiveDate")
    private String effectiveDate;       //有效日期

    /**
     * The int fields (period, type, unit and counts) fall back to 0 when the key is missing, and
     * Gson throws from fromJson if a value is not numeric.
     */
    @SerializedName(value = "consumePeriod")
    private int consumePeriod;          //结算周期

    @SerializedName(value = "authorizeType")
    private int authorizeType;          //评定类型

    @SerializedName(value = "maxContractNum")
    private int maxContractNum;         //最大合同数

    @SerializedName(value = "periodUnit")
    private int periodUnit;             //每期服务单数或天数

    @SerializedName(value = "periodFixedFee")
    private String periodFixedFee;      //每期固定费用

    @SerializedName(value = "subscriber")
    private String subscriber;          //签约主体

    @SerializedName(value = "expireDate")
    private String expireDate;          //有效截至日期

    @SerializedName(value = "serviceProductId")
    private String serviceProductId;    //服务产品id

    /**
     * prodName and prodDesc are bound to the JSON keys productName and productDesc, so renaming
     * these fields is harmless, but changing the annotation values breaks the mapping.
     */
    @SerializedName(value = "productName")
    private String prodName;            //产品名

    @SerializedName(value = "productDesc")
    private String prodDesc;            //产品描述

    @SerializedName(value = "identifyBy")
    private String identifyBy;          //认证者

    @SerializedName(value = "identify")
    private String identify;            //认证结果

    /**
     * usedTimesLimit is an int while consumeCountLimit is a String; both are kept as received, and
     * neither is derived from the other.
     */
    @SerializedName(value = "usedTimesLimit")
    private int usedTimesLimit;         //使用次数限制

    /**
     * activityImg is null when the key is absent and an empty list when the JSON holds []; callers
     * iterating it must handle both cases. Items keep the JSON array order, and draworder on each
     * element is not used to sort them.
     */
    @SerializedName(value = "activityImg")
    private List<RedPacketPicInfo> activityImg; //图片信息

    public List<RedPacketPicInfo> getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(List<RedPacketPicInfo> activityImg) {
        this.activityImg = activityImg;
    }

    public String getPeopleNumLimit() {
        return peopleNumLimit;
    }

    public void setPeopleNumLimit(String peopleNumLimit) {
        this.peopleNumLimit = peopleNumLimit;
    }

    public String getConsumeCountLimit() {
        return consumeCountLimit;
    }

    public void setConsumeCountLimit(String consumeCountLimit) {
        this.consumeCountLimit = consumeCountLimit;
    }

    public String getExcessPerOrder() {
        return excessPerOrder;
    }

    public void setExcessPerOrder(String excessPerOrder) {
        this.excessPerOrder = excessPerOrder;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public int getConsumePeriod() {
        return consumePeriod;
    }

    public void setConsumePeriod(int consumePeriod) {
        this.consumePeriod = consumePeriod;
    }

    public int getMaxContractNum() {
        return maxContractNum;
    }

    public void setMaxContractNum(int maxContractNum) {
        this.maxContractNum = maxContractNum;
    }

    public int getCurrentContractNum() {
        return currentContractNum;
    }

    public void setCurrentContractNum(int currentContractNum) {
        this.currentContractNum = currentContractNum;
    }

    public int getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(int periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getPeriodFixedFee() {
        return periodFixedFee;
    }

    public void setPeriodFixedFee(String periodFixedFee) {
        this.periodFixedFee = periodFixedFee;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getIdentifyBy() {
        return identifyBy;
    }

    public void setIdentifyBy(String identifyBy) {
        this.identifyBy = identifyBy;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public int getUsedTimesLimit() {
        return usedTimesLimit;
    }

    public void setUsedTimesLimit(int usedTimesLimit) {
        this.usedTimesLimit = usedTimesLimit;
    }

    public int getAuthorizeType() {
        return authorizeType;
    }

    public void setAuthorizeType(int authorizeType) {
        this.authorizeType = authorizeType;
    }
}
