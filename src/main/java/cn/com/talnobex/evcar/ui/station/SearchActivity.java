/*
 * Lets the user search for charging stations by text and pick one, handing the choice back through
 * the event bus. Typing, pressing enter or send, or tapping the search icon all call doSearch,
 * which asks the presenter for stations matching the entered word within the start and end time
 * passed in the intent. Results come back through the StationListView callbacks showStations and
 * showNoStations, which refill the shared stations list behind the list adapter. Tapping a result
 * posts a SelStationEvent carrying the station and the resource type, then closes the screen. A
 * second list of city names is shown or hidden depending on the configured server URL.
 */
package cn.com.talnobex.evcar.ui.station;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.DisInfo;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.presenter.StationListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.view.StationListView;
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseIIActivity<StationListPresenter> implements StationListView {

    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_et)
    CustomEditText searchEt;
    @BindView(R.id.del_search_iv)
    ImageView delSearchIv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.dis_list_view)
    ListView disListView;
    @BindView(R.id.station_list_view)
    ListView stationListView;
    Unbinder unbinder;
    private SearchStationAdapter stationAdapter;
    private DisAdapter disAdapter;
    /**
     * Backing list handed to stationAdapter. It is cleared and refilled in place, so the adapter
     * must be notified after each change.
     */
    private ArrayList<Station> stations = new ArrayList<>();
    private ArrayList<DisInfo> disInfos = new ArrayList<>();
    private NoDataTipsView noDataTipsView;
    /**
     * Read from the launching intent and sent along with the chosen station in SelStationEvent.
     */
    private int resourceType;
    private String startTime;
    private String endTime;
    private boolean searchPending = false;

    @Override
    protected void initInjector(AppComponent component) {
        DaggerUiComponent.builder().initialize(component).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        // The presenter is wired before setupViews because setupViews ends with doSearch, which
        // calls the presenter without a null check.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        setupViews();
    }

    private void setupViews() {
        // Only the server URL decides whether the city list shows: it is hidden when the URL
        // contains "icppre" and visible otherwise.
        if (ServerConfig.serverUrl.contains("icppre")) {
            disListView.setVisibility(View.GONE);
        } else {
            disListView.setVisibility(View.VISIBLE);
        }
        // getExtras() returns null when the intent carries no extras, so the activity must be
        // started with a bundle. Missing keys yield 0 for resourceType and null for the two times.
        this.resourceType = getIntent().getExtras().getInt("resourceType");
        this.startTime = getIntent().getExtras().getString("startTime");
        this.endTime = getIntent().getExtras().getString("endTime");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.viewContentC01));
        }
        // Kept for the empty-result tip; both show methods check it for null before using it.
        noDataTipsView = Navigator.attachNoDataTipsView(stationListView);
        CommonUtils.bindClick(leftLl, this);
        CommonUtils.bindClick(searchIv, this);
        CommonUtils.bindClick(delSearchIv, this);
        CommonUtils.bindClick(cityLl, this);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The key event is null for plain IME actions, so it is checked before reading its
                // key code. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Fires on every change, so each keystroke sends a fresh query with the current
                // text, and so does the clearing done in onClickEffective.
                doSearch();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while there is text; empty or null text hides it.
                if (!TextUtils.isEmpty(editable)) {
                    delSearchIv.setVisibility(View.VISIBLE);
                } else {
                    delSearchIv.setVisibility(View.GONE);
                }
            }
        });

        stationAdapter = new SearchStationAdapter(this.activity);
        stationAdapter.setItems(stations);
        stationListView.setAdapter(stationAdapter);

        stationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is taken from the adapter by position, and the adapter is
                // backed by the stations list.
                Station station = (Station) stationAdapter.getItem(position);
                EventBusManager.getInstance().post(new SelStationEvent(station, resourceType));
                SearchActivity.this.finish();
            }
        });

        // Adds one DisInfo per entry of the city array, in array order.
        String[] cities = getResources().getStringArray(R.array.city);
        for (int i = 0; i < cities.length; i++) {
            disInfos.add(new DisInfo(cities[i]));
        }
        disAdapter = new DisAdapter(activity);
        disAdapter.setItems(disInfos);
        disListView.setAdapter(disAdapter);
        disListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Runs an initial query at start-up with the field's current text.
        doSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The fade animations are set before super.onPause so that they apply to the transition
        // leaving this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onPause();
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
            case R.id.search_iv:
                doSearch();
                break;
            case R.id.del_search_iv:
                // Setting empty text triggers onTextChanged, which sends a search with an empty
                // word, and afterTextChanged, which hides this icon. The list below is then
                // emptied at once.
                searchEt.setText("");
                stations.clear();
                stationAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void doSearch() {
        String searchWord = searchEt.getText().toString();
        // Passes the logged-in user id, two null arguments, the search word and the time window
        // from the intent. An empty word is sent as is.
        presenter.showVehicleRecord(TTApplication.getInstance().getLoginUserId(), null, null, searchWord, startTime, endTime);
    }

    @Override
    public void showStations(List<Station> historyStations) {
        // Clearing and notifying first makes stale results disappear even when the new list is
        // null or empty. For example, a reply of 3 stations replaces the old rows with those 3,
        // ordered by StationDistanceSorter. A reply of 0 stations leaves the list empty and shows
        // the no-data tip.
        stations.clear();
        stationAdapter.notifyDataSetChanged();
        if (historyStations != null && historyStations.size() > 0) {
            StationDistanceSorter.sortByDistance(historyStations);
            stations.addAll(historyStations);
            stationAdapter.notifyDataSetChanged();
        } else if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showNoStations() {
        stations.clear();
        stationAdapter.notifyDataSetChanged();
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound, so it no longer refers to this
        // activity once the activity's views are released.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    private void showKeyboard() {
        // Shows the soft keyboard for the search field after a 500 ms delay, called from the
        // Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) searchEt.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEt, 0);
            }
        }, 500);
    }
}
