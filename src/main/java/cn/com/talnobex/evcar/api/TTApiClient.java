/*
 * Wraps the app's HTTP backend behind one shared client whose request methods each fill a form
 * object, call one endpoint of the EvcarApi Retrofit interface and hand the resulting Observable
 * to subscribe or subscribeString. Those helpers run the call on the RxJava io scheduler, deliver
 * results on the Android main thread through a NetSubscriber or StringNetSubscriber, and register
 * the subscription in the caller's CompositeDisposable, so the caller controls cancellation. The
 * private constructor builds one OkHttpClient whose interceptor adds identity headers from
 * TTApplication to each request. It then builds two Retrofit services over that client: one
 * decodes JSON with Gson, and the other uses TTStringConverterFactory and is used here only for
 * payment. getInstance creates the client on demand, release and setInstance drop or swap it, and
 * the server address and debug logging are fixed when it is built.
 */
package cn.com.talnobex.evcar.api;

import android.util.Log;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.network.BasePriceResp;
import cn.com.talnobex.evcar.network.NetSubscriber;
import cn.com.talnobex.evcar.network.StringNetSubscriber;
import cn.com.talnobex.evcar.network.converter.TTStringConverterFactory;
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
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TTApiClient {

    /**
     * Log tag used for the construction message and for the per-request identity log written by
     * the interceptor.
     */
    private final static String TAG = "TTApi";

    /**
     * Process-wide shared client, created lazily by getInstance and cleared by release or
     * setInstance(null); the services it holds keep the server URL that was read when it was
     * built.
     */
    private static TTApiClient instance;

    /**
     * Retrofit service that decodes responses as JSON through Gson; every request method except
     * createPayment calls through it. It is left null when the Retrofit build in the constructor
     * throws.
     */
    private EvcarApi apiService ;

    /**
     * Second Retrofit service on the same interface and OkHttpClient, differing only in its
     * converter; createPayment is the only caller. It stays null if the build throws before or
     * while it is created.
     */
    private EvcarApi stringApiService;

    /**
     * Builds a new client whenever the shared field is null, including after release or
     * setInstance(null). Each build re-reads debug mode and ServerConfig.serverUrl.
     */
    public static TTApiClient getInstance() {
        if (instance == null) {
            instance = new TTApiClient();
        }
        return instance;
    }

    /**
     * Replaces the shared client outright; passing null makes the next getInstance build a fresh
     * client that re-reads ServerConfig.serverUrl and debug mode. Since the constructor is
     * private, any non-null argument is a client that getInstance built earlier.
     */
    public static void setInstance(TTApiClient client){
        instance = client;
    }

    /**
     * Reached only from getInstance. It reads TTApplication's debug flag and
     * ServerConfig.serverUrl once, so a later change to either takes effect only after release or
     * setInstance(null) followed by getInstance.
     */
    private TTApiClient() {
        Log.i(TAG, TAG + " init");
        // A single builder backs both Retrofit services, so they share interceptors, timeouts and
        // the connection pool.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptor that rebuilds each outgoing request with identity headers. It
        // reads TTApplication on every call, so logging in or out affects the next request without
        // rebuilding the client.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // newBuilder copies the original request. addHeader appends rather than replaces,
                // so a header of the same name already present on the request would be sent twice.
                Request.Builder compressMap = chain.request().newBuilder();
                // May be null before login; the check below treats null and empty the same way.
                String userId = TTApplication.getInstance().getLoginUserId();
                // Defaults to empty when no account object exists; getToken itself may still yield
                // null, which the header check below also covers.
                String token = "";
                if (TTApplication.getInstance().getAccount() != null) {
                    token = TTApplication.getInstance().getAccount().getToken();
                }
                // A null IMEI is turned into an empty string because OkHttp's addHeader rejects
                // null values, and both branches below add this header.
                String imei = TTApplication.getInstance().getDeviceImei();
                if (imei == null) {
                    imei = "";
                }
                // Turned into an empty string for the same reason as imei.
                String secretKey = TTApplication.getInstance().getAppKey();
                if (secretKey == null) {
                    secretKey = "";
                }

                // Runs for every request the app makes, including while logged out, when userId
                // prints as null.
                LogUtil.log(TAG, "userId:" + userId + " imei:" + imei);

                // user id and token are only sent once the user is logged in
                Request request;
                // All of userId, token and imei must be non-null and non-empty to send the full
                // set. secretKey is attached in both branches, as an empty value when none was read.
                if (userId != null && !userId.equals("") && token != null && !token.equals("")
                        && imei != null && !imei.equals("")) {
                    // Example: userId 42 with a non-empty token and imei abc gives all four
                    // headers. If the token is empty, the request falls to the else branch and
                    // carries only imei and secretKey.
                    request = compressMap.addHeader("userId", userId).addHeader("token", token).addHeader("secretKey", secretKey)
                            .addHeader("imei", imei).build();
                } else {
                    // This branch is also taken when imei itself is missing or empty; imei and
                    // secretKey are still passed on, with a missing value sent as empty.
                    request = compressMap.addHeader("imei", imei).addHeader("secretKey", secretKey).build();
                }

                // Hands the rebuilt request to the rest of the chain and returns the Response
                // unchanged.
                return chain.proceed(request);
            }
        };

        // Body-level logging is installed only in debug mode. It is added before the identity
        // interceptor, so it logs each request before those headers are attached, and the logged
        // requests do not show them.
        if (TTApplication.getInstance().isDebugMode()) {
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            // Level BODY logs request and response lines, headers and bodies.
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        // Connect and read timeouts are 20 seconds each; the write timeout is left at OkHttp's
        // default.
        builder.addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        // One client is shared by both Retrofit instances below.
        OkHttpClient client = builder.build();
        // Retrofit.Builder.baseUrl throws for a null URL, a malformed URL or one whose path does
        // not end in a slash. That failure, or any other build failure, lands in the catch and
        // leaves the unbuilt service fields null, while the constructor still completes.
        try {
            // Calls are adapted to RxJava 2 Observables, which is what subscribe consumes.
            apiService = new Retrofit.Builder()
                    .baseUrl(ServerConfig.serverUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(EvcarApi.class);

            // Same base URL, client and call adapter; only the converter differs, so response
            // bodies go through TTStringConverterFactory instead of Gson.
            stringApiService = new Retrofit.Builder()
                    .baseUrl(ServerConfig.serverUrl)
                    .client(client)
                    .addConverterFactory(TTStringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(EvcarApi.class);
        } catch (Exception e) {
            // The failure is only reported as a toast. getInstance still caches this object, so
            // building a new one needs release or setInstance(null) first.
            ToastUtil.show(R.string.sever_err);
        }
    }

    /**
     * Clears only the shared field. This object's services stay usable by anyone holding a
     * reference, and subscriptions already added to a CompositeDisposable are not cancelled. The
     * next getInstance builds a new client.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Counterpart of subscribe for calls made through stringApiService. The subscriber here is not
     * parameterised by T, and T is bounded only by StringResp.
     */
    private <T extends StringResp> void subscribeString(CompositeDisposable authPresenter, Observable<T> api, StringNetSubscriber subscriber) {
        // The call is subscribed on the scheduler given to subscribeOn and results are delivered
        // on the one given to observeOn. The subscriber returned by subscribeWith is then passed
        // to authPresenter.add.
        authPresenter.add(api.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    /**
     * Shared tail of every Gson-backed request. The Retrofit Observable is cold, so the HTTP call
     * starts only at subscribeWith, on an io thread, and NetSubscriber callbacks arrive on the
     * main thread. Non-2xx replies reach the subscriber as errors. Disposing or clearing
     * authPresenter cancels the call in flight. Adding to an already disposed composite disposes
     * the subscriber at once, cancelling the call right after it starts.
     */
    private <T extends CommonResp> void subscribe(CompositeDisposable authPresenter, Observable<T> api, NetSubscriber<T> subscriber) {
        authPresenter.add(api.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    /**
     * No argument is checked; each one is copied into the UserForm as given and sent to
     * modifyUserInfo. sex goes as an int and birthDate as the caller's string.
     */
    public void updateUserProfile(CompositeDisposable authPresenter, String userId, String nickname, int sex, String birthDate,
                                  String urlStr, int tag) {
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        userForm.setNickname(nickname);
        userForm.setSex(sex);
        userForm.setHeadPicUrl(urlStr);
        userForm.setBirthdate(birthDate);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.modifyUserInfo(userForm), s);
    }

    /***
     * 用户账号登陆
     *
     * @param userName 用户账户
     * @param password   用户密码
     */
    public void registerUser(CompositeDisposable authPresenter, String userName, String password, String registerId,
                             String imei, int userType, int tag) {
        // Posts to the userLogin endpoint and decodes a LoginInfoResp. osType is fixed at 2, while
        // registerId, imei and userType come from the caller.
        UserForm userForm = new UserForm();
        userForm.setPassword(password);
        userForm.setUserName(userName);
        userForm.setRegisterId(registerId);
        userForm.setImei(imei);
        userForm.setOsType(2);
        userForm.setUserType(userType);
        NetSubscriber s = new NetSubscriber<LoginInfoResp>(LoginInfoResp.class, tag);
        subscribe(authPresenter, apiService.userLogin(userForm), s);
    }

    public void getUserInfo(CompositeDisposable authPresenter, String userId, int tag) {
        // Only userId is filled; every other UserForm field keeps the form's default.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<UserInfoResp>(UserInfoResp.class, tag);
        subscribe(authPresenter, apiService.fetchUserInfo(userForm), s);
    }

    /**
     * @param phoneNum 手机号
     * @param type     验证码类型
     */
    public void sendVerificationCode(CompositeDisposable authPresenter, String phoneNum, int type, int tag) {
        // The variable is named userForm but holds a VerCodeForm; the type argument is stored in
        // its style field.
        VerCodeForm userForm = new VerCodeForm();
        userForm.setPhoneNumber(phoneNum);
        userForm.setStyle(type);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.fetchVerificationCode(userForm), s);
    }

    /***
     * 修改、重置密码
     *
     * @param phoneNum
     * @param pwd
     * @param verifyCode
     */
    public void resetPassword(CompositeDisposable authPresenter, String phoneNum, String pwd, String verifyCode, int tag) {
        // No userId is set. The account is identified by phone number, and the verification code
        // and new password travel in the same form to updatePassword.
        UserForm userForm = new UserForm();
        userForm.setPhoneNum(phoneNum);
        userForm.setTheNewPassword(pwd);
        userForm.setVerificationCode(verifyCode);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.updatePassword(userForm), s);
    }

    public void registerWithCode(CompositeDisposable authPresenter, String userName, String password, String verifyCode, int tag) {
        // Posts to userRegister and decodes a RegisterResp. Unlike registerUser, it carries a
        // verification code and sets no device, osType or userType fields.
        UserForm userForm = new UserForm();
        userForm.setPassword(password);
        userForm.setUserName(userName);
        userForm.setVerificationCode(verifyCode);
        NetSubscriber s = new NetSubscriber<RegisterResp>(RegisterResp.class, tag);
        subscribe(authPresenter, apiService.userRegister(userForm), s);
    }

    public void getAuthDetail(CompositeDisposable authPresenter, String userId, String authType, int tag) {
        // Both values are forwarded as strings to fetchUserAuthInfo, and the reply is decoded as
        // AuthDetailResp.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        userForm.setAuthType(authType);
        NetSubscriber s = new NetSubscriber<AuthDetailResp>(AuthDetailResp.class, tag);
        subscribe(authPresenter, apiService.fetchUserAuthInfo(userForm), s);
    }

    public void getUserAuthType(CompositeDisposable authPresenter, String userId, int tag, Object... viewData) {
        // First of the methods that take viewData: the varargs array is attached to the subscriber
        // with setViewData, and when the caller passes nothing, Java supplies an empty array
        // rather than null.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        // Creating the Observable sends nothing; the request starts only inside subscribe.
        Observable<UserAuthTypeResp> api = apiService.fetchUserAuthType(userForm);
        NetSubscriber<UserAuthTypeResp> s = new NetSubscriber<UserAuthTypeResp>(UserAuthTypeResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getUserAuth(CompositeDisposable authPresenter, UserAuthForm uaForm, int tag) {
        // The caller builds the whole UserAuthForm. This method posts it to saveUserAuth and
        // expects a UserAuthResp, while submitUserAuth below sends the same form type to
        // updateUserAuth and expects only a CommonResp.
        NetSubscriber s = new NetSubscriber<UserAuthResp>(UserAuthResp.class, tag);
        subscribe(authPresenter, apiService.saveUserAuth(uaForm), s);
    }

    public void submitUserAuth(CompositeDisposable authPresenter, UserAuthForm uaForm, int tag) {
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.updateUserAuth(uaForm), s);
    }


    public void getContractList(CompositeDisposable authPresenter, String userId, String contractType,
                                String cityCode, int tag, Object... viewData) {
        // cityCode is stored as the form's areaNo. sizeType is fixed at 212 here, while the order
        // and vehicle-type requests below use 211; osType is 2.
        ContractForm contractForm = new ContractForm();
        contractForm.setUserId(userId);
        contractForm.setContractType(contractType);
        contractForm.setAreaNo(cityCode);
        contractForm.setSizeType(212);
        contractForm.setOsType(2);
        Observable<ContractListResp> api = apiService.fetchContractList(contractForm);
        NetSubscriber<ContractListResp> s = new NetSubscriber<ContractListResp>(ContractListResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getContractListByOrder(CompositeDisposable authPresenter, String userId, String serviceOrderId, int tag) {
        // Posts to fetchAvailableContracts rather than fetchContractList, keyed by the service
        // order; sizeType and osType are not set.
        ContractForm contractForm = new ContractForm();
        contractForm.setUserId(userId);
        contractForm.setServiceOrderId(serviceOrderId);
        NetSubscriber<ContractListResp> s = new NetSubscriber<ContractListResp>(ContractListResp.class, tag);
        subscribe(authPresenter, apiService.fetchAvailableContracts(contractForm), s);
    }

    public void getContractInfo(CompositeDisposable authPresenter, String contractId, int tag) {
        ContractForm contractForm = new ContractForm();
        contractForm.setContractId(contractId);
        NetSubscriber s = new NetSubscriber<ContractInfoResp>(ContractInfoResp.class, tag);
        subscribe(authPresenter, apiService.fetchContractInfo(contractForm), s);
    }

    public void getContractBill(CompositeDisposable authPresenter, String userId, String contractProductId, int tag) {
        // Posts to signContract, with contractProductId stored in the form's serviceProductId
        // field; the reply is decoded as ContractBillResp.
        ContractForm contractForm = new ContractForm();
        contractForm.setUserId(userId);
        contractForm.setServiceProductId(contractProductId);
        NetSubscriber s = new NetSubscriber<ContractBillResp>(ContractBillResp.class, tag);
        subscribe(authPresenter, apiService.signContract(contractForm), s);
    }

    public void getIntegral(CompositeDisposable authPresenter, String userId, int packageCurrent, int tag) {
        // packageCurrent is forwarded as given to fetchIntegralDetail; nothing here bounds it.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        userForm.setPackageCurrent(packageCurrent);
        NetSubscriber s = new NetSubscriber<IntegralResp>(IntegralResp.class, tag);
        subscribe(authPresenter, apiService.fetchIntegralDetail(userForm), s);
    }

    public void getServiceOrder(CompositeDisposable authPresenter, String serviceOrderId, int tag, Object... viewData) {
        // Only the order id is caller-supplied; sizeType 211 and osType 2 are fixed.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setServiceOrderId(serviceOrderId);
        serviceOrderForm.setSizeType(211);
        serviceOrderForm.setOsType(2);
        Observable<ServiceOrderResp> api = apiService.fetchServiceOrderInfo(serviceOrderForm);
        NetSubscriber<ServiceOrderResp> s = new NetSubscriber<ServiceOrderResp>(ServiceOrderResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void cancelServiceOrder(CompositeDisposable authPresenter, String userId, String serviceOrderId, int tag) {
        // Unlike getServiceOrder, this also sets userId and leaves sizeType and osType unset.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setServiceOrderId(serviceOrderId);
        serviceOrderForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.cancelServiceOrder(serviceOrderForm), s);
    }

    public void getServiceOrderList(CompositeDisposable authPresenter, String userId, int orderType, int active, int pageCount, int tag) {
        // active, orderType and pageCount are copied unchecked; sizeType 211 and osType 2 match
        // getServiceOrder.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setUserId(userId);
        serviceOrderForm.setSizeType(211);
        serviceOrderForm.setOsType(2);
        serviceOrderForm.setActive(active);
        serviceOrderForm.setOrderType(orderType);
        serviceOrderForm.setPageCount(pageCount);
        NetSubscriber s = new NetSubscriber<ServiceOrderListResp>(ServiceOrderListResp.class, tag);
        subscribe(authPresenter, apiService.fetchServiceOrderList(serviceOrderForm), s);
    }

    public void getSpecialLine(CompositeDisposable authPresenter, String cityCode, String specialLineId, int tag) {
        // The cityCode argument is written into the form's userId field, a pattern that many
        // methods below share.
        SpecialLineForm specialLineForm = new SpecialLineForm();
        specialLineForm.setUserId(cityCode);
        specialLineForm.setSpecialLineId(specialLineId);
        NetSubscriber s = new NetSubscriber<SpecialLineResp>(SpecialLineResp.class, tag);
        subscribe(authPresenter, apiService.checkSpecialLine(specialLineForm), s);
    }

    public void getSpecialLineList(CompositeDisposable authPresenter, String cityCode, int tag) {
        // Uses a plain UserForm whose userId field carries cityCode.
        UserForm userForm = new UserForm();
        userForm.setUserId(cityCode);
        NetSubscriber s = new NetSubscriber<SpecialLineListResp>(SpecialLineListResp.class, tag);
        subscribe(authPresenter, apiService.fetchSpecialLineList(userForm), s);
    }

    public void getServiceOrderStatus(CompositeDisposable authPresenter, String userId, int tag) {
        // Sends only userId to fetchServiceOrderStatus.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<ServiceOrderStatusResp>(ServiceOrderStatusResp.class, tag);
        subscribe(authPresenter, apiService.fetchServiceOrderStatus(userForm), s);
    }

    /**
     * @param orderForm 订单表单
     * @param tag
     */
    public void getReOrderList(CompositeDisposable authPresenter, ServiceOrderForm orderForm, int tag) {
        // Posts the caller-built form to saveServiceOrder; the reply is decoded as
        // ReOrderListResp.
        NetSubscriber s = new NetSubscriber<ReOrderListResp>(ReOrderListResp.class, tag);
        subscribe(authPresenter, apiService.saveServiceOrder(orderForm), s);
    }

    /**
     * @param orderForm 订单表单
     * @param tag
     */
    public void getSpOrderList(CompositeDisposable authPresenter, ServiceOrderForm orderForm, int tag) {
        // Same form type, but posted to fetchSuggestProgram, with the reply decoded as
        // SpOrderListResp.
        NetSubscriber s = new NetSubscriber<SpOrderListResp>(SpOrderListResp.class, tag);
        subscribe(authPresenter, apiService.fetchSuggestProgram(orderForm), s);
    }

    /**
     * @param orderForm 订单表单
     * @param tag
     */
    public void submitServiceOrder(CompositeDisposable authPresenter, ServiceOrderForm orderForm, int tag) {
        // Posts the form to updateServiceOrder and expects only a CommonResp.
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.updateServiceOrder(orderForm), s);
    }


    public void getServiceProduct(CompositeDisposable authPresenter, String serviceProductId, int tag) {
        // Sends only the product id to fetchServiceProductInfo.
        ServiceProductForm serviceProductForm = new ServiceProductForm();
        serviceProductForm.setServiceProductId(serviceProductId);
        NetSubscriber s = new NetSubscriber<ServiceProductResp>(ServiceProductResp.class, tag);
        subscribe(authPresenter, apiService.fetchServiceProductInfo(serviceProductForm), s);
    }

    public void getServiceProductList(CompositeDisposable authPresenter, String areaId, int sizeType, int tag) {
        // areaId goes into userId. sizeType comes from the caller here instead of being fixed,
        // while osType stays 2.
        ServiceProductForm serviceProductForm = new ServiceProductForm();
        serviceProductForm.setUserId(areaId);
        serviceProductForm.setSizeType(sizeType);
        serviceProductForm.setOsType(2);
        NetSubscriber s = new NetSubscriber<ServiceProductListResp>(ServiceProductListResp.class, tag);
        subscribe(authPresenter, apiService.fetchServiceProductList(serviceProductForm), s);
    }

    public void getStations(CompositeDisposable authPresenter, String cityCode, String lat, String lon, String searchKey,
                            String startTime, String endTime, int tag) {
        // lat and lon travel as strings. startTime and endTime are forwarded unparsed, so their
        // format is whatever the caller supplies.
        StationsForm stationsForm = new StationsForm();
        stationsForm.setUserId(cityCode);
        stationsForm.setLon(lon);
        stationsForm.setLat(lat);
        stationsForm.setSearchKey(searchKey);
        stationsForm.setStartTime(startTime);
        stationsForm.setEndTime(endTime);
        NetSubscriber s = new NetSubscriber<StationListResp>(StationListResp.class, tag);
        subscribe(authPresenter, apiService.fetchStations(stationsForm), s);
    }

    public void getVehicleList(CompositeDisposable authPresenter, String cityCode, String originalStationId,
                               String destinationStationId, int tag) {
        // Both origin and destination station ids are sent to fetchVehicles; cityCode fills
        // userId.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setUserId(cityCode);
        vehiclesForm.setDestinationStationId(destinationStationId);
        vehiclesForm.setOriginalStationId(originalStationId);
        NetSubscriber s = new NetSubscriber<VehicleListResp>(VehicleListResp.class, tag);
        subscribe(authPresenter, apiService.fetchVehicles(vehiclesForm), s);
    }


    public void operateVehicle(CompositeDisposable authPresenter, String vehicleId, String commandType, String userId,
                               String stationId, int tag, Object... viewData) {
        // Posts to operatingVehicleMaintain, while operateVehicleByForm below posts a caller-built
        // form to operatingVehicle; these are two different endpoints.
        OptVehicleForm optVehicleForm = new OptVehicleForm();
        optVehicleForm.setVehicleId(vehicleId);
        optVehicleForm.setCommandType(commandType);
        optVehicleForm.setUserId(userId);
        optVehicleForm.setStationId(stationId);
        Observable<CommonResp> api = apiService.operatingVehicleMaintain(optVehicleForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void operateVehicleByForm(CompositeDisposable authPresenter, OptVehicleForm vehicleForm, int tag, Object... viewData) {
        // The form is sent exactly as the caller built it; nothing is added here.
        Observable<CommonResp> api = apiService.operatingVehicle(vehicleForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getBluetoothInfo(CompositeDisposable authPresenter, String vehicleId, String userId, int tag) {
        // Both vehicle and user ids go to queryBluetoothInfo; the reply is decoded as
        // BluetoothInfoResp.
        OptVehicleForm optVehicleForm = new OptVehicleForm();
        optVehicleForm.setVehicleId(vehicleId);
        optVehicleForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<BluetoothInfoResp>(BluetoothInfoResp.class, tag);
        subscribe(authPresenter, apiService.queryBluetoothInfo(optVehicleForm), s);
    }

    public void bindJPush(CompositeDisposable authPresenter, String userId, String registerId, int tag) {
        // Pairs the user with the push registration id through addUserRegisterId.
        JPushForm jPushForm = new JPushForm();
        jPushForm.setUserId(userId);
        jPushForm.setRegisterId(registerId);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.addUserRegisterId(jPushForm), s);
    }

    public void unbindJPush(CompositeDisposable authPresenter, String userId, int tag) {
        // Sends only userId to removeUserRegisterId; unbinding needs no registration id.
        JPushForm jPushForm = new JPushForm();
        jPushForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.removeUserRegisterId(jPushForm), s);
    }

    public void getVehicleCurrInfo(CompositeDisposable authPresenter, String vehicleId, int tag, Object... viewData) {
        // Only the vehicle id is sent to fetchVehicleRealTimeData.
        OptVehicleForm optVehicleForm = new OptVehicleForm();
        optVehicleForm.setVehicleId(vehicleId);
        Observable<VehicleCurrInfoResp> api = apiService.fetchVehicleRealTimeData(optVehicleForm);
        NetSubscriber<VehicleCurrInfoResp> s = new NetSubscriber<VehicleCurrInfoResp>(VehicleCurrInfoResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getVehicleHistory(CompositeDisposable authPresenter, String vehicleId, String startTime, String endTime, int tag) {
        // startTime and endTime are forwarded as strings to fetchVehicleTimeQuantumDate; nothing
        // here checks their order.
        VehiclesHistoryForm vehiclesHistoryForm = new VehiclesHistoryForm();
        vehiclesHistoryForm.setVehicleId(vehicleId);
        vehiclesHistoryForm.setStartTime(startTime);
        vehiclesHistoryForm.setEndTime(endTime);
        NetSubscriber s = new NetSubscriber<VehicleHistoryResp>(VehicleHistoryResp.class, tag);
        subscribe(authPresenter, apiService.fetchVehicleTimeQuantumDate(vehiclesHistoryForm), s);
    }

    public void getStationsNearby(CompositeDisposable authPresenter, String cityCode, String lat,
                                  String lon, String searchKey, int tag) {
        // Same fields as getStations without the time window, but posted to
        // fetchStationsMaintainer.
        StationsForm stationsForm = new StationsForm();
        stationsForm.setUserId(cityCode);
        stationsForm.setLon(lon);
        stationsForm.setLat(lat);
        stationsForm.setSearchKey(searchKey);
        NetSubscriber s = new NetSubscriber<StationListResp>(StationListResp.class, tag);
        subscribe(authPresenter, apiService.fetchStationsMaintainer(stationsForm), s);
    }

    public void getVehiclesByStation(CompositeDisposable authPresenter, String stationId, int tag) {
        // Only stationId is set; the reply from fetchStationDetail is decoded as a
        // VehicleListResp.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setStationId(stationId);
        NetSubscriber s = new NetSubscriber<VehicleListResp>(VehicleListResp.class, tag);
        subscribe(authPresenter, apiService.fetchStationDetail(vehiclesForm), s);
    }

    public void searchVehicles(CompositeDisposable authPresenter, String searchKey, int tag) {
        // Free-text search sent to fetchAllVehicles; the reply type is SVehicleListResp, not
        // VehicleListResp.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setSearchKey(searchKey);
        NetSubscriber s = new NetSubscriber<SVehicleListResp>(SVehicleListResp.class, tag);
        subscribe(authPresenter, apiService.fetchAllVehicles(vehiclesForm), s);
    }

    public void getMaintainerInfo(CompositeDisposable authPresenter, String cityCode, int tag) {
        // cityCode fills userId; the request goes to fetchMaintainerList.
        UserForm userForm = new UserForm();
        userForm.setUserId(cityCode);
        NetSubscriber s = new NetSubscriber<MaintainerInfoResp>(MaintainerInfoResp.class, tag);
        subscribe(authPresenter, apiService.fetchMaintainerList(userForm), s);

    }

    public void createSetup(CompositeDisposable authPresenter, String cityCode, String maintainerId, String vehicleId,
                            String estimatedTime, String actualTime, int tag) {
        // estimatedTime and actualTime are both forwarded as strings to saveWorkOrderSetup,
        // together with the maintainer and vehicle ids.
        SetupForm setupForm = new SetupForm();
        setupForm.setUserId(cityCode);
        setupForm.setVehicleId(vehicleId);
        setupForm.setMaintainerId(maintainerId);
        setupForm.setActualTime(actualTime);
        setupForm.setEstimatedTime(estimatedTime);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.saveWorkOrderSetup(setupForm), s);

    }

    public void getSetupList(CompositeDisposable authPresenter, String cityCode, String vehicleId, int setupType, int tag) {
        // setupType is sent as an int alongside cityCode in userId and the vehicle id.
        SetupForm setupForm = new SetupForm();
        setupForm.setUserId(cityCode);
        setupForm.setVehicleId(vehicleId);
        setupForm.setSetupType(setupType);
        NetSubscriber s = new NetSubscriber<SetupListResp>(SetupListResp.class, tag);
        subscribe(authPresenter, apiService.fetchWorkOrderSetupList(setupForm), s);
    }

    public void createDispatch(CompositeDisposable authPresenter, String cityCode, String maintainerId, String vehicleId,
                               String originalStationId, String destinationStationId, String leaveTime, String arriveTime, int tag) {
        // Builds a dispatch from origin and destination station ids plus leave and arrive times,
        // all strings, and posts it to saveWorkOrderDispatch.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setUserId(cityCode);
        dispatchForm.setVehicleId(vehicleId);
        dispatchForm.setMaintainerId(maintainerId);
        dispatchForm.setOriginalStationId(originalStationId);
        dispatchForm.setDestinationStationId(destinationStationId);
        dispatchForm.setLeaveTime(leaveTime);
        dispatchForm.setArriveTime(arriveTime);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.saveWorkOrderDispatch(dispatchForm), s);
    }

    public void getVehicle(CompositeDisposable authPresenter, String cityCode, String vehicleId, int tag) {
        // cityCode fills userId; the vehicle is read through fetchVehicleMaintainerInfo.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setUserId(cityCode);
        vehiclesForm.setVehicleId(vehicleId);
        NetSubscriber s = new NetSubscriber<VehicleResp>(VehicleResp.class, tag);
        subscribe(authPresenter, apiService.fetchVehicleMaintainerInfo(vehiclesForm), s);
    }


    public void getTaskCount(CompositeDisposable authPresenter, String cityCode, int tag) {
        // Reads counts from fetchWorkOrderTaskCount with cityCode in userId.
        UserForm userForm = new UserForm();
        userForm.setUserId(cityCode);
        NetSubscriber s = new NetSubscriber<TaskCountResp>(TaskCountResp.class, tag);
        subscribe(authPresenter, apiService.fetchWorkOrderTaskCount(userForm), s);
    }

    public void submitInspection(CompositeDisposable authPresenter, InspectionForm inspection, int tag, Object... viewData) {
        // Posts to saveInspectionItems, while saveInspection below posts the same form type to
        // updateInspectionItems.
        Observable<CommonResp> api = apiService.saveInspectionItems(inspection);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void saveInspection(CompositeDisposable authPresenter, InspectionForm inspection, int tag, Object... viewData) {
        Observable<CommonResp> api = apiService.updateInspectionItems(inspection);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getInspection(CompositeDisposable authPresenter, String cityCode, String vehicleId, int tag) {
        // Reads inspection items for one vehicle; cityCode fills userId.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setUserId(cityCode);
        vehiclesForm.setVehicleId(vehicleId);
        NetSubscriber s = new NetSubscriber<InspectionResp>(InspectionResp.class, tag);
        subscribe(authPresenter, apiService.fetchVehicleInspectionItems(vehiclesForm), s);
    }

    /**
     * 车辆调度
     *
     * @param userId
     * @param workOrderDispatchId
     * @param tag
     */
    public void acceptDispatch(CompositeDisposable authPresenter, String userId, String workOrderDispatchId, int tag, Object... viewData) {
        // The endpoint called is cancelWorkOrderDispatch; userId and the dispatch id are the only
        // fields set.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setUserId(userId);
        dispatchForm.setWorkOrderDispatchId(workOrderDispatchId);
        Observable<CommonResp> api = apiService.cancelWorkOrderDispatch(dispatchForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    /**
     * 修复
     *
     * @param userId
     * @param setupId
     * @param tag
     */
    public void startSetup(CompositeDisposable authPresenter, String userId, String setupId, int tag, Object... viewData) {
        // The endpoint called is cancelWorkOrderSetup, with the user and setup ids.
        SetupForm setupForm = new SetupForm();
        setupForm.setUserId(userId);
        setupForm.setWorkOrderSetupId(setupId);
        Observable<CommonResp> api = apiService.cancelWorkOrderSetup(setupForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void finishSetup(CompositeDisposable authPresenter, String userId, String setupId, int tag, Object... viewData) {
        // The endpoint called is startWorkOrderSetup, with the user and setup ids.
        SetupForm setupForm = new SetupForm();
        setupForm.setUserId(userId);
        setupForm.setWorkOrderSetupId(setupId);
        Observable<CommonResp> api = apiService.startWorkOrderSetup(setupForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void finishDispatch(CompositeDisposable authPresenter, String userId, String dispatchId, int tag, Object... viewData) {
        // The endpoint called is startWorkOrderDispatch, with the user and dispatch ids.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setUserId(userId);
        dispatchForm.setWorkOrderDispatchId(dispatchId);
        Observable<CommonResp> api = apiService.startWorkOrderDispatch(dispatchForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getSetup(CompositeDisposable authPresenter, String setupId, int tag) {
        // Only the setup id is sent to fetchWorkOrderSetupInfo.
        SetupForm setupForm = new SetupForm();
        setupForm.setWorkOrderSetupId(setupId);
        NetSubscriber s = new NetSubscriber<SetupResp>(SetupResp.class, tag);
        subscribe(authPresenter, apiService.fetchWorkOrderSetupInfo(setupForm), s);
    }

    public void getDispatchList(CompositeDisposable authPresenter, String cityCode, int type, int tag) {
        // type is sent as dispatchType; cityCode fills userId.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setUserId(cityCode);
        dispatchForm.setDispatchType(type);
        NetSubscriber s = new NetSubscriber<DispatchListResp>(DispatchListResp.class, tag);
        subscribe(authPresenter, apiService.fetchWorkOrderDispatchList(dispatchForm), s);
    }

    public void getDispatch(CompositeDisposable authPresenter, String setupId, int tag) {
        // The parameter named setupId is stored as the workOrderDispatchId.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setWorkOrderDispatchId(setupId);
        NetSubscriber s = new NetSubscriber<DispatchResp>(DispatchResp.class, tag);
        subscribe(authPresenter, apiService.fetchWorkOrderDispatchInfo(dispatchForm), s);
    }

    public void submitSetupResult(CompositeDisposable authPresenter, String cityCode, String setupId, int vehicleSituation, int tag) {
        // vehicleSituation is forwarded as an int to completeWorkOrderSetup.
        SetupForm setupForm = new SetupForm();
        setupForm.setUserId(cityCode);
        setupForm.setWorkOrderSetupId(setupId);
        setupForm.setVehicleSituation(vehicleSituation);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.completeWorkOrderSetup(setupForm), s);
    }

    public void cancelDispatch(CompositeDisposable authPresenter, String cityCode, String dispatchId, int tag) {
        // The endpoint called is completeWorkOrderDispatch, with cityCode in userId and the
        // dispatch id.
        DispatchForm dispatchForm = new DispatchForm();
        dispatchForm.setUserId(cityCode);
        dispatchForm.setWorkOrderDispatchId(dispatchId);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.completeWorkOrderDispatch(dispatchForm), s);
    }

    public void getStation(CompositeDisposable authPresenter, String vehicleId, int tag, Object... viewData) {
        // Looks a station up by vehicle id; getStationByUser below uses the same
        // fetchStationResource endpoint, keyed by station id instead.
        VehiclesForm vehiclesForm = new VehiclesForm();
        vehiclesForm.setVehicleId(vehicleId);
        Observable<StationResp> api = apiService.fetchStationResource(vehiclesForm);
        NetSubscriber<StationResp> s = new NetSubscriber<StationResp>(StationResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getStationByUser(CompositeDisposable authPresenter, String cityCode, String stationId, int tag, Object... viewData) {
        VehiclesForm vehiclesForm = new VehiclesForm();
        // userId is set only when cityCode is non-null, so a null argument leaves the form's
        // default in place.
        if (cityCode != null) {
            vehiclesForm.setUserId(cityCode);
        }
        vehiclesForm.setStationId(stationId);
        Observable<StationResp> api = apiService.fetchStationResource(vehiclesForm);
        NetSubscriber<StationResp> s = new NetSubscriber<StationResp>(StationResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getVersionInfo(CompositeDisposable authPresenter, int tag) {
        // Nothing is set on the EmptyForm sent to fetchNewVersion.
        EmptyForm emptyForm = new EmptyForm();
        NetSubscriber s = new NetSubscriber<VersionInfoResp>(VersionInfoResp.class, tag);
        subscribe(authPresenter, apiService.fetchNewVersion(emptyForm), s);
    }

    public void getOrderList(CompositeDisposable authPresenter, String userId, int tag) {
        // Reads from fetchTravelBillList, decoding the reply as OrderListResp.
        UserForm userForm = new UserForm();
        userForm.setUserId(userId);
        NetSubscriber s = new NetSubscriber<OrderListResp>(OrderListResp.class, tag);
        subscribe(authPresenter, apiService.fetchTravelBillList(userForm), s);
    }

    public void getAtp(CompositeDisposable authPresenter, String cityCode, int recourseType, int serviceType, int tag, Object... viewData) {
        ATPForm atpForm = new ATPForm();
        // cityCode is stored as the single stationId. getAtpList below stores it as stationsId
        // instead and posts to fetchAtpResults.
        atpForm.setStationId(cityCode);
        atpForm.setResourceType(recourseType);
        atpForm.setServiceType(serviceType);
        Observable<ATPResp> api = apiService.fetchAtpResult(atpForm);
        NetSubscriber<ATPResp> s = new NetSubscriber<ATPResp>(ATPResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getAtpList(CompositeDisposable authPresenter, String cityCode, int recourseType, int serviceType, int tag, Object... viewData) {
        ATPForm atpForm = new ATPForm();
        // Uses setStationsId, not setStationId, with the same resource and service types as
        // getAtp.
        atpForm.setStationsId(cityCode);
        atpForm.setResourceType(recourseType);
        atpForm.setServiceType(serviceType);
        Observable<ATPListResp> api = apiService.fetchAtpResults(atpForm);
        NetSubscriber<ATPListResp> s = new NetSubscriber<ATPListResp>(ATPListResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void createPayment(CompositeDisposable authPresenter, String billNumber, double payMoney, String channel,
                              String userIp, int billType, String contractId, int tag) {
        // The only request routed through stringApiService and subscribeString. billNumber becomes
        // transNo, payMoney becomes the amount as a double, and userIp becomes clientIp; the reply
        // goes to a StringNetSubscriber that receives only the tag.
        PayForm payForm = new PayForm();
        payForm.setTransNo(billNumber);
        payForm.setChannel(channel);
        payForm.setClientIp(userIp);
        payForm.setAmount(payMoney);
        payForm.setBillType(billType);
        payForm.setContractId(contractId);
        StringNetSubscriber subscriber = new StringNetSubscriber(tag);
        subscribeString(authPresenter, stringApiService.commitPay(payForm), subscriber);
    }

    public void getTravelBill(CompositeDisposable authPresenter, String orderId, int tag) {
        // Sends only the order id to fetchTravelBillInfo. The two methods below add contractId and
        // post to calcTravelBill and updateTravelBill; all three decode a TravelBillResp.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setServiceOrderId(orderId);
        NetSubscriber s = new NetSubscriber<TravelBillResp>(TravelBillResp.class, tag);
        subscribe(authPresenter, apiService.fetchTravelBillInfo(serviceOrderForm), s);
    }

    public void getTravelBillByContract(CompositeDisposable authPresenter, String orderId, String contractId, int tag) {
        // Posts the order and contract ids to calcTravelBill.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setServiceOrderId(orderId);
        serviceOrderForm.setContractId(contractId);
        NetSubscriber s = new NetSubscriber<TravelBillResp>(TravelBillResp.class, tag);
        subscribe(authPresenter, apiService.calcTravelBill(serviceOrderForm), s);
    }

    public void getTravelBillDetail(CompositeDisposable authPresenter, String orderId, String contractId, int tag) {
        // Posts the same two ids to updateTravelBill.
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setServiceOrderId(orderId);
        serviceOrderForm.setContractId(contractId);
        NetSubscriber s = new NetSubscriber<TravelBillResp>(TravelBillResp.class, tag);
        subscribe(authPresenter, apiService.updateTravelBill(serviceOrderForm), s);
    }

    public void verifyPinCode(CompositeDisposable authPresenter, String cityCode, String pinCode, int tag) {
        // Posts to setPinCode with cityCode in userId.
        UserForm userForm = new UserForm();
        userForm.setUserId(cityCode);
        userForm.setPinCode(pinCode);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.setPinCode(userForm), s);
    }

    public void changeUserInfo(CompositeDisposable authPresenter, UserForm userForm, int tag) {
        // Posts the caller's UserForm to updatePinCode with whatever fields the caller filled.
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.updatePinCode(userForm), s);
    }

    public void getPriceOd(CompositeDisposable authPresenter, ServiceOrderForm serviceOrderForm, int tag, Object... viewData) {
        // The caller-built form goes to fetchPriceByOd; viewData rides along with the subscriber.
        Observable<PriceODResp> api = apiService.fetchPriceByOd(serviceOrderForm);
        NetSubscriber<PriceODResp> s = new NetSubscriber<PriceODResp>(PriceODResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    /***
     * @param cityCode 城市编码
     * @param tag
     */
    public void getVehicleTypes(CompositeDisposable authPresenter, String cityCode, int tag, Object... viewData) {
        // cityCode fills areaNo, as in getContractList, but sizeType here is 211.
        VehicleTypeForm vehicleTypeForm = new VehicleTypeForm();
        vehicleTypeForm.setAreaNo(cityCode);
        vehicleTypeForm.setSizeType(211);
        vehicleTypeForm.setOsType(2);
        Observable<VehicleTypeListResp> api = apiService.fetchVehicleTypeList(vehicleTypeForm);
        NetSubscriber<VehicleTypeListResp> s = new NetSubscriber<VehicleTypeListResp>(VehicleTypeListResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }


    public void addIntegral(CompositeDisposable authPresenter, String cityCode, int qty, int ruleType, int tag) {
        // qty and ruleType are sent as ints; the reply is decoded as IntegralAddResp.
        IntegralForm integralForm = new IntegralForm();
        integralForm.setQty(qty);
        integralForm.setRuleType(ruleType);
        integralForm.setUserId(cityCode);
        NetSubscriber s = new NetSubscriber<IntegralAddResp>(IntegralAddResp.class, tag);
        subscribe(authPresenter, apiService.updateIntegral(integralForm), s);
    }

    /***
     * @param log 日志
     * @param tag
     */
    public void uploadOptLog(CompositeDisposable authPresenter, BltOptLog log, int tag, Object... viewData) {
        // Reads fields straight from the BltOptLog, so log must be non-null; each getter result is
        // stored as returned before posting to recordUploadLog.
        LogForm logForm = new LogForm();
        logForm.setVehicleId(log.getVehicleId());
        logForm.setServiceOrderId(log.getServiceOrderId());
        logForm.setUserId(log.getUserId());
        logForm.setVehicleId(log.getVehicleId());
        logForm.setRecord(log.getRecord());
        logForm.setWorkOrderId(log.getWorkOrderId());
        Observable<CommonResp> api = apiService.recordUploadLog(logForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void terminateContract(CompositeDisposable authPresenter, String cityCode, String contractId, int tag, Object... viewData) {
        // Posts to setDefaultContract with the contract id and with cityCode in userId.
        ContractForm contractForm = new ContractForm();
        contractForm.setContractId(contractId);
        contractForm.setUserId(cityCode);
        Observable<CommonResp> api = apiService.setDefaultContract(contractForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getRedPacket(CompositeDisposable authPresenter, String cityCode, int activityId, int tag) {
        // activityId is stored in the form's sizeType field; osType is 2.
        RedPacketForm redPacketForm = new RedPacketForm();
        redPacketForm.setUserId(cityCode);
        redPacketForm.setSizeType(activityId);
        redPacketForm.setOsType(2);
        NetSubscriber s = new NetSubscriber<RedPacketResp>(RedPacketResp.class, tag);
        subscribe(authPresenter, apiService.fetchActivityProductList(redPacketForm), s);

    }

    public void changeVehicle(CompositeDisposable authPresenter, String vehicleId, String serviceOrderId, String stationId,
                              String lat, String lon, int change, int tag) {
        // serviceOrderId is stored as workOrderId. lat and lon are strings and change is an int;
        // all are passed unchecked to changeVehicle.
        SelVehiclesForm selVehiclesForm = new SelVehiclesForm();
        selVehiclesForm.setVehicleId(vehicleId);
        selVehiclesForm.setWorkOrderId(serviceOrderId);
        selVehiclesForm.setStationId(stationId);
        selVehiclesForm.setLon(lon);
        selVehiclesForm.setLat(lat);
        selVehiclesForm.setChange(change);
        NetSubscriber s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        subscribe(authPresenter, apiService.changeVehicle(selVehiclesForm), s);
    }


    public void getVehicleListByOrder(CompositeDisposable authPresenter, String serviceOrderId, int tag) {
        // Requests usable vehicles for one order with sizeType 211 and osType 2.
        ServiceOrderForm orderForm = new ServiceOrderForm();
        orderForm.setServiceOrderId(serviceOrderId);
        orderForm.setSizeType(211);
        orderForm.setOsType(2);
        NetSubscriber s = new NetSubscriber<SVehicleListResp>(SVehicleListResp.class, tag);
        subscribe(authPresenter, apiService.fetchUsableVehicles(orderForm), s);
    }

    public void getOrgAreas(CompositeDisposable authPresenter, int tag, Object... viewData) {
        // Sends an EmptyForm with nothing set to fetchOrgArea.
        EmptyForm emptyForm = new EmptyForm();
        Observable<OrgAreaListResp> api = apiService.fetchOrgArea(emptyForm);
        NetSubscriber<OrgAreaListResp> s = new NetSubscriber<OrgAreaListResp>(OrgAreaListResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }


    public void getDeposits(CompositeDisposable authPresenter, String cityCode, String orgId, int tag, Object... viewData) {
        // Builds an OrgAreaForm, held in a variable named userForm, with cityCode in userId and
        // the org id.
        OrgAreaForm userForm = new OrgAreaForm();
        userForm.setUserId(cityCode);
        userForm.setOrgId(orgId);
        Observable<DepositListResp> api = apiService.fetchUserDepositRecords(userForm);
        NetSubscriber<DepositListResp> s = new NetSubscriber<DepositListResp>(DepositListResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    /**
     * 获取保证金详情
     *
     * @param cityCode
     * @param orgId
     * @param frozenType
     * @param tag
     */
    public void getDepositDetail(CompositeDisposable authPresenter, String cityCode, String orgId, int frozenType, int tag, Object... viewData) {
        // Same form as getDeposits, plus frozenType sent as depositType.
        OrgAreaForm userForm = new OrgAreaForm();
        userForm.setUserId(cityCode);
        userForm.setOrgId(orgId);
        userForm.setDepositType(frozenType);
        Observable<DepositDetailResp> api = apiService.fetchDepositDetail(userForm);
        NetSubscriber<DepositDetailResp> s = new NetSubscriber<DepositDetailResp>(DepositDetailResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getSesameCredit(CompositeDisposable authPresenter, SesameCreditForm creditForm, int tag, Object... viewData) {
        // The caller-built form goes unchanged to querySesameCredit.
        Observable<SesameCreditResp> api = apiService.querySesameCredit(creditForm);
        NetSubscriber<SesameCreditResp> s = new NetSubscriber<SesameCreditResp>(SesameCreditResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void payDeposit(CompositeDisposable authPresenter, DepositForm depositForm, int tag, Object... viewData) {
        // The caller-built DepositForm goes unchanged to payAndRefundDeposit; the reply is decoded
        // as PayDepositResp.
        Observable<PayDepositResp> api = apiService.payAndRefundDeposit(depositForm);
        NetSubscriber<PayDepositResp> s = new NetSubscriber<PayDepositResp>(PayDepositResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getDepositProgress(CompositeDisposable authPresenter, String orgId, int tag, Object... viewData) {
        // Only orgId is set; the request goes to fetchDepositRule and decodes a DepositProResp.
        OrgAreaForm userForm = new OrgAreaForm();
        userForm.setOrgId(orgId);
        Observable<DepositProResp> api = apiService.fetchDepositRule(userForm);
        NetSubscriber<DepositProResp> s = new NetSubscriber<DepositProResp>(DepositProResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void verifyVehiclePin(CompositeDisposable authPresenter, String cityCode, String pinCode, int tag, Object... viewData) {
        // Posts to checkPinCode, while verifyPinCode above posts to setPinCode.
        OptVehicleForm optVehicleForm = new OptVehicleForm();
        optVehicleForm.setPinCode(pinCode);
        optVehicleForm.setUserId(cityCode);
        Observable<CommonResp> api = apiService.checkPinCode(optVehicleForm);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void getBasePrice(CompositeDisposable authPresenter, BasePriceForm basePriceForm, int tag) {
        // The caller-built form goes to fetchBasePrice, decoded as BasePriceResp.
        NetSubscriber s = new NetSubscriber<BasePriceResp>(BasePriceResp.class, tag);
        subscribe(authPresenter, apiService.fetchBasePrice(basePriceForm), s);
    }

    public void compelOperation(CompositeDisposable authPresenter, String cityCode, String orderId, int execType, int tag, Object... viewData) {
        // execType is sent as operateType to queryIsCompel, with the order id and with cityCode in
        // userId.
        CompelForm form = new CompelForm();
        form.setOperateType(execType);
        form.setServiceOrderId(orderId);
        form.setUserId(cityCode);
        Observable<CompelResp> api = apiService.queryIsCompel(form);
        NetSubscriber<CompelResp> s = new NetSubscriber<CompelResp>(CompelResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

    public void uploadCarImages(CompositeDisposable authPresenter, String cityCode, String orderId, String imgs, String remark,int execType, int tag, Object... viewData) {
        // imgs is a single string sent as imageUrls, so any joining of several URLs is up to the
        // caller; remark becomes the form's content.
        CarImageForm form = new CarImageForm();
        form.setOperateType(execType);
        form.setServiceOrderId(orderId);
        form.setUserId(cityCode);
        form.setContent(remark);
        form.setImageUrls(imgs);
        Observable<CommonResp> api = apiService.saveTakeReturnCarImage(form);
        NetSubscriber<CommonResp> s = new NetSubscriber<CommonResp>(CommonResp.class, tag);
        s.setViewData(viewData);
        subscribe(authPresenter, api, s);
    }

}
