/*
 * Runs the home booking screen, where the user picks a city, a vehicle type, start and end
 * stations, pickup and return times and an optional contract, then submits an order.
 * ServiceOrderPresenter does all loading and posts results back through the HomeView callbacks
 * implemented here. Loading is chained: showOrgAreas picks a city, refreshCityData then loads
 * vehicle types and contracts, and each station or vehicle-type change calls requestPrice, which
 * returns in showPriceData. Station, time, service type and contract choices all write into the
 * shared orderForm. Submitting runs submit button, loadUserAuthType, showAuthTypes,
 * ensureContractThenSubmit, submitOrder and then presenter.submitReOrder. A SelStationEvent passed
 * in the launch intent (pendingEvent) switches the screen into a preset-route mode that locks the
 * stations and skips the version and GPS prompts.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.ContractAdapter;
import cn.com.talnobex.evcar.adapter.OrderViewPagerAdapter;
import cn.com.talnobex.evcar.adapter.ServiceTypeAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.view.HomeView;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter;
import cn.com.talnobex.evcar.network.request.BasePriceForm;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.data.BasePriceDataResp;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.dialog.ContractPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.MsgTipPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.RedPacketDialog;
import cn.com.talnobex.evcar.ui.view.dialog.StatePopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcar.ui.view.multisnaprecyclerview.MultiSnapRecyclerView;
import cn.com.talnobex.evcar.ui.view.timepicker.PickerListener;
import cn.com.talnobex.evcar.ui.view.timepicker.PickerResult;
import cn.com.talnobex.evcar.ui.view.timepicker.TimeRangePicker;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.UpdateHelper;

import com.amap.api.location.AMapLocation;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页界面
 */
public class HomeActivity extends BaseIIActivity<ServiceOrderPresenter> implements HomeView {
    private static final String TAG = HomeActivity.class.getSimpleName();

    @BindView(R.id.city_arrow_iv)
    ImageView cityArrowIv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.contract_add_ll)
    LinearLayout contractAddLl;
    @BindView(R.id.contract_content_ll)
    LinearLayout contractContentLl;
    @BindView(R.id.contract_ll)
    RelativeLayout contractLl;
    @BindView(R.id.contract_rv)
    MultiSnapRecyclerView contractRv;
    @BindView(R.id.end_addr_tv)
    TextView endAddrTv;
    @BindView(R.id.end_station_iv)
    ImageView endStationIv;
    @BindView(R.id.end_station_ll)
    LinearLayout endStationLl;
    @BindView(R.id.end_station_time_ll)
    LinearLayout endStationTimeLl;
    @BindView(R.id.end_station_time_tv)
    TextView endStationTimeTv;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.od_info_rl)
    RelativeLayout odInfoRl;
    @BindView(R.id.order_page_Indicator)
    PageIndicatorView orderPageIndicator;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.price1_ll)
    LinearLayout price1Ll;
    @BindView(R.id.price1_tip_tv)
    TextView price1TipTv;
    @BindView(R.id.price1_tv)
    TextView price1Tv;
    @BindView(R.id.price2_ll)
    LinearLayout price2Ll;
    @BindView(R.id.price2_tip_tv)
    TextView price2TipTv;
    @BindView(R.id.price2_tv)
    TextView price2Tv;
    @BindView(R.id.price3_tv)
    TextView price3Tv;
    @BindView(R.id.price_detail_ll)
    LinearLayout priceDetailLL;
    @BindView(R.id.red_picket_iv)
    ImageView redPicketIv;
    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.service_tab_view)
    SmartTabLayout serviceTabView;
    @BindView(R.id.service_type_rl)
    RelativeLayout serviceTypeRl;
    @BindView(R.id.service_view_pager)
    NoScrollViewPager serviceViewPager;
    @BindView(R.id.start_addr_tv)
    TextView startAddrTv;
    @BindView(R.id.start_station_iv)
    ImageView startStationIv;
    @BindView(R.id.start_station_ll)
    LinearLayout startStationLl;
    @BindView(R.id.start_station_time_ll)
    LinearLayout startStationTimeLl;
    @BindView(R.id.start_station_time_tv)
    TextView startStationTimeTv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.time_dis_ll)
    LinearLayout timeDisLl;
    @BindView(R.id.time_dis_tv)
    TextView timeDisTv;
    @BindView(R.id.time_dis_v)
    View timeDisV;
    @BindView(R.id.tip_contract_ll)
    LinearLayout tipContractLl;
    @BindView(R.id.tip_del_contract_ll)
    LinearLayout tipDelContract_ll;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it only after
     * super.onDestroy has run.
     */
    Unbinder unbinder;

    /**
     * Supplies the pages of serviceViewPager; it receives the same vehicleTypes list in
     * showVehicleTypes, so a page index is also an index into vehicleTypes.
     */
    private ServiceTypeAdapter serviceTypeAdapter;
    /**
     * Wraps the orders field list itself, so showOrders and showComplete change that list in place
     * and then call notifyDataSetChanged for the pager to see the change.
     */
    private OrderViewPagerAdapter orderAdapter;
    /**
     * tipPopup is built at most once, by the delayed GPS check in onResume, and is never reset to
     * null, so the GPS tip appears at most once per activity instance; signFailPopup is built
     * lazily by showSignFailPopup and then reused.
     */
    private MsgTipPopupWindow tipPopup, signFailPopup;
    /**
     * Rebuilt on every showContractDialog call, so its click handlers always capture the type of
     * the latest call.
     */
    private ContractPopupWindow contractPopup;
    /**
     * Built once, from the area names present at the first showCityPopup call, and reused for
     * every later toggle.
     */
    private StringPopupWindow cityPopup;
    private StatePopupWindow statePopup;
    /**
     * Created in initViews only when there is no pendingEvent; showRetry calls checkUpdate on it
     * only on that same path.
     */
    private UpdateHelper versionUpdater;
    private RedPacketDialog redPacketDialog;
    /**
     * Stays null until the first global layout of contractContentLl reports a width, because the
     * cell size is taken from that width.
     */
    private ContractAdapter contractAdapter;

    //是否是第一次加载数据
    private boolean firstLayout = true;
    //是否待显示红包
    private boolean redPacketReady = false;
    //是否显示选填的合同提示
    private boolean showContractTip = true;

    //可用的车型
    private ArrayList<VehicleTypeInfo> vehicleTypes = new ArrayList<>();
    //下单使用的表单
    private ServiceOrderForm orderForm = new ServiceOrderForm();
    //服务中的订单
    private ArrayList<ServiceOrder> orders = new ArrayList<>();
    //可用的城市列表
    private ArrayList<OrgAreaInfo> areas = new ArrayList<>();
    //当前的合同列表
    private ArrayList<ContractInfo> contracts = new ArrayList<>();
    //当前的商品列表
    private ArrayList<ServiceProduct> serviceProducts = new ArrayList<>();

    //选中的城市
    private OrgAreaInfo selectedArea;
    //选中的车型
    private VehicleTypeInfo selectedVehicleType;
    //选中的合同
    private ContractInfo selectedContract;
    //订单上限
    private final int maxDisplayOrders = 5;
    //版本加载状态
    private boolean versionChecked = false;
    /**
     * Request code passed to startActivityForResult when the user is sent to the system location
     * settings from the GPS tip.
     */
    private int locationRequestCode = 10000;
    //支持今天起始的时间段大小
    private int maxDays = 7;
    //时间粒度，单位分
    private int timeParticleSize = 5;
    //传入的选站事件
    private SelStationEvent pendingEvent;
    //最小时间长度，单位分
    private int minimumConsumption = 30;
    //默认提前时间量
    private int leadMinutes = 15;
    //需要展示的红包列表
    private List<RedPacketInfo> redPackets;
    //需要打开的订单
    private String pendingOrderId;
    //间隔时间
    int elapsedMillis = 0;
    //闪烁次数
    int blinkCount = 0;
    //是否暂停
    private boolean paused = true;
    /**
     * Last list received by showAuthTypes.
     */
    private List<UserAuthType> authTypes;

    /**
     * The order of steps matters: views are bound before anything touches them, readIntent fills
     * pendingEvent before initViews branches on it, and showRetry then starts the first network
     * loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        unbinder = ButterKnife.bind(this);
        // presenter is expected to be filled by the Dagger injection in initInjector; the null
        // check skips wiring when it is not.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        readIntent();
        initViews();
        showRetry();
    }

    /**
     * Prepares the contract strip, the vehicle-type pager, the order pager and indicator, the
     * default times and prices, and all click targets, then applies the preset route when
     * pendingEvent exists.
     */
    private void initViews() {
        tipContractLl.setVisibility(View.GONE);

        // The strip's width is known only after layout, so the contract adapter is built inside
        // this listener; firstLayout turns the listener into a no-op after the first pass in which
        // the width is greater than zero.
        contractContentLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    contractContentLl.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    if (contractContentLl.getWidth() > 0) {
                        // Selecting a product cell (a placeholder or a padding entry) clears any
                        // chosen contract and opens the product list; selecting a real contract
                        // stores it and its id in orderForm when enabled is true, and clears both
                        // when it is false.
                        ContractAdapter.OnSelectListener l = new ContractAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int position, boolean enabled) {
                                if (contractAdapter.getContracts().get(position).isProduct()) {
                                    selectedContract = null;
                                    orderForm.setContractId(null);
                                    Navigator.startServiceProductListActivity(activity);
                                } else {
                                    if (enabled) {
                                        selectedContract = contractAdapter.getContracts().get(position);
                                        orderForm.setContractId(selectedContract.getContractId());
                                    } else {
                                        selectedContract = null;
                                        orderForm.setContractId(null);
                                    }
                                }
                            }
                        };
                        // Each cell gets one third of the strip width and its full height; for a
                        // 900 px wide strip each cell is 300 px, which matches the three cells
                        // that placeholders and padding always provide.
                        contractAdapter = new ContractAdapter(HomeActivity.this, contractContentLl.getWidth() / 3, contractContentLl.getHeight(), l);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        contractRv.setLayoutManager(layoutManager);
                        contractRv.setAdapter(contractAdapter);
                        // Shows three product placeholders until showContracts delivers the server
                        // list.
                        addPlaceholderContracts();

                        firstLayout = false;
                    }
                }
            }
        });

        serviceViewPager.setNoScroll(false);
        // Swiping to another vehicle type adopts that type's time granularity and minimum duration
        // only when they are positive, and otherwise keeps the previous values; it then updates
        // the service type and asks for a new price.
        serviceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This index lookup holds because serviceTypeAdapter was given the same
                // vehicleTypes list in showVehicleTypes.
                selectedVehicleType = vehicleTypes.get(position);
                if (selectedVehicleType.getTimeParticleSize() > 0) {
                    timeParticleSize = selectedVehicleType.getTimeParticleSize();
                }
                if (selectedVehicleType.getMinimumConsumption() > 0) {
                    minimumConsumption = selectedVehicleType.getMinimumConsumption();
                }
                orderForm.setServiceType(selectedVehicleType.getServiceType());
                requestPrice();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        serviceTypeAdapter = new ServiceTypeAdapter(getSupportFragmentManager());
        serviceViewPager.setAdapter(serviceTypeAdapter);

        // The adapter and the indicator share the orders list, which starts empty, so the order
        // panel is blank until showOrders fills it.
        orderAdapter = new OrderViewPagerAdapter(this, orders);
        orderViewPager.setAdapter(orderAdapter);
        orderPageIndicator.setViewPager(orderViewPager);
        orderPageIndicator.setAnimationType(AnimationType.THIN_WORM);
        orderPageIndicator.setOrientation(Orientation.HORIZONTAL);
        orderPageIndicator.setRtlMode(RtlMode.Off);
        orderPageIndicator.setInteractiveAnimation(false);
        // With auto visibility on, the indicator hides itself when there are too few pages to need
        // dots.
        orderPageIndicator.setAutoVisibility(true);
        orderPageIndicator.setSelectedColor(ContextCompat.getColor(activity
                , R.color.textColorGold01));
        orderPageIndicator.setUnselectedColor(ContextCompat.getColor(activity
                , R.color.textColorGreyC1));

        // Address lines stay hidden until updateStationViews shows them for a chosen station.
        startAddrTv.setVisibility(View.GONE);
        endAddrTv.setVisibility(View.GONE);

        // Fills start and end time labels and orderForm before any vehicle type is known, using
        // the field defaults for lead time, minimum duration and granularity.
        updateTimeDefaults();
        // Price labels start with the default placeholder text and the price rows are hidden until
        // showPriceData receives a positive time ratio.
        price1Tv.setText(String.format(getString(R.string.price3_text), getString(R.string.price_def_text)));
        price3Tv.setText(String.format(getString(R.string.price2_text), getString(R.string.price_def_text)));
        price1Ll.setVisibility(View.GONE);
        price2Tv.setText(R.string.price_def_text);
        price2Ll.setVisibility(View.GONE);

        //版本升级
        if (pendingEvent == null) {
            // Without a preset route, submit stays disabled until updateStationViews sees both a
            // start and an end station id.
            versionUpdater = new UpdateHelper();
            submitBtn.setEnabled(false);
        } else {
            // With a preset route, types 1 and 2 first fill the start and end sides, then type 3
            // overwrites both with the station as start and nStation as end and locks both
            // pickers; each of the three calls ends in requestPrice.
            updateStationViews(pendingEvent.getStation(), pendingEvent.getNStation(), 1);
            updateStationViews(pendingEvent.getStation(), pendingEvent.getNStation(), 2);
            updateStationViews(pendingEvent.getStation(), pendingEvent.getNStation(), 3);
        }

        // Every listed view routes its taps to onClickEffective through CommonUtils.
        CommonUtils.setOnClick(startStationLl, this);
        CommonUtils.setOnClick(endStationLl, this);
        CommonUtils.setOnClick(startStationTimeLl, this);
        CommonUtils.setOnClick(endStationTimeLl, this);
        CommonUtils.setOnClick(submitBtn, this);
        CommonUtils.setOnClick(redPicketIv, this);
        CommonUtils.setOnClick(phoneLl, this);
        CommonUtils.setOnClick(rightLl, this);
        CommonUtils.setOnClick(leftLl, this);
        CommonUtils.setOnClick(cityLl, this);
        CommonUtils.setOnClick(priceDetailLL, this);
        CommonUtils.setOnClick(tipDelContract_ll, this);

    }

    /**
     * Computes default pickup and return times from the current time and writes both as text into
     * the labels and orderForm. In a preset route with an nStation and a station time limit, the
     * limit, rounded up to whole minutes, can only raise minimumConsumption. Example with the
     * defaults: at 10:02 with leadMinutes 15 and minimumConsumption 30, pickup uses 10:17 and
     * return uses 10:47, each shown as the picker's default text for that instant.
     */
    private void updateTimeDefaults() {
        if (pendingEvent != null && pendingEvent.getStation().getTimeLimit() != null) {
            Double time = pendingEvent.getStation().getTimeLimit();
            if (pendingEvent.getNStation() != null) {
                // The limit in whole minutes, rounded up: 45.0 gives 45 and 45.5 gives 46.
                int t = (int) Math.ceil(time);
                // Only raises the minimum: a limit of 20 leaves 30 in place, while a limit of 45.5
                // sets 46.
                if (t > minimumConsumption) {
                    minimumConsumption = t;
                }
            }
        }
        //默认开始时间添加15分钟
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, leadMinutes);
        // Passing the same instant as both bounds makes the picker's default text describe exactly
        // that instant.
        TimeRangePicker timePicker = new TimeRangePicker(activity, now.getTimeInMillis(), now.getTimeInMillis(), maxDays, timeParticleSize);
        String startTimeTxt = timePicker.getDefaultText();
        startStationTimeTv.setText(startTimeTxt);
        //单次计费最小时长
        now.add(Calendar.MINUTE, minimumConsumption);
        // now already carries the lead minutes, so the return instant is now plus leadMinutes plus
        // minimumConsumption.
        timePicker = new TimeRangePicker(activity, now.getTimeInMillis(), now.getTimeInMillis(), maxDays, timeParticleSize);
        String endTimeTxt = timePicker.getDefaultText();
        endStationTimeTv.setText(endTimeTxt);
        // orderForm keeps the formatted strings; submitOrder and showTimePicker later turn them
        // back into milliseconds with CommonUtils.parseTime.
        orderForm.setLeaveTime(startTimeTxt);
        orderForm.setArriveTime(endTimeTxt);
        timeDisLl.setVisibility(View.VISIBLE);
        timeDisTv.setText(CommonUtils.formatTimeRange(this, startTimeTxt, endTimeTxt));
    }

    /**
     * Always returns false, so showRedPacketPrompt always goes through showEmpty and never opens
     * the guide screen.
     */
    private boolean shouldDelayNavigation() {
        return false;
    }

    /**
     * Runs on every return to the screen. In a preset route it schedules background timers that
     * adjust the contract strip once the contract list has had time to load; it then reloads
     * orders, products and contracts for a logged-in user and, without a preset route, checks GPS
     * and location permissions.
     */
    @Override
    public void onResume() {
        // Re-read from the launch extras on each resume and compared with the codes "101" and "0"
        // below and in showPriceData.
        specialLineType = getIntent().getExtras().getString("isSpecialLine");
        if (pendingEvent != null && pendingEvent.getNStation() != null) {
            // For any line type other than "101", a timer disables every contract cell 500 ms
            // later, so the preset route cannot be paired with a freely chosen contract.
            if (!specialLineType.equals("101")) {
                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        int contractSize = contractAdapter.getContracts().size();
                        contractAdapter.disableClicksBefore(contractSize);
                    }
                };
                Timer timer1 = new Timer();
                timer1.schedule(task1, 500);
            }

            // Two seconds later this task searches the loaded contracts for the one named by the
            // preset station: service product ids are compared when the line type is "0" and
            // contract ids otherwise, and the first match wins.
            TimerTask task2 = new TimerTask() {
                @Override
                public void run() {
                    if (contractAdapter.getContracts() != null) {
                        String sourceStr;
                        if (specialLineType.equals("0")) {
                            sourceStr = pendingEvent.getStation().getServiceProductId();
                        } else {
                            sourceStr = pendingEvent.getStation().getContractId();
                        }
                        // The loop runs over contractCount, the number of server contracts counted
                        // in showContracts, so padding product cells appended after them are never
                        // compared.
                        int contractSize = contractCount;
                        for (int i = 0; i < contractSize; i++) {
                            String originStr = null;
                            if (specialLineType.equals("0")) {      //产品id合同id区分
                                originStr = contractAdapter.getContracts().get(i).getServiceProduct().getServiceProductId();
                            } else {
                                originStr = contractAdapter.getContracts().get(i).getContractId();
                            }
                            // Entries with a null id on either side are skipped instead of
                            // matched.
                            if (originStr != null && sourceStr != null)
                                if (sourceStr.equals(originStr)) {
                                    contractMatched = true;
                                    selectedContractIndex = i;  //保存合同序号
                                    selectedIndexes.add(selectedContractIndex);
                                    break;
                                }
                        }
                        // Cell selection is posted to the UI thread, and the index is reset to -1
                        // afterwards so a later run of this task does not repeat the selection.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (selectedContractIndex != -1) {
                                    contractAdapter.selectItem(selectedContractIndex);   //设置选中
                                    selectedContractIndex = -1;
                                }
                            }
                        });
                    }
                }
            };
            Timer timer2 = new Timer();
            timer2.schedule(task2, 2000);
        }
        // Cleared before orders are reloaded so showOrders may jump straight into a single running
        // order; onPause sets it again to stop such jumps while the screen is hidden.
        paused = false;
        super.onResume();
        // Orders and products are refreshed on every resume for a logged-in user, and onStart2
        // reloads the contracts.
        if (TTApplication.getInstance().isLoggedIn()) {
            presenter.loadServiceOrders(TTApplication.getInstance().getLoginUserId());
            presenter.loadServiceProducts(TTApplication.getInstance().getLoginUserId());
        }
        onStart2();
        if (pendingEvent == null) {
            // The GPS check waits two seconds after resume and builds the tip only while tipPopup
            // is still null.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!PermissionHelper.isGpsEnabled(HomeActivity.this) && tipPopup == null) {
                        tipPopup = new MsgTipPopupWindow(HomeActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 设置跳转GPS的界面Intent
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Opens the system location settings with locationRequestCode.
                                startActivityForResult(intent, locationRequestCode);
                                tipPopup.dismiss();
                            }
                        });
                        tipPopup.toggleWithMessage(rootView, getString(R.string.gps_tip_text));
                    }
                }
            }, 2000);

            // The permission request runs on every resume outside preset mode; location tracking
            // starts only when every requested permission is granted.
            PermissionHelper.requestLocationAndStoragePermission(this, new PermissionCallback() {
                @Override
                public void onResult(boolean pAllGranted) {
                    if (pAllGranted) {
                        //定位服务初始化
                        TTApplication.getInstance().startLocation();
                    }
                }
            });
        }
    }

    /**
     * 读取启动参数
     */
    private void readIntent() {
        // Reads the launch extras: a reopen_app flag that opens the message screen first, and an
        // optional serialized SelStationEvent stored in pendingEvent.
        Intent intent = getIntent();
        if (intent != null) {
            boolean reopenApp = intent.getExtras().getBoolean("reopen_app", false);
            if (reopenApp) {
                Navigator.startMessageActivity(this);
            }
            // A missing "event" extra leaves pendingEvent null, which selects the normal mode
            // everywhere else in this class.
            pendingEvent = (SelStationEvent) intent.getExtras().getSerializable("event");
        }
    }

    @Override
    public void onPause() {
        // Marking the screen paused stops showOrders from navigating; location updates and the
        // presenter's timer task are also stopped while hidden.
        super.onPause();
        paused = true;
        TTApplication.getInstance().pauseLocation();
        presenter.stopTimerTask();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its own state into the same bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first so that late results do not call back into a destroyed
        // screen; location and share resources are then released, and views are unbound after the
        // superclass teardown.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext((Context) null);
        }
        TTApplication.getInstance().releaseLocationService();
        UMShareAPI.get(this).release();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the UI component from the application component and injects this activity, which
        // is how presenter gets its value.
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true, opting this screen into the event bus handling of its base class.
        return true;
    }

    /**
     * Applies a station choice to the labels and orderForm: type 1 is the start, type 2 the end,
     * and type 3 sets both from a preset route. For types 1 and 2 a non-null nStation replaces the
     * station name with nStation's address and stores nStation's coordinates, while the station id
     * still comes from station; without nStation the coordinates are cleared to null. Every call
     * re-evaluates the submit button and requests a new price.
     */
    private void updateStationViews(Station station, Station nStation, int type) {
        if (type == 1) {
            if (nStation != null) {
                startStationTv.setVisibility(View.GONE);
                startAddrTv.setVisibility(View.VISIBLE);
                startAddrTv.setText(nStation.getAddress());
                orderForm.setoLat(String.valueOf(nStation.getLat()));
                orderForm.setoLon(String.valueOf(nStation.getLon()));
            } else {
                startStationTv.setVisibility(View.VISIBLE);
                startStationTv.setText(station.getStationName());
                startAddrTv.setVisibility(View.VISIBLE);
                startAddrTv.setText(station.getAddress());
                orderForm.setoLat(null);
                orderForm.setoLon(null);
            }
            orderForm.setOriginalStationId(station.getStationId());
        } else if (type == 2) {
            if (nStation != null) {
                endStationTv.setVisibility(View.GONE);
                endAddrTv.setVisibility(View.VISIBLE);
                endAddrTv.setText(nStation.getAddress());
                orderForm.setdLat(String.valueOf(nStation.getLat()));
                orderForm.setdLon(String.valueOf(nStation.getLon()));
            } else {
                endStationTv.setVisibility(View.VISIBLE);
                endStationTv.setText(station.getStationName());
                endAddrTv.setVisibility(View.VISIBLE);
                endAddrTv.setText(station.getAddress());
                orderForm.setdLat(null);
                orderForm.setdLon(null);
            }
            orderForm.setDestinationStationId(station.getStationId());
        } else if (type == 3) {
            if (nStation != null) {
                startStationLl.setEnabled(false);
                startStationTv.setVisibility(View.VISIBLE);
                startStationTv.setText(station.getStationName());
                startAddrTv.setVisibility(View.VISIBLE);
                startAddrTv.setText(station.getAddress());
                endStationLl.setEnabled(false);
                endStationTv.setVisibility(View.VISIBLE);
                endStationTv.setText(nStation.getStationName());
                endAddrTv.setVisibility(View.VISIBLE);
                endAddrTv.setText(nStation.getAddress());
                orderForm.setoLat(String.valueOf(station.getLat()));
                orderForm.setoLon(String.valueOf(station.getLon()));
                orderForm.setdLat(String.valueOf(nStation.getLat()));
                orderForm.setdLon(String.valueOf(nStation.getLon()));
                orderForm.setOriginalStationId(station.getStationId());
                orderForm.setDestinationStationId(nStation.getStationId());

                tipContractLl.setVisibility(View.GONE);
            }
        }
        //起终点都已选择时才可提交
        if (orderForm.getOriginalStationId() != null && !orderForm.getOriginalStationId().equals("") && orderForm.getDestinationStationId() != null && !orderForm.getDestinationStationId().equals("")) {
            // Example: with an origin id set but a null or empty destination id the button is
            // disabled, and it becomes enabled once both ids are non-empty.
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
        // requestPrice does nothing until a city has been selected.
        requestPrice();
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            // Submission begins with the auth-type lookup; showAuthTypes decides whether the order
            // may proceed.
            case R.id.submit_btn:
                //首先验证是否已登录，再验证实名制。
                if (Navigator.checkLoggedIn(activity)) {
                    //请求验证
                    presenter.loadUserAuthType(TTApplication.getInstance().getLoginUserId());
                }
                break;
            case R.id.start_station_ll:
                // The map screen receives the form, the side being chosen (1 start, 2 end), the
                // city list and the index of the selected city.
                Navigator.startStationMapActivity(this, orderForm, 1, areas, findSelectedAreaIndex());
                break;
            case R.id.end_station_ll:
                Navigator.startStationMapActivity(this, orderForm, 2, areas, findSelectedAreaIndex());
                break;
            case R.id.start_station_time_ll:
                showTimePicker(R.id.start_station_time_ll);
                break;
            case R.id.end_station_time_ll:
                showTimePicker(R.id.end_station_time_ll);
                break;
            case R.id.tip_del_contract_ll:
                tipContractLl.setVisibility(View.GONE);
                break;
            case R.id.phone_ll:
                Navigator.callPhone(this, getString(R.string.phone_no_text));
                break;
            case R.id.price_detail_ll:
                Navigator.startWebActivity(activity, getString(R.string.price_detail_text), ServerConfig.htmlUrl + "priceDetail.html");
                break;
            case R.id.red_picket_iv:
                Navigator.startServiceProductListActivity(activity);
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.right_ll:
                Navigator.startPersonalActivity(activity, areas, findSelectedAreaIndex());
                break;
            case R.id.city_ll:
                //添加起始站时禁止选择城市
                if (pendingEvent == null || pendingEvent.getNStation() == null) {
                    if (areas.size() == 0) {
                        presenter.loadOrgAreas(true);
                    } else if (areas.size() > 0) {
                        showCityPopup(view);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the city list under the city label and flips the arrow up; dismissing the popup flips
     * it back down.
     */
    private void showCityPopup(View view) {
        if (cityPopup == null) {
            List<String> citys = new ArrayList<>();
            for (OrgAreaInfo info : areas) {
                citys.add(info.getAreaName());
            }
            // The popup spans the full screen width and half the screen height.
            cityPopup = new StringPopupWindow(this,
                    screenWidth, screenHeight / 2, citys, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped row index is used both to pick from areas and as the order
                    // adapter's mode.
                    selectedArea = areas.get(i);
                    orderAdapter.setMode(i);
                    cityTv.setText(selectedArea.getAreaName());
                    cityPopup.dismiss();
                    // Switching city reloads vehicle types and contracts for that city.
                    refreshCityData();
                }
            });
            cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cityArrowIv.setImageResource(R.drawable.nav_arrow_down);
                }
            });
        }
        cityArrowIv.setImageResource(R.drawable.nav_arrow_up);
        // Shifts the popup by one third of the screen width minus the city label width; for a 1080
        // px screen and a 200 px label that is 360 - 200 = 160 px.
        cityPopup.toggleWithXOffset(view, screenWidth / 3 - cityLl.getWidth());
    }

    /**
     * Opens a time picker for pickup or return. The earliest bound is now for pickup and now plus
     * minimumConsumption for return, and the second bound starts equal to it and takes the already
     * chosen time when that time is not earlier. Example at 10:00 with a 30-minute minimum: a
     * chosen return of 11:00 gives 10:30 and 11:00, while a chosen return of 10:15 gives 10:30 for
     * both.
     */
    private void showTimePicker(final int viewId) {
        String title = getString(R.string.sampleText);
        long min = Calendar.getInstance().getTimeInMillis();
        long max = min;
        if (viewId == R.id.start_station_time_ll) {
            title = getString(R.string.take_car_time_err_text);
            if (orderForm.getLeaveTime() == null || orderForm.getLeaveTime().equals("")) {
                //不做处理，读取默认时间
            } else {
                long timeInMillis = CommonUtils.parseTime(orderForm.getLeaveTime());//已选的取车时间
                if (min > timeInMillis) {//比较日历和日程表时间
                    //则仍使用日历当前时间
                } else {
                    //改为使用日程表时间
                    max = timeInMillis;
                }
            }
        } else if (viewId == R.id.end_station_time_ll) {
            title = getString(R.string.return_car_time_err_text);
            Calendar now = Calendar.getInstance();
            now.add(Calendar.MINUTE, minimumConsumption);
            min = now.getTimeInMillis();
            max = min;
            if (orderForm.getArriveTime() == null || orderForm.getArriveTime().equals("")) {
                //不做处理，读取默认时间
            } else {
                long timeInMillis = CommonUtils.parseTime(orderForm.getArriveTime());
                if (min > timeInMillis) {
                    //则仍使用日历当前时间
                } else {
                    //改为使用日程表时间
                    max = timeInMillis;
                }
            }
        }

        TimeRangePicker timePicker = new TimeRangePicker(HomeActivity.this, title, min, max, maxDays, timeParticleSize, new PickerListener() {
            @Override
            public void onPicked(PickerResult pickerResult) {
                // Picking a pickup time also resets the return to pickup plus minimumConsumption,
                // overwriting any return chosen earlier; 14:00 with a 30-minute minimum sets the
                // return to 14:30.
                if (viewId == R.id.start_station_time_ll) {
                    startStationTimeTv.setText(pickerResult.getText());
                    orderForm.setLeaveTime(pickerResult.getText());
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTimeInMillis(CommonUtils.parseTime(pickerResult.getText()));
                    endTime.add(Calendar.MINUTE, minimumConsumption);
                    endStationTimeTv.setText(CommonUtils.formatTime(endTime.getTimeInMillis()));
                    orderForm.setArriveTime(CommonUtils.formatTime(endTime.getTimeInMillis()));
                } else if (viewId == R.id.end_station_time_ll) {
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTimeInMillis(CommonUtils.parseTime(pickerResult.getText()));
                    Calendar startTime = Calendar.getInstance();
                    startTime.setTimeInMillis(CommonUtils.parseTime(orderForm.getLeaveTime()));
                    // A return time is accepted only when it is at least minimumConsumption
                    // minutes after the stored pickup; 30 minutes means 1,800,000 ms, and a
                    // shorter span only shows a toast and keeps the previous return.
                    if (endTime.getTimeInMillis() - startTime.getTimeInMillis() >= minimumConsumption * 60 * 1000) {
                        endStationTimeTv.setText(pickerResult.getText());
                        orderForm.setArriveTime(pickerResult.getText());
                    } else {
                        ToastUtil.showToast(String.format(getString(R.string.time_sel_err_text), minimumConsumption));
                    }
                }
                // The duration label is recomputed from the stored texts after either kind of
                // pick, including a rejected return.
                timeDisTv.setText(CommonUtils.formatTimeRange(activity, orderForm.getLeaveTime(), orderForm.getArriveTime()));
            }
        });
        timePicker.show();
    }

    /**
     * Validates orderForm in a fixed order and shows a toast for the first failed check: origin,
     * pickup time, destination, return time, a service type not equal to -1, return after pickup,
     * pickup after the current time, then the minimum duration. The order goes to
     * presenter.submitReOrder only when every check passes.
     */
    private void submitOrder() {
        if (Navigator.checkLoggedIn(this)) {
            orderForm.setUserId(TTApplication.getInstance().getLoginUserId());
            if (orderForm.getOriginalStationId() == null || orderForm.getOriginalStationId().equals("")) {
                ToastUtil.showToast(R.string.sel_start_station_text);
            } else if (orderForm.getLeaveTime() == null || orderForm.getLeaveTime().equals("")) {
                ToastUtil.showToast(R.string.sel_start_time_text);
            } else if (orderForm.getDestinationStationId() == null || orderForm.getDestinationStationId().equals("")) {
                ToastUtil.showToast(R.string.sel_end_station_text);
            } else if (orderForm.getArriveTime() == null || orderForm.getArriveTime().equals("")) {
                ToastUtil.showToast(R.string.sel_end_time_text);
            } else if (orderForm.getServiceType() == -1) {
                ToastUtil.showToast(R.string.sel_ser_type_text);
            } else if (CommonUtils.parseTime(orderForm.getArriveTime()) <= CommonUtils.parseTime(orderForm.getLeaveTime())) {
                ToastUtil.showToast(R.string.time_err_text);
            } else if (CommonUtils.parseTime(orderForm.getLeaveTime()) <= CommonUtils.parseTime(CommonUtils.formatTime(Calendar.getInstance().getTimeInMillis()))) {
                ToastUtil.showToast(R.string.time_err3_text);
            } else if (CommonUtils.parseTime(orderForm.getArriveTime()) - CommonUtils.parseTime(orderForm.getLeaveTime()) < minimumConsumption * 60 * 1000L) {
                ToastUtil.showToast(String.format(getString(R.string.time_err2_text), minimumConsumption));
            } else {
                presenter.submitReOrder(orderForm);
            }
        }
    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void showContracts(List<ContractInfo> contracts) {
        contractCount = contracts.size();
        //重置选中的数据
        selectedContract = null;
        orderForm.setContractId(null);
        if (contracts != null && contracts.size() > 0) {
            // this.contracts keeps only the server contracts, copied before padding;
            // ensureContractThenSubmit scans this copy for a real contract.
            this.contracts.clear();
            this.contracts.addAll(contracts);
            long tip = 100000000000000L;
            // The strip always shows at least three cells: with one contract, two product entries
            // with ids 100000000000000 and 100000000000001 are appended to the list handed to the
            // adapter.
            if (contracts.size() < 3) {
                //如果合同的数目少于3，则用商品补齐
                int count = 3 - contracts.size();
                for (int i = 0; i < count; i++) {
                    ContractInfo newInfo = new ContractInfo();
                    newInfo.setProduct(true);
                    newInfo.setContractId(String.valueOf(tip));
                    contracts.add(newInfo);
                    tip += 1;
                }
            }
            contractAdapter.setContracts(contracts);
        } else {
            //如果没有返回的合同，则设置3个虚拟商品
            this.contracts.clear();
            // An empty or missing server list leaves this.contracts empty and shows three product
            // placeholders.
            addPlaceholderContracts();
        }
    }


    /**
     * Index found by onResume's matching task, with -1 meaning there is nothing to select.
     */
    private int selectedContractIndex = -1;     //选中合同序号
    /**
     * Number of server contracts from the latest showContracts call, not counting padding.
     */
    private int contractCount;      //合同列表大小
    /**
     * Line type read from the launch extras on each resume, with "100" as the starting value.
     */
    private String specialLineType = "100";      //专线类型
    /**
     * Collects every index matched by onResume's delayed contract search.
     */
    List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Set to true once onResume's delayed search finds the preset contract.
     */
    boolean contractMatched = false;        //是否已经成功匹配合同

    /**
     * Hands the adapter three product cells whose ids count up from 100000000000000, so the strip
     * is never empty; contractAdapter must already exist when this runs.
     */
    private void addPlaceholderContracts() {
        long tip = 100000000000000L;
        ArrayList<ContractInfo> contractInfos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ContractInfo newInfo = new ContractInfo();
            newInfo.setProduct(true);
            newInfo.setContractId(String.valueOf(tip));
            contractInfos.add(newInfo);
            tip += 1;
        }
        contractAdapter.setContracts(contractInfos);
    }

    @Override
    public void showLocation(AMapLocation aMapLocation) {
    }

    /**
     * Refills the order panel from the server list. The list is cleared and the indicator updated
     * first, so an empty result hides the panel; a non-empty result shrinks the vehicle pager to
     * make room. With exactly one order on a visible screen it opens that order directly;
     * otherwise a pendingOrderId set by showError opens the order list at that order.
     */
    @Override
    public void showOrders(List<ServiceOrder> orders) {
        this.orders.clear();
        orderAdapter.notifyDataSetChanged();
        orderPageIndicator.setCount(this.orders.size());
        // Without orders the vehicle pager and its container use the taller y340 and y430
        // dimensions; with orders they use y237 and y327.
        if (orders == null || orders.size() == 0) {
            orderRl.setVisibility(View.GONE);
            serviceViewPager.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y340));
            serviceTypeRl.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y430));
            serviceTypeAdapter.notifyDataSetChanged();
        } else {
            orderRl.setVisibility(View.VISIBLE);
            serviceViewPager.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y237));
            serviceTypeRl.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y327));
            serviceTypeAdapter.notifyDataSetChanged();
            // At most maxDisplayOrders orders are kept; from 7 orders the first 5 are shown.
            if (orders.size() > maxDisplayOrders) {
                for (int i = 0; i < maxDisplayOrders; i++) {
                    this.orders.add(orders.get(i));
                }
            } else {
                this.orders.addAll(orders);
            }
            orderAdapter.notifyDataSetChanged();
            orderPageIndicator.setCount(this.orders.size());
            // The paused check stops a reload that lands while another screen is on top from
            // launching the order screen again.
            if (this.orders.size() == 1 && !paused) {//加状态控制，避免多次调用跳转
                //如果只有一个服务订单，则直接跳转到服务明细页
                if (redPacketDialog != null) redPacketDialog.dismiss();
                Navigator.startOrderExeListActivity(this, this.orders, 0, areas, findSelectedAreaIndex());
                pendingOrderId = null;
            } else if (pendingOrderId != null) {
                // Falls back to index 0 when pendingOrderId matches none of the displayed orders.
                int index = 0;
                for (int i = 0, size = this.orders.size(); i < size; i++) {
                    if (this.orders.get(i).getServiceOrderId().equals(pendingOrderId)) {
                        index = i;
                        break;
                    }
                }
                Navigator.startOrderExeListActivity(this, this.orders, index, areas, findSelectedAreaIndex());
                pendingOrderId = null;
            }
        }
    }

    /**
     * Keeps the order id and reloads the orders, so that showOrders can open the order list at
     * that order.
     */
    @Override
    public void showError(String pOrderId) {
        pendingOrderId = pOrderId;
        presenter.loadServiceOrders(TTApplication.getInstance().getLoginUserId());
    }

    /**
     * Status 1301 shows the signing-failure popup; any other status goes on to the route screen
     * with the returned orders and the chosen contract id.
     */
    @Override
    public void showReOrderCount(ArrayList<ReOrderInfo> reOrders, int useServiceState) {
        if (useServiceState == 1301) {
            showSignFailPopup(useServiceState, null);
        } else {
            Navigator.startDriveRouteActivity(this, reOrders, orderForm.getContractId());
        }
    }

    /**
     * 获取所选城市的索引
     */
    private int findSelectedAreaIndex() {
        int index = 0;
        for (int i = 0, size = areas.size(); i < size; i++) {
            if (areas.get(i).getOrgId().equals(selectedArea.getOrgId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 显示押金状态提示
     */
    @Override
    public void showStatus(int status) {
        if (statePopup == null) {
            statePopup = new StatePopupWindow(activity,
                    R.layout.refund_deposit_success_dialog,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.startPayDepositActivity(HomeActivity.this, areas, findSelectedAreaIndex());
                            statePopup.dismiss();
                        }
                    }
            );
        }
        if (status == 1201 || status == 1203) {
            statePopup.showState(
                    R.drawable.ic_pop_fail,
                    getString(R.string.no_deposit_msg1_text),
                    getString(R.string.no_deposit_btn_text));
        } else {
            statePopup.showState(
                    R.drawable.ic_pop_fail,
                    String.format(getString(R.string.no_deposit_msg2_text), selectedArea.getAreaName()),
                    getString(R.string.no_deposit_btn_text));
        }
        statePopup.toggle(rootView);
    }

    @Override
    public void showAuthTypes(List<UserAuthType> authTypes) {
        this.authTypes = authTypes;
        for (UserAuthType type : authTypes) {
            if (type != null && type.getAuthType() == 8) {
                switch (type.getStatus()) {
                    case 0:
                        break;
                    case 1:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthActivity(activity, type);
                        break;
                    case 2:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthStatusActivity(activity, type);
                        break;
                    case 3:
                        ensureContractThenSubmit();
                        break;
                    case 4:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthStatusActivity(activity, type);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        //用户信息
        if (info.getPinCodeStatus() == 1) {
            ensureContractThenSubmit();
        } else {
            Navigator.startPinCodeActivity(activity, R.layout.activity_home);
        }
    }

    /**
     * Decides whether to pause submission for the optional-contract tip. Outside a preset route,
     * with no contract chosen while the user has a real contract, the first attempt only shows the
     * tip and clears showContractTip, so the next attempt submits without a contract. In every
     * other case the order is submitted at once.
     */
    private void ensureContractThenSubmit() {
        if (orderForm.getContractId() == null && (pendingEvent == null || pendingEvent.getNStation() == null)) {
            boolean isChannelContract = false;
            for (ContractInfo contract : contracts) {
                if (!contract.isProduct()) {
                    isChannelContract = true;
                    break;
                }
            }
            if (isChannelContract) {
                if (showContractTip) {
                    showContractTip = false;
                    if (pendingEvent == null || pendingEvent.getNStation() == null) {
                        tipContractLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    submitOrder();
                }
            } else {
                submitOrder();
            }
        } else {
            submitOrder();
        }
    }

    /**
     * Builds the popup once, with a close button labelled as the signing-failure action; status
     * 1302 shows one message and every other status shows another.
     */
    private void showSignFailPopup(int status, String message) {
        if (signFailPopup == null) {
            signFailPopup = new MsgTipPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signFailPopup.dismiss();
                }
            });
            signFailPopup.getActionBtn().setText(R.string.sign_fail_btn_text);
        }
        if (status == 1302) {
            signFailPopup.toggleWithMessage(rootView, getString(R.string.no_sp3_text));
        } else {
            signFailPopup.toggleWithMessage(rootView, getString(R.string.no_sp2_text));
        }
    }

    @Override
    public void showVehicle(NumberHolder holder) {

    }

    @Override
    public void reloadOrders() {
        presenter.loadServiceOrders(TTApplication.getInstance().getLoginUserId());
    }

    /**
     * 展示升级提示框
     */
    @Override
    public void showVersion(VersionInfoResp info) {
        versionUpdater.showVersionDialog(this, info, false, dialogWidth, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionUpdater.download(HomeActivity.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionUpdater.install(HomeActivity.this);
            }
        });
    }

    @Override
    public void showRedPacketPrompt() {
        //展示红包信息
        redPacketReady = true;
        if (shouldDelayNavigation()) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Navigator.startGuideActivity(activity);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, 1000);
        } else {
            //显示红包提示框
            showEmpty();
        }
    }

    @Override
    public void showVehicleTypes(List<VehicleTypeInfo> vehicleTypeInfos) {
        if (vehicleTypeInfos != null && vehicleTypeInfos.size() > 0) {
            vehicleTypes.clear();
            for (VehicleTypeInfo info : vehicleTypeInfos) {
                if (info.getResourceType() == 1) {
                    vehicleTypes.add(info);
                }
            }
            if (vehicleTypes.size() > 0) {
                serviceTypeAdapter.setVehicleTypes(vehicleTypes);
                // The tab view is attached after the adapter holds the types so that it creates
                // one tab per type.
                serviceTabView.setViewPager(serviceViewPager);
                selectedVehicleType = vehicleTypes.get(0);
                orderForm.setServiceType(selectedVehicleType.getServiceType());
                if (selectedVehicleType.getTimeParticleSize() > 0) {
                    timeParticleSize = selectedVehicleType.getTimeParticleSize();
                }
                if (selectedVehicleType.getMinimumConsumption() > 0) {
                    minimumConsumption = selectedVehicleType.getMinimumConsumption();
                }
                updateTimeDefaults();
                requestPrice();
            }
        }
    }

    @Override
    public void showRoute(SelStationEvent event) {
        if (event.getStation() != null) {
            updateStationViews(event.getStation(), event.getNStation(), event.getType());
        }
    }

    @Override
    public void showRedPackets(List<RedPacketInfo> redPackets) {
        this.redPackets = redPackets;
        redPicketIv.setVisibility(View.GONE);
        showRedPacketDialog();
    }

    @Override
    public void showEmpty() {
        if (redPackets == null) {
            presenter.loadRedPackets(TTApplication.getInstance().getLoginUserId());
        } else {
            showRedPacketDialog();
        }
    }

    /**
     * 展示红包
     */
    public void showRedPacketDialog() {
        try {
            if (pendingEvent == null) {
                if (redPacketReady && redPackets != null && redPackets.size() > 0) {
                    if (redPacketDialog == null) {
                        redPacketDialog = new RedPacketDialog(activity, redPackets, new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                redPacketDialog.stopBanner();
                                loadRedPacketIcon();
                            }
                        });
                    }
                    redPacketDialog.show(rootView);
                    // Clearing the flag keeps repeated calls from reopening the dialog until
                    // showRedPacketPrompt sets it again.
                    redPacketReady = false;
                }
            } else {
                if (redPackets != null && redPackets.size() > 0) {
                    redPacketReady = false;
                    loadRedPacketIcon();
                }
            }
        } catch (Exception pE) {
        }
    }

    /**
     * Shows the red packet icon as an animated GIF, with both the memory cache and the disk cache
     * turned off for this load.
     */
    private void loadRedPacketIcon() {
        redPicketIv.setVisibility(View.VISIBLE);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        com.bumptech.glide.Glide.with(this).asGif().apply(requestOptions)
                .load(Integer.valueOf(R.drawable.red_picket))
                .into(redPicketIv);
    }

    @Override
    public void showRetry() {
        if (TTApplication.isNetworkAvailable()) {
            //加载版本信息
            if (!versionChecked) {
                versionChecked = true;
                if (pendingEvent == null) {
                    versionUpdater.checkUpdate(this, false);
                    presenter.checkVersion();
                } else {
                    showRedPacketPrompt();
                }

            }
            if (areas == null || areas.size() == 0) {
                presenter.loadOrgAreas(false);
            }
        }
        uploadPendingLogs();
    }

    @Override
    public void showComplete() {
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        orderPageIndicator.setCount(orders.size());
        orderRl.setVisibility(View.GONE);
        serviceViewPager.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y340));
        serviceTypeRl.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.y430));
        serviceTypeAdapter.notifyDataSetChanged();
        addPlaceholderContracts();
    }

    @Override
    public void onRefresh() {
        //加载合同列表
        onStart2();
        //刷新商品列表
        presenter.loadServiceProducts(TTApplication.getInstance().getLoginUserId());
        //刷新进行中的订单列表
        presenter.loadServiceOrders(TTApplication.getInstance().getLoginUserId());
    }

    /**
     * 处理本地保存的操作日志
     */
    private void uploadPendingLogs() {
        List<BltOptLog> logs = BltOptLog.listAll(BltOptLog.class);
        if (logs != null && logs.size() > 0) {
            for (BltOptLog log : logs) {
                presenter.deleteOptLog(log);
            }
        }
    }

    @Override
    public void onStart2() {
        if (TTApplication.getInstance().isLoggedIn()) {
            if (selectedArea == null) {
                presenter.loadContracts(TTApplication.getInstance().getLoginUserId(),
                        String.valueOf(2), null);
            } else {
                presenter.loadContracts(TTApplication.getInstance().getLoginUserId(),
                        String.valueOf(2), selectedArea.getAreaId());
            }
        }
    }

    @Override
    public void showOrgAreas(ArrayList<OrgAreaInfo> pOrgAreaInfos, boolean showPopup) {
        areas.clear();
        //如果定位数据可用，则自动切换城市
        if (pOrgAreaInfos != null && pOrgAreaInfos.size() > 0) {
            areas.addAll(pOrgAreaInfos);
            orderAdapter.setOrgAreaList(areas);
            String locAreaName = "";
            if (TTApplication.getInstance().getLocation() != null) {
                locAreaName = TTApplication.getInstance().getLocation().getCity();
            }
            boolean isLocationAreaExist = false;
            boolean isDefAreaExist = false;
            int ti = 0;
            for (OrgAreaInfo info : areas) {
                if (locAreaName.equals(info.getAreaName())) {
                    //如果定位城市在服务区，则切换到此城市
                    selectedArea = info;
                    orderAdapter.setMode(ti);
                    cityTv.setText(selectedArea.getAreaName());
                    isLocationAreaExist = true;
                }
                ti++;
            }
            if (!isLocationAreaExist) {
                int i = 0;
                for (OrgAreaInfo info : areas) {
                    if (info.getAreaName().equals(getString(R.string.def_city))) {
                        selectedArea = info;
                        orderAdapter.setMode(i);
                        cityTv.setText(selectedArea.getAreaName());
                        isDefAreaExist = true;
                    }
                    i++;
                }
                if (!isDefAreaExist) {
                    //如果没有默认城市，则选择第一个
                    selectedArea = pOrgAreaInfos.get(0);
                    orderAdapter.setMode(0);
                    cityTv.setText(selectedArea.getAreaName());
                }
            }
        }
        // Runs even for an empty list, in which case the loads use the previous selectedArea or
        // null.
        refreshCityData();
        if (showPopup && areas.size() > 0) {
            showCityPopup(cityLl);
        }
    }

    @Override
    public void showPriceData(BasePriceDataResp basePriceDataResp) {
        if (basePriceDataResp != null) {
            price1Tv.setVisibility(View.VISIBLE);
            if (basePriceDataResp.getTimeRatio() <= 0) {
                price1Tv.setText(String.format(getString(R.string.price3_text), getString(R.string.price_def_text)));
                price3Tv.setText(String.format(getString(R.string.price2_text), getString(R.string.price_def_text)));
                price1Ll.setVisibility(View.GONE);
                price1Tv.setVisibility(View.GONE);
                price2Tv.setText(R.string.price_def_text);
                price2Ll.setVisibility(View.GONE);
            } else {
                price1Ll.setVisibility(View.VISIBLE);
                if (basePriceDataResp.getTimePrice() > 0) {
                    price1Tv.setVisibility(View.VISIBLE);
                    price1Tv.setText(String.format(getString(R.string.price3_text), CommonUtils.formatPrice(basePriceDataResp.getTimePrice())));
                } else {
                    price1Tv.setText(String.format(getString(R.string.price3_text), getString(R.string.price_def_text)));
                    price1Tv.setVisibility(View.GONE);
                }
                if (basePriceDataResp.getMileagePrice() > 0) {
                    price3Tv.setVisibility(View.VISIBLE);
                    price3Tv.setText(String.format(getString(R.string.price2_text), CommonUtils.formatPrice(basePriceDataResp.getMileagePrice())));
                } else {
                    price3Tv.setText(String.format(getString(R.string.price2_text), getString(R.string.price_def_text)));
                    price3Tv.setVisibility(View.GONE);
                }
                price2Tv.setText(CommonUtils.formatPrice(basePriceDataResp.getTimeRatio()));
                price2Ll.setVisibility(View.VISIBLE);
            }
        }

        if (!specialLineType.equals("101")) {
            if (pendingEvent != null && pendingEvent.getNStation() != null) {
                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        int contractSize = contractAdapter.getContracts().size();
                        contractAdapter.disableClicksBefore(contractSize);
                    }
                };
                Timer timer1 = new Timer();
                timer1.schedule(task1, 200);
            }
        }

    }

    @Override
    public void showCount(int count) {
        orderViewPager.setCurrentItem(count);
    }

    @Override
    public void showStatusMessage(int statusCode, String message) {            //显示签署失败的提示
        showSignFailPopup(statusCode, message);
    }

    @Override
    public void showProducts(List<ServiceProduct> products) {
        serviceProducts.clear();
        if (products != null && products.size() > 0) {
            serviceProducts.addAll(products);
        }
    }

    @Override
    public void onStop2() {
        finish();
    }

    /**
     * Loads vehicle types and contracts for the selected city, using null when none is selected
     * yet.
     */
    private void refreshCityData() {
        //加载对应城市可用车辆
        if (selectedArea != null) {
            presenter.loadVehicleTypes(selectedArea.getAreaId());
        } else {
            presenter.loadVehicleTypes(null);
        }
        //加载对应城市可用合同
        onStart2();
    }

    /**
     * Builds a price query from the selected city and the form's station ids and service type; the
     * ids may still be null, and nothing is sent before a city is chosen.
     */
    private void requestPrice() {
        if (selectedArea != null) {
            BasePriceForm form = new BasePriceForm();
            form.setAreaNo(selectedArea.getAreaId());
            form.setDestinationStationId(orderForm.getDestinationStationId());
            form.setOriginalStationId(orderForm.getOriginalStationId());
            form.setServiceType(orderForm.getServiceType());
            presenter.queryBasePrice(form);
        }
    }

    /**
     * Shows the contract prompt, whose confirm button submits the order. For type 0 the cancel
     * button makes the contract row blink, and for any other type it opens the product list;
     * either way the popup closes.
     */
    private void showContractDialog(final int type) {
        contractPopup = new ContractPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确定后提交
                submitOrder();
                contractPopup.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    //点击取消后进行高亮显示
                    //间隔200ms，持续5s，只切换颜色
                    elapsedMillis = 0;
                    blinkCount = 0;
                    // Runs every 200 ms on a timer thread and posts colour changes to the row:
                    // even counts show the gold drawable and odd counts the plain colour. It stops
                    // once elapsedMillis passes 5000, on the 27th run at about 5.2 s, and posts
                    // the plain colour back.
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (elapsedMillis > 5000) {
                                contractLl.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        contractLl.setBackgroundColor(ContextCompat.getColor(activity, R.color.viewContentC02));
                                    }
                                });
                                timer.cancel();
                                elapsedMillis = 0;
                                blinkCount = 0;
                            }
                            contractLl.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (blinkCount % 2 == 0) {
                                        contractLl.setBackgroundResource(R.drawable.btn_gold_5);
                                    } else {
                                        contractLl.setBackgroundColor(ContextCompat.getColor(activity, R.color.viewContentC02));
                                    }
                                }
                            });
                            elapsedMillis += 200;
                            blinkCount += 1;
                        }
                    };
                    //0毫秒后开始时间计时器，每200毫秒重复一次timerTask
                    timer.schedule(timerTask, 0, 200);
                } else {
                    //跳转到商品列表
                    Navigator.startServiceProductListActivity(activity);
                }
                contractPopup.dismiss();
            }
        });
        if (type == 0) {
            contractPopup.setContent(R.drawable.ic_pop_prodect2, R.string.sel_contract_msg_text, R.string.ok_3_btn_text, R.string.cancel_5_text);
        } else {
            contractPopup.setContent(R.drawable.ic_pop_prodect1, R.string.sel_contract_msg2_text, R.string.ok_3_btn_text, R.string.cancel_6_text);
        }
        contractPopup.toggle(rootView);
    }
}
