/*
 * Full-screen list for picking a vehicle type. It takes a list of VehicleTypeInfo and a start
 * index from the intent extras. Tapping a row only changes selectedPosition. The submit button
 * posts an IndexHolder with that index on the event bus and closes the screen, while the close
 * icon closes it without posting anything.
 */
package cn.com.talnobex.evcar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.VehicleTypeAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.event.IndexHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

public class VehicleTypeActivity extends BaseIIActivity {

    /**
     * Index of the chosen row: first the "pos" extra, then changed by each row tap, and sent out
     * on submit.
     */
    private int selectedPosition = 0;
    private static final String TAG = VehicleTypeActivity.class.getSimpleName();
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.top_bar_ll)
    RelativeLayout topBarLl;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private VehicleTypeAdapter adapter;
    private ArrayList<VehicleTypeInfo> vehicleTypeInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicle_type_list);
        ButterKnife.bind(this);

        initList();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.right_iv:
                finish();
                break;
            case R.id.submit_btn:
                // The receiver gets only the index, so it must read it against the same list order
                // it passed in.
                EventBusManager.getInstance().post(new IndexHolder(selectedPosition));
                finish();
                break;
        }
    }

    private void initList() {
        // Needs the extras bundle to be present; a missing "pos" key reads as 0, and the raw cast
        // to ArrayList is unchecked.
        vehicleTypeInfoList = (ArrayList) getIntent().getExtras()
                .getSerializable("vehicleTypeInfoList");
        selectedPosition = getIntent().getExtras().getInt("pos");
        // The adapter gets the start index as well as the list, so it can show the first selection
        // itself.
        adapter = new VehicleTypeAdapter(VehicleTypeActivity.this, selectedPosition);
        adapter.setItems(vehicleTypeInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        CommonUtils.setOnEffectiveClick(rightIv, this);
        CommonUtils.setOnEffectiveClick(submitBtn, this);

        // Checking the row is posted to the UI message queue, so it runs after this method returns
        // and the ListView has its adapter.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setItemChecked(selectedPosition, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Runs on every pause, so the fade animations apply when this screen is left, whether by
        // close or by submit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onPause();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {
        // Only keeps the index; nothing is sent until the submit button is pressed.
        selectedPosition = position;
    }
}
