/*
 * A search screen for charging stations, built on the bound views and intent extras. Typing, the
 * keyboard's send or enter key, the search icon and the clear icon all lead to doSearch, which
 * sends the field's text, the user id and the start and end times to the presenter. The presenter
 * answers through showStations or showNoStations. With a non-empty keyword the answer is followed
 * by an AMap POI search, whose results are added as non-station rows. The searching flag and
 * pendingKeyword are shared across these callbacks so that one request chain runs at a time, and
 * tapping a row posts that Station on the event bus and closes the screen.
 */
package cn.com.talnobex.evcar.ui.station;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.DisAdapter;
import cn.com.talnobex.evcar.adapter.SearchStationAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.StationHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.DisInfo;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.presenter.StationListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcar.view.StationListView;
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StationListView so the presenter can call showStations, showNoStations and
 * closeScreen, and the POI listener so AMap can call onPoiSearched.
 */
public class SearchMapActivity extends BaseIIActivity<StationListPresenter> implements StationListView, PoiSearch.OnPoiSearchListener {

    private static final String TAG = SearchMapActivity.class.getSimpleName();
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.search_tip_iv)
    ImageView searchTipIv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_et)
    CustomEditText searchEt;
    @BindView(R.id.del_search_iv)
    ImageView delSearchIv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.top_bar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.dis_list_view)
    ListView disListView;
    @BindView(R.id.station_list_view)
    ListView stationListView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.city_arrow_iv)
    ImageView cityArrowIv;
    Unbinder unbinder;

    /**
     * Rows of the station list; the adapter receives this list once in initViews and later changes
     * are made to it in place.
     */
    private ArrayList<Station> stations = new ArrayList<>();
    /**
     * Filled once in initViews from the R.array.city strings.
     */
    private ArrayList<DisInfo> disInfos = new ArrayList<>();

    private SearchStationAdapter stationAdapter;

    private NoDataTipsView noDataTipsView;
    private DisAdapter disAdapter;

    /**
     * Nothing in this class changes it, so every POI search asks for page 1.
     */
    private int pageNum = 1;


    /**
     * Set by doSearch and cleared when results arrive. While it is true, further doSearch calls
     * are dropped, including those from keystrokes; the text is searched again once results arrive.
     */
    private boolean searching = false;
    /**
     * Starts from the selPos extra and is updated when a city is picked in the popup.
     */
    private int selectedCityIndex = 0;
    private ArrayList<OrgAreaInfo> orgAreaInfos;
    /**
     * Text captured by the latest doSearch; the POI step searches this rather than the live field,
     * and searchIfKeywordChanged compares against it; starting as "" keeps equals from seeing
     * null.
     */
    private String pendingKeyword = "";

    /**
     * Built on the first city tap and reused afterwards.
     */
    private StringPopupWindow cityPopup;
    /**
     * startTime and endTime come from the intent and are passed unchanged to every presenter
     * request.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        // The presenter is injected through initInjector; it gets this screen as view and context
        // before initViews can start a search.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }

        initViews();
    }

    private void initViews() {
        // The screen must be launched with extras, or getExtras() returns null here; a missing
        // selPos reads as 0.
        selectedCityIndex = getIntent().getExtras().getInt("selPos");
        startTime = getIntent().getExtras().getString("startTime");
        endTime = getIntent().getExtras().getString("endTime");
        orgAreaInfos = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        // The label is set only for an index inside the list, e.g. selPos 3 with three areas
        // leaves the label unchanged.
        if (orgAreaInfos != null && selectedCityIndex < orgAreaInfos.size()) {
            OrgAreaInfo orgAreaInfo = orgAreaInfos.get(selectedCityIndex);
            cityTv.setText(orgAreaInfo.getAreaName());
        }

        CommonUtils.setClickListener(leftLl, this);
        CommonUtils.setClickListener(searchIv, this);
        CommonUtils.setClickListener(delSearchIv, this);
        CommonUtils.setClickListener(cityLl, this);


        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard may report the send action or deliver a raw enter key event;
                // returning true consumes either one.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change tries a search; while one is running the call is dropped, and
                // the new text is picked up by searchIfKeywordChanged when results arrive.
                doSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    delSearchIv.setVisibility(View.VISIBLE);
                } else {
                    delSearchIv.setVisibility(View.GONE);
                }
            }
        });

        stationAdapter = new SearchStationAdapter(activity);
        stationAdapter.setItems(stations);
        stationListView.setAdapter(stationAdapter);

        // Attached before resetSearchInput so that method's null check finds it.
        noDataTipsView = Navigator.attachNoDataTipsView(stationListView);

        stationListView.setOnItemClickListener(this);

        // Runs after the text watcher is attached, so clearing the field passes through the same
        // watcher as typing.
        resetSearchInput();

        showKeyboard();

        String[] displays = getResources().getStringArray(R.array.city);

        for (int i = 0; i < displays.length; i++) {
            DisInfo disInfo = new DisInfo(displays[i]);
            disInfos.add(disInfo);
        }

        disAdapter = new DisAdapter(activity);
        disAdapter.setItems(disInfos);
        disListView.setAdapter(disAdapter);
        disListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Starts with the field empty, so showStations lists only the presenter's stations and
        // skips the POI step.
        doSearch();
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (searchEt != null) {
            // The keyboard is hidden before finish so it does not stay on the next screen.
            CommonUtils.hideKeyboard(activity, searchEt);
        }

        // The row may be a presenter station or a POI row built in onPoiSearched with
        // setStation(false).
        Station station = (Station) stationAdapter.getItem(position);
        // The choice reaches the caller through the event bus, then this screen closes.
        EventBusManager.getInstance().post(new StationHolder(station));
        finish();
    }

    public void resetSearchInput() {
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
        searchEt.setText("");
        delSearchIv.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Sets the fade animations for the transition happening as this screen pauses, e.g. after
        // finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard through rootView, which stays bound until onDestroy.
        CommonUtils.hideKeyboard(this, rootView);
        super.onStop();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.city_ll:
                // With a missing or empty area list the tap does nothing.
                if (orgAreaInfos != null && orgAreaInfos.size() > 0) {
                    showCityPopup(v);
                }
                break;
            case R.id.search_iv:
                doSearch();
                break;
            case R.id.del_search_iv:
                // Clears the field and list and searches again with no keyword.
                clearAndSearch();
                break;
            default:
                break;
        }
    }

    /**
     * The list is emptied before the request so stale rows vanish. Results come back through
     * showStations or showNoStations.
     */
    private void doSearch() {
        // The flag is set before the request so keystrokes during it are dropped; it is cleared in
        // showStations for an empty keyword or in onPoiSearched.
        if (!searching) {
            searching = true;
            String keyword = searchEt.getText().toString();
            // Recorded before the request so the POI step searches the same text the presenter
            // got, even if the field changes meanwhile.
            pendingKeyword = keyword;
            stations.clear();
            stationAdapter.notifyDataSetChanged();

            presenter.showVehicleRecord(TTApplication.getInstance().getLoginUserId(), null, null, keyword, startTime, endTime);

        }
    }

    /**
     * Searches again when the text changed while the last search ran.
     */
    private void searchIfKeywordChanged() {
        // E.g. a search for "ab" is running and the user types "c"; that doSearch is dropped, and
        // when results arrive "ab" differs from "abc", so "abc" is searched. The null check covers
        // results arriving after the views were unbound.
        if (searchEt != null && !pendingKeyword.equals(searchEt.getText().toString())) {
            doSearch();
        }
    }

    /**
     * If a search is already running, the final doSearch is dropped and the empty text is caught
     * by searchIfKeywordChanged when results arrive.
     */
    private void clearAndSearch() {
        stations.clear();
        resetSearchInput();
        stationAdapter.notifyDataSetChanged();
        doSearch();
    }


    private void searchPoi() {
        String keyword = pendingKeyword;
        String currentCity = "";
        // Without a known location the city code stays "".
        if (TTApplication.getInstance().getLocation() != null) {
            currentCity = TTApplication.getInstance().getLocation().getCityCode();
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", currentCity);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Runs asynchronously and answers in onPoiSearched; searching stays true until then.
        poiSearch.searchPOIAsyn();

    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before unbind sets the bound view fields to null; unbind throws
        // if called a second time.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    private void showKeyboard() {
        // Shows the keyboard 500 ms later on the UI thread rather than during onCreate, unless the
        // screen is gone by then.
        searchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchEt != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(searchEt, 0);
                }
            }
        }, 500L);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Cleared before the code check, so a failed POI search also lets the next search start.
        searching = false;
        // Only rCode 1000 is handled; any other code adds no POI rows.
        if (rCode == 1000) {
            for (PoiItem poiItem : result.getPois()) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // Each POI becomes a Station marked setStation(false), with title as name and
                // snippet as address, appended after any presenter stations without sorting.
                Station station = new Station();
                station.setLat(latLonPoint.getLatitude());
                station.setLon(latLonPoint.getLongitude());
                station.setAddress(poiItem.getSnippet());
                station.setStationName(poiItem.getTitle());
                station.setStation(false);
                stations.add(station);
            }
            stationAdapter.notifyDataSetChanged();
        }
        searchIfKeywordChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void closeScreen() {

    }

    @Override
    public void showStations(List<Station> stations) {
        // The parameter hides the field; this.stations is the list on screen. Only these presenter
        // results are sorted by distance.
        if (stations != null && stations.size() > 0) {
            StationDistanceSorter.sortByDistance(stations);
            this.stations.addAll(stations);

        }


        // With a keyword, POI results for the same keyword are appended after the stations
        String keyword = pendingKeyword;
        // With no keyword the chain ends here and the list is redrawn; otherwise searching stays
        // true through the POI search.
        if (keyword == null || keyword.equals("")) {
            searching = false;
            stationAdapter.notifyDataSetChanged();
            searchIfKeywordChanged();
        } else {

            searchPoi();
        }
    }

    @Override
    public void showNoStations() {
        // Fall back to POI results only
        stations.clear();
        // Unlike showStations, this sends the POI search even when the keyword is empty, and
        // searching stays true until onPoiSearched.
        searchPoi();
    }

    private void showCityPopup(View v) {
        // The popup and its name list are built once from orgAreaInfos, so list positions match
        // orgAreaInfos indexes.
        if (cityPopup == null) {
            List<String> cities = new ArrayList<>();
            for (OrgAreaInfo orgAreaInfo : orgAreaInfos) {
                cities.add(orgAreaInfo.getAreaName());
            }
            // Full screen width and half the screen height, e.g. 1920 px tall gives 960 px.
            cityPopup = new StringPopupWindow(this, screenWidth, screenHeight / 2, cities, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OrgAreaInfo orgAreaInfo = orgAreaInfos.get(position);
                    // Picking a city updates the index and label and closes the popup; no search
                    // is started.
                    selectedCityIndex = position;
                    cityTv.setText(orgAreaInfo.getAreaName());
                    cityPopup.dismiss();
                }
            });

            cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal, not only a pick, turns the arrow back down.
                    cityArrowIv.setImageResource(R.drawable.nav_arrow_down);
                }
            });
        }
        cityArrowIv.setImageResource(R.drawable.nav_arrow_up);
        // The x offset is a third of the screen width minus the city block's width, e.g. 1080 / 3
        // − 200 = 160 px.
        cityPopup.toggleWithXOffset(v, screenWidth / 3 - cityLl.getWidth());
    }
}
