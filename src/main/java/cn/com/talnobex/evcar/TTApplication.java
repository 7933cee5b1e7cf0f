/*
 * Acts as the process-wide application object. onCreate stores the static instance and runs init
 * once, which loads metadata, builds the Dagger component, samples network state, starts push,
 * opens the Sugar database and registers on the event bus. The user is cached in account, lazily
 * loaded from the first stored UserAccount row, and counts as logged in only with status 1 and a
 * non-empty token. autoLogin sends a registration request stamped with requestTag, and
 * onEventMainThread handles only replies carrying that tag, filling the account or wiping stored
 * accounts. Location fixes arrive through onLocationChanged, are stored and announced on the bus,
 * while startLocation, pauseLocation and releaseLocationService manage the helper.
 */
package cn.com.talnobex.evcar;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerAppComponent;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.event.LoginSuccessEvent;
import cn.com.talnobex.evcar.event.SerialBase;
import cn.com.talnobex.evcar.inject.ContextModule;
import cn.com.talnobex.evcar.inject.SessionModule;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.ui.view.image.ImageLoader;
import cn.com.talnobex.evcharge.server.AMapLocationHelper;
import cn.com.talnobex.evcharge.util.AppMetaDataLoader;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.orm.SugarContext;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTApplication extends Application implements AMapLocationListener {
    private static final String TAG = TTApplication.class.getSimpleName();
    // Marks login responses that belong to this application's own auto login
    private final int requestTag = hashCode() + 1;
    public boolean busy = false;
    private String appKey = "YOUR_APP_KEY";
    /**
     * Cached user, null until getAccount loads it from the database, and cleared again after a
     * failed auto login.
     */
    private UserAccount account;
    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static TTApplication instance;
    private ImageLoader imageLoader;
    /**
     * Raised by any trim, low-memory or terminate callback and never reset in this class.
     */
    public boolean lowMemory = false;
    private boolean debugMode = true;
    /**
     * Static connectivity cache: seeded in init, refreshed by isNetworkAvailable only while it is
     * false, and otherwise changed only through setNetworkAvailable.
     */
    private static boolean networkAvailable = false;
    private boolean initialized = false;
    private boolean tagsEnabled = false;
    private BluetoothSocket bluetoothSocket;
    private AMapLocation location;
    public AMapLocationHelper locationClient;

    private AppComponent appComponent;
    private int pendingTag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before init so that later getInstance() callers, such as getLoginUserId and
        // initLocationService, get this object.
        instance = this;
        init();

        // 友盟分享初始化
        PlatformConfig.setWeixin(ServerConfig.wxId, ServerConfig.wxSecret);
        PlatformConfig.setSinaWeibo(ServerConfig.swKey, ServerConfig.swSecret, ServerConfig.swUrl);
        PlatformConfig.setQQZone(ServerConfig.qqId, ServerConfig.qqKey);
    }

    /**
     * Guarded by initialized, so calls after the first do nothing; the flag is set before the
     * remaining steps, so if one of them throws, a later call does not retry it.
     */
    public void init() {
        LogUtil.e(TAG, "init::" + initialized);
        if (!initialized) {
            AppMetaDataLoader.loadAppMetaData();
            initialized = true;
            initAppComponent();
            initNetworkState();
            initPush();
            initDatabase();
            // Registration lets onEventMainThread receive the LoginInfoResp events posted through
            // this same bus.
            EventBusManager.getInstance().register(this);
            if (isDebugMode()) {
                Config.DEBUG = true;
            }
            com.umeng.socialize.common.QueuedWork.isUseThreadPool = false;
            UMShareAPI.get(this);
        }
    }


    /**
     * Builds the dependency graph with this application as its context; getAppComponent returns
     * null until init has run.
     */
    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder().sessionModule(new SessionModule())
                .contextModule(new ContextModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        lowMemory = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        lowMemory = true;
    }

    @Override
    public void onTerminate() {
        // Closes the Sugar database that initDatabase opened.
        SugarContext.terminate();
        super.onTerminate();
        lowMemory = true;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate runs any code that may live in them.
        MultiDex.install(this);
    }

    private void initNetworkState() {
        networkAvailable = CommonUtils.isNetworkAvailable(this);
    }

    /**
     * Created on first use and reused afterwards; creation is not synchronized.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void initDatabase() {
        SugarContext.init(this);
    }

    private void initPush() {
        if (debugMode) {
            JPushInterface.setDebugMode(false);
        }
        JPushInterface.init(getApplicationContext());
        // Only a logged-in account is bound to its push tag at startup; the set holds that single
        // tag id, sent with sequence number 1.
        if (isLoggedIn()) {
            UserAccount userAccount = getAccount();
            Set<String> tags = new HashSet<String>();
            tags.add(userAccount.getTagId());
            JPushInterface.setTags(this, 1, tags);
        }
    }

    /**
     * Returns null when no user is logged in, otherwise the cached account's user id.
     */
    public String getLoginUserId() {
        String userId = null;
        if (getInstance().isLoggedIn()) {
            UserAccount account = getAccount();
            if (account != null) {
                userId = account.getUserId();
            }
        }
        return userId;
    }

    /**
     * Prefers the telephony device id and falls back to the Settings.Secure ANDROID_ID when that
     * id is null or the lookup throws, for example without the phone-state permission; the
     * fallback itself can return null.
     */
    @SuppressLint("MissingPermission")
    public String getDeviceImei() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getDeviceId() != null) {
                deviceId = tm.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getDeviceImei::" + e.getMessage());
            deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Tries a login only when a saved account exists, no session is active and its login status is
     * not 0. With no network it sets the cached status to 0, so later calls in this process skip
     * it, and shows a toast. Otherwise it sends the stored credentials, push registration id and
     * device id tagged with requestTag, and the reply arrives as a LoginInfoResp. For example, a
     * saved account with status 1 but a null token is not logged in, so the request is sent.
     */
    public void autoLogin(io.reactivex.disposables.CompositeDisposable caller) {
        UserAccount savedAccount = getAccount();
        if (savedAccount != null) {
            if (!getInstance().isLoggedIn() && savedAccount.getLoginStatus() != 0) {
                if (!networkAvailable) {
                    if (savedAccount != null)
                        savedAccount.setLoginStatus(0);
                    ToastUtil.show(R.string.network_disconnect_text);
                } else {
                    String registrationId = JPushInterface.getRegistrationID(this);
                    UserAccount currentAccount = this.getAccount();
                    String accountName = currentAccount.getAccount();
                    String password = currentAccount.getPassword();
                    String deviceId = this.getDeviceImei();
                    // No request goes out when the device id is null or empty, and the caller is
                    // not told.
                    if (deviceId != null && !deviceId.equals("")) {
                        TTApiClient.getInstance().registerUser(caller, accountName, password, registrationId, deviceId, 0, this.requestTag);
                    }

                }
            }
        }
    }

    /**
     * Runs on the main thread for every LoginInfoResp but ignores those whose tag differs from
     * requestTag, leaving other logins to their own handlers. With adapted data it fills the
     * cached account from the returned user info and token, sets status 1 and rebinds the push
     * tag. Otherwise it deletes every stored UserAccount row and clears the cache, so the next
     * getAccount finds no row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp event) {
        if (event.getTag() == requestTag) {
            if (event.hasAdaptaData()) {
                UserInfo userInfo = event.getData().getUserInfo();
                UserAccount account = getAccount();
                if (account != null) {
                    account.setNickName(userInfo.getNikeName());
                    account.setUserId(userInfo.getUserId());
                    account.setAccount(userInfo.getUserName());
                    account.setAuthStatus(userInfo.getAuthStatus());
                    account.setLoginStatus(1);
                    account.setRealName(userInfo.getRealName());
                    account.setToken(event.getData().getToken());
                    account.setTagId(userInfo.getTagId());
                    //保存登录信息，并且设置标签绑定设备
                    setAccount(account);
                    Set<String> tags = new HashSet<String>();
                    tags.add(account.getTagId());
                    JPushInterface.setTags(this, 1, tags);
                }
                // Posted whether or not there was a cached account to update.
                EventBusManager.getInstance().post(new LoginSuccessEvent());
            } else {
                //清除原数据库内的登录信息
                UserAccount.deleteAll(UserAccount.class);
                setAccount(null);

            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with error code 0 are kept; a null or failed fix leaves the previous location
        // in place and posts nothing.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                TTApplication.getInstance().setLocation(amapLocation);
                // Posted without arguments, so subscribers read the new fix through getLocation.
                EventBusManager.getInstance().post(new SerialBase());
            }
        }
    }

    /**
     * Builds the helper on the application context and registers this object to receive its fixes.
     */
    public void initLocationService() {
        locationClient = new AMapLocationHelper(TTApplication.getInstance().getApplicationContext());
        locationClient.registerListener(this);

    }

    /**
     * Creates the helper on first use, so callers need not call initLocationService first.
     */
    public void startLocation() {
        if (locationClient == null) {
            initLocationService();
        }
        locationClient.start();

    }

    /**
     * Unregisters, stops and destroys the helper, then nulls the field so that a later
     * startLocation builds a fresh one; does nothing when no helper exists.
     */
    public void releaseLocationService() {
        if (locationClient != null) {
            locationClient.unregisterListener(this);
            locationClient.stop();
            locationClient.destroy();
            locationClient = null;
        }

    }

    /**
     * Stops updates but keeps the helper and its listener, so startLocation resumes with the same
     * instance.
     */
    public void pauseLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Reads only the cached field, not getAccount, so it reports false while the account has not
     * been loaded. True needs login status 1 and a non-null, non-empty token.
     */
    public boolean isLoggedIn() {
        boolean flag = false;
        if (account != null && account.getLoginStatus() == 1) {
            flag = true;
        }
        if (flag && account.getToken() != null && !account.getToken().equals("")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Replaces only the in-memory cache and writes nothing to the database; after null, the next
     * getAccount reloads the first stored row.
     */
    public void setAccount(UserAccount account) {
        this.account = account;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }


    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public static TTApplication getInstance() {
        return instance;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Once the cache is true it is returned without any check; only while it is false is the
     * active network queried, and if that query throws, the unchanged false is returned. Needs
     * getInstance() to be non-null.
     */
    public static boolean isNetworkAvailable() {
        if (!networkAvailable) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null) {
                try {
                    networkAvailable = connectivityManager.getActiveNetworkInfo().isAvailable();
                } catch (Exception e) {
                    return networkAvailable;
                }
            }
        }
        return networkAvailable;
    }

    public static void setNetworkAvailable(boolean networkAvailable) {
        TTApplication.networkAvailable = networkAvailable;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    public void setBluetoothSocket(BluetoothSocket bluetoothSocket) {
        this.bluetoothSocket = bluetoothSocket;
    }

    public void setTagsEnabled(boolean tagsEnabled) {
        this.tagsEnabled = tagsEnabled;
    }

    public boolean isTagsEnabled() {
        return tagsEnabled;
    }

    /**
     * Loads the first stored UserAccount row on the first call and caches it; while the table is
     * empty the field stays null and the query runs again on every call.
     */
    public UserAccount getAccount() {
        if (account == null) {
            account = UserAccount.first(UserAccount.class);
        }
        return account;
    }

    public int getPendingTag() {
        return pendingTag;
    }

    public void setPendingTag(int pendingTag) {
        this.pendingTag = pendingTag;
    }
}
