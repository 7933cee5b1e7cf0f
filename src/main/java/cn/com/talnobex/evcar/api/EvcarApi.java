package cn.com.talnobex.evcar.api;

import cn.com.talnobex.evcar.network.BasePriceResp;
import cn.com.talnobex.evcar.network.request.ATPForm;
import cn.com.talnobex.evcar.network.request.BasePriceForm;
import cn.com.talnobex.evcar.network.request.CarImageForm;
import cn.com.talnobex.evcar.network.request.CompelForm;
import cn.com.talnobex.evcar.network.request.ContractForm;
import cn.com.talnobex.evcar.network.request.DepositForm;
import cn.com.talnobex.evcar.network.request.DispatchForm;
import cn.com.talnobex.evcar.network.request.EmptyForm;
import cn.com.talnobex.evcar.network.request.InspectionForm;
import cn.com.talnobex.evcar.network.request.IntegralForm;
import cn.com.talnobex.evcar.network.request.JPushForm;
import cn.com.talnobex.evcar.network.request.LogForm;
import cn.com.talnobex.evcar.network.request.OptVehicleForm;
import cn.com.talnobex.evcar.network.request.OrgAreaForm;
import cn.com.talnobex.evcar.network.request.PayForm;
import cn.com.talnobex.evcar.network.request.RedPacketForm;
import cn.com.talnobex.evcar.network.request.SelVehiclesForm;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.request.ServiceProductForm;
import cn.com.talnobex.evcar.network.request.SesameCreditForm;
import cn.com.talnobex.evcar.network.request.SetupForm;
import cn.com.talnobex.evcar.network.request.SpecialLineForm;
import cn.com.talnobex.evcar.network.request.StationsForm;
import cn.com.talnobex.evcar.network.request.UserAuthForm;
import cn.com.talnobex.evcar.network.request.UserForm;
import cn.com.talnobex.evcar.network.request.VehicleTypeForm;
import cn.com.talnobex.evcar.network.request.VehiclesForm;
import cn.com.talnobex.evcar.network.request.VehiclesHistoryForm;
import cn.com.talnobex.evcar.network.request.VerCodeForm;
import cn.com.talnobex.evcar.network.response.ATPListResp;
import cn.com.talnobex.evcar.network.response.ATPResp;
import cn.com.talnobex.evcar.network.response.AuthDetailResp;
import cn.com.talnobex.evcar.network.response.BluetoothInfoResp;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.CompelResp;
import cn.com.talnobex.evcar.network.response.ContractBillResp;
import cn.com.talnobex.evcar.network.response.ContractInfoResp;
import cn.com.talnobex.evcar.network.response.ContractListResp;
import cn.com.talnobex.evcar.network.response.DepositDetailResp;
import cn.com.talnobex.evcar.network.response.DepositListResp;
import cn.com.talnobex.evcar.network.response.DepositProResp;
import cn.com.talnobex.evcar.network.response.DispatchListResp;
import cn.com.talnobex.evcar.network.response.DispatchResp;
import cn.com.talnobex.evcar.network.response.InspectionResp;
import cn.com.talnobex.evcar.network.response.IntegralAddResp;
import cn.com.talnobex.evcar.network.response.IntegralResp;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.MaintainerInfoResp;
import cn.com.talnobex.evcar.network.response.OrderListResp;
import cn.com.talnobex.evcar.network.response.OrgAreaListResp;
import cn.com.talnobex.evcar.network.response.PayDepositResp;
import cn.com.talnobex.evcar.network.response.PriceODResp;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.network.response.RedPacketResp;
import cn.com.talnobex.evcar.network.response.RegisterResp;
import cn.com.talnobex.evcar.network.response.SVehicleListResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderListResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderStatusResp;
import cn.com.talnobex.evcar.network.response.ServiceProductListResp;
import cn.com.talnobex.evcar.network.response.ServiceProductResp;
import cn.com.talnobex.evcar.network.response.SesameCreditResp;
import cn.com.talnobex.evcar.network.response.SetupListResp;
import cn.com.talnobex.evcar.network.response.SetupResp;
import cn.com.talnobex.evcar.network.response.SpOrderListResp;
import cn.com.talnobex.evcar.network.response.SpecialLineListResp;
import cn.com.talnobex.evcar.network.response.SpecialLineResp;
import cn.com.talnobex.evcar.network.response.StationListResp;
import cn.com.talnobex.evcar.network.response.StationResp;
import cn.com.talnobex.evcar.network.response.StringResp;
import cn.com.talnobex.evcar.network.response.TaskCountResp;
import cn.com.talnobex.evcar.network.response.TravelBillResp;
import cn.com.talnobex.evcar.network.response.UserAuthResp;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.network.response.VehicleCurrInfoResp;
import cn.com.talnobex.evcar.network.response.VehicleHistoryResp;
import cn.com.talnobex.evcar.network.response.VehicleListResp;
import cn.com.talnobex.evcar.network.response.VehicleResp;
import cn.com.talnobex.evcar.network.response.VehicleTypeListResp;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api
 */
public interface EvcarApi {

	/********************************用户相关****************************************/

	/**用户登录*/
	@POST("user/userLogin")
	Observable<LoginInfoResp> userLogin(@Body UserForm body);
	/**修改用户信息*/
	@POST("user/modifyUserInfo")
	Observable<CommonResp> modifyUserInfo(@Body UserForm body);
	/**注册用户 */
	@POST("register/userRegister")
	Observable<RegisterResp> userRegister(@Body UserForm body);
	/**获取手机验证码*/
	@POST("register/getVerificationCode")
	Observable<CommonResp> fetchVerificationCode(@Body VerCodeForm body);
	/**查询用户认证信息*/
	@POST("auth/getUserAuthType")
	Observable<UserAuthTypeResp> fetchUserAuthType(@Body UserForm body);
	/**查询用户认证详细信息*/
	@POST("auth/getUserAuthInfo")
	Observable<AuthDetailResp> fetchUserAuthInfo(@Body UserForm body);
	/**修改用户认证信息*/
	@POST("auth/updateUserAuth")
	Observable<CommonResp> updateUserAuth(@Body UserAuthForm body);
	/**提交用户认证信息*/
	@POST("auth/saveUserAuth")
    Observable<UserAuthResp> saveUserAuth(@Body UserAuthForm body);
	/**修改密码*/
	@POST("register/updatePwd")
	Observable<CommonResp> updatePassword(@Body UserForm body);
	/**查询用户详细信息*/
	@POST("user/getUserInfo")
	Observable<UserInfoResp> fetchUserInfo(@Body UserForm body);
	/**查询服务订单状态*/
	@POST("serviceOrder/getServiceOrderStatus")
	Observable<ServiceOrderStatusResp> fetchServiceOrderStatus(@Body UserForm body);
	/**设置PIN密码*/
	@POST("user/setPinCode")
	Observable<CommonResp> setPinCode(@Body UserForm body);
	/**修改PIN密码*/
	@POST("register/updatePinCode")
	Observable<CommonResp> updatePinCode(@Body UserForm body);
	/**校验PIN密码*/
	@POST("user/checkPinCode")
	Observable<CommonResp> checkPinCode(@Body OptVehicleForm body);
	/**维护人员操作车辆*/
	@POST("vehicle/operatingVehicleM")
	Observable<CommonResp> operatingVehicleMaintain(@Body OptVehicleForm body);
	/**查询用户积分*/
	@POST("userIntegral/getIntegralDetail")
	Observable<IntegralResp> fetchIntegralDetail(@Body UserForm body);
	/**修改用户积分*/
	@POST("userIntegral/updateIntegral")
	Observable<IntegralAddResp> updateIntegral(@Body IntegralForm body);
	/**查询维护人员站点列表*/
	@POST("station/getStationsMaintainer")
	Observable<StationListResp> fetchStationsMaintainer(@Body StationsForm body);
	/**查询维护人员列表*/
	@POST("maintainer/getMaintainerList")
	Observable<MaintainerInfoResp> fetchMaintainerList(@Body UserForm body);
	/**添加推送注册ID*/
	@POST("joinPush/addUserRegisterId")
	Observable<CommonResp> addUserRegisterId(@Body JPushForm body);
	/**移除推送注册ID*/
	@POST("joinPush/removeUserRegisterId")
	Observable<CommonResp> removeUserRegisterId(@Body JPushForm body);
	/**查询芝麻信用*/
	@POST("sesameCredit/querySesameCredit")
	Observable<SesameCreditResp> querySesameCredit(@Body SesameCreditForm body);

	/********************************车辆站点****************************************/
	/**更换车辆*/
	@POST("vehicle/changeVehicle")
	Observable<CommonResp> changeVehicle(@Body SelVehiclesForm body);
	/**操作车辆*/
	@POST("vehicle/operatingVehicle")
	Observable<CommonResp> operatingVehicle(@Body OptVehicleForm body);
	/**车辆实时信息*/
	@POST("vehicle/getVehicleRealTimeDate")
	Observable<VehicleCurrInfoResp> fetchVehicleRealTimeData(@Body OptVehicleForm body);
	/**查询车辆*/
	@POST("vehicle/getVehicles")
	Observable<VehicleListResp> fetchVehicles(@Body VehiclesForm body);
	
	/**查询全部车辆*/
	@POST("vehicle/getAllVehicles")
	Observable<SVehicleListResp> fetchAllVehicles(@Body VehiclesForm body);

	/**查询可用车辆*/
	@POST("vehicle/getUsableVehicle")
	Observable<SVehicleListResp> fetchUsableVehicles(@Body ServiceOrderForm body);
	
	/**维护人员查询车辆信息*/
	@POST("vehicle/getVehicleInfoMaintainer")
	Observable<VehicleResp> fetchVehicleMaintainerInfo(@Body VehiclesForm body);
	/**车辆类型*/
	@POST("vehicle/getVehicleTypeList")
	Observable<VehicleTypeListResp> fetchVehicleTypeList(@Body VehicleTypeForm body);


	/**查询站点信息*/
	@POST("station/getStationDetail")
	Observable<VehicleListResp> fetchStationDetail(@Body VehiclesForm body);
	/**查询站点资源*/
	@POST("station/getStationResource")
	Observable<StationResp> fetchStationResource(@Body VehiclesForm body);
	/**查询站点列表*/
	@POST("station/getStations")
	Observable<StationListResp> fetchStations(@Body StationsForm body);


	/**查询车辆检查项*/
	@POST("vehicle/getVehicleInspectionItems")
	Observable<InspectionResp> fetchVehicleInspectionItems(@Body VehiclesForm body);
	/**保存车辆检查项*/
	@POST("inspectionItems/saveInspectionItems")
	Observable<CommonResp> saveInspectionItems(@Body InspectionForm body);
	/**修改车辆检查项*/
	@POST("inspectionItems/updateInspectionItems")
	Observable<CommonResp> updateInspectionItems(@Body InspectionForm body);
	/**读取车辆信息历史数据*/
	@POST("vehicle/getVehicleTimeQuantumDate")
	Observable<VehicleHistoryResp> fetchVehicleTimeQuantumDate(@Body VehiclesHistoryForm body);
	/**读取车辆蓝牙数据*/
	@POST("vehicle/queryBluetoothInfo")
	Observable<BluetoothInfoResp> queryBluetoothInfo(@Body OptVehicleForm body);
	/**保存取还车照片*/
	@POST("vehicle/saveTakeReturnCarImage")
	Observable<CommonResp> saveTakeReturnCarImage(@Body CarImageForm body);
	/**上传日志*/
	@POST("vehicle/recordUploadLog")
	Observable<CommonResp> recordUploadLog(@Body LogForm body);
	/**判断是否强制检车*/
	@POST("vehicle/queryIsCompel")
	Observable<CompelResp> queryIsCompel(@Body CompelForm body);

	/******************************基础数据****************************************/

	/**查询版本号*/
	@POST("config/getNewVersion")
	Observable<VersionInfoResp> fetchNewVersion(@Body EmptyForm body);
	/**获取机构区域*/
	@POST("deposit/getOrgArea")
	Observable<OrgAreaListResp> fetchOrgArea(@Body EmptyForm body);
	/**获取租车服务费规则*/
	@POST("deposit/getDepositRule")
	Observable<DepositProResp> fetchDepositRule(@Body OrgAreaForm body);
	/**获取用户租车服务费记录*/
	@POST("deposit/getUserDepositRecord")
	Observable<DepositListResp> fetchUserDepositRecords(@Body OrgAreaForm body);
	/**获取租车服务费信息*/
	@POST("deposit/getDepositDetail")
	Observable<DepositDetailResp> fetchDepositDetail(@Body OrgAreaForm body);
	/**支付/退款*/
	@POST("deposit/payAndRefundDeposit")
	Observable<PayDepositResp> payAndRefundDeposit(@Body DepositForm body);
	/**查询行程账单详情*/
	@POST("travelBill/getTravelBillInfo")
	Observable<TravelBillResp> fetchTravelBillInfo(@Body ServiceOrderForm body);
	/*提交支付*/
	@POST("pay/commitPay")
    Observable<StringResp> commitPay(@Body PayForm body);
	/**查询用户全部订单*/
	@POST("travelBill/getTravelBillList")
	Observable<OrderListResp> fetchTravelBillList(@Body UserForm body);
	/**计算行程账单金额*/
	@POST("travelBill/calcTravelBill")
	Observable<TravelBillResp> calcTravelBill(@Body ServiceOrderForm body);
	/**修改行程账单*/
	@POST("travelBill/updateTravelBill")
	Observable<TravelBillResp> updateTravelBill(@Body ServiceOrderForm body);
	/**查询可用合同*/
    @POST("contract/getAvailableContracts")
    Observable<ContractListResp> fetchAvailableContracts(@Body ContractForm body);
	/**查询合同列表*/
	@POST("contract/getContractList")
	Observable<ContractListResp> fetchContractList(@Body ContractForm body);
	/**查询合同*/
	@POST("contract/getContractInfo")
	Observable<ContractInfoResp> fetchContractInfo(@Body ContractForm body);
	/**签署生效合同*/
	@POST("contract/signContract")
	Observable<ContractBillResp> signContract(@Body ContractForm body);
	/**设置默认合同*/
    @POST("contract/setDefaultContract")
    Observable<CommonResp> setDefaultContract(@Body ContractForm body);
	/**路线计算结果列表*/
	@POST("resourcePool/getATPRsts")
	Observable<ATPListResp> fetchAtpResults(@Body ATPForm body);
	/**路线计算结果*/
	@POST("resourcePool/getATPRst")
	Observable<ATPResp> fetchAtpResult(@Body ATPForm body);
	/**查询指定订单*/
	@POST("serviceOrder/getServiceOrderInfo")
	Observable<ServiceOrderResp> fetchServiceOrderInfo(@Body ServiceOrderForm body);
	/**取消订单*/
	@POST("serviceOrder/cancelServiceOrder")
	Observable<CommonResp> cancelServiceOrder(@Body ServiceOrderForm body);
	/**查询工单任务数量*/
	@POST("workOrder/getWorkOrderTaskCount")
	Observable<TaskCountResp> fetchWorkOrderTaskCount(@Body UserForm body);
	/**查询服务订单列表*/
	@POST("serviceOrder/getServiceOrderList")
	Observable<ServiceOrderListResp> fetchServiceOrderList(@Body ServiceOrderForm body);
	/**查询工单调拨*/
	@POST("workOrder/getWorkOrderDispatchList")
	Observable<DispatchListResp> fetchWorkOrderDispatchList(@Body DispatchForm body);
	/**更新订单*/
	@POST("serviceOrder/updateServiceOrder")
	Observable<CommonResp> updateServiceOrder(@Body ServiceOrderForm body);
	/**下单*/
	@POST("serviceOrder/saveServiceOrder")
	Observable<ReOrderListResp> saveServiceOrder(@Body ServiceOrderForm body);
	/**开始工单调拨*/
	@POST("workOrder/startWorkOrderDispatch")
	Observable<CommonResp> startWorkOrderDispatch(@Body DispatchForm body);
	/**取消工单调拨*/
	@POST("workOrder/cancelWorkOrderDispatch")
	Observable<CommonResp> cancelWorkOrderDispatch(@Body DispatchForm body);
	/**保存工单调拨*/
	@POST("workOrder/saveWorkOrderDispatch")
	Observable<CommonResp> saveWorkOrderDispatch(@Body DispatchForm body);
	/**完成调拨任务*/
	@POST("workOrder/completeWorkOrderDispatch")
	Observable<CommonResp> completeWorkOrderDispatch(@Body DispatchForm body);
	/**查询工单调拨详情*/
	@POST("workOrder/getWorkOrderDispatchInfo")
	Observable<DispatchResp> fetchWorkOrderDispatchInfo(@Body DispatchForm body);
	/**工单配送列表*/
	@POST("workOrder/getWorkOrderSetupList")
	Observable<SetupListResp> fetchWorkOrderSetupList(@Body SetupForm body);
	/**开始工单配送*/
	@POST("workOrder/startWorkOrderSetup")
	Observable<CommonResp> startWorkOrderSetup(@Body SetupForm body);
	/**取消工单配送*/
	@POST("workOrder/cancelWorkOrderSetup")
	Observable<CommonResp> cancelWorkOrderSetup(@Body SetupForm body);
	/**保存工单配送*/
	@POST("workOrder/saveWorkOrderSetup")
	Observable<CommonResp> saveWorkOrderSetup(@Body SetupForm body);
	/**完成工单配送*/
	@POST("workOrder/completeWorkOrderSetup")
	Observable<CommonResp> completeWorkOrderSetup(@Body SetupForm body);
	/**查询工单配送详情*/
	@POST("workOrder/getWorkOrderSetupInfo")
	Observable<SetupResp> fetchWorkOrderSetupInfo(@Body SetupForm body);
	/**获取推荐方案*/
	@POST("resourcePool/getSuggestProgram")
	Observable<SpOrderListResp> fetchSuggestProgram(@Body ServiceOrderForm body);
	/**计算OD对基础价格*/
	@POST("priceQuery/getPriceByOd")
	Observable<PriceODResp> fetchPriceByOd(@Body ServiceOrderForm body);
	/**查询基础价格*/
	@POST("priceQuery/getBasePrice")
    Observable<BasePriceResp> fetchBasePrice(@Body BasePriceForm body);
	/**获取专线*/
	@POST("specialLine/getSpecialLineList")
	Observable<SpecialLineListResp> fetchSpecialLineList(@Body UserForm body);
	/**校验专线*/
	@POST("specialLine/checkSpecialLine")
	Observable<SpecialLineResp> checkSpecialLine(@Body SpecialLineForm body);
	/**活动商品列表*/
	@POST("serviceProduct/getActivityProductList")
	Observable<RedPacketResp> fetchActivityProductList(@Body RedPacketForm body);
	/**查询指定产品*/
	@POST("serviceProduct/getServiceProductInfo")
	Observable<ServiceProductResp> fetchServiceProductInfo(@Body ServiceProductForm body);
	/*查询服务产品列表*/
	@POST("serviceProduct/getServiceProductList")
	Observable<ServiceProductListResp> fetchServiceProductList(@Body ServiceProductForm body);
}
