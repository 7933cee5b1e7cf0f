/*
 * Lists the logged-in user's authentication types and routes a tap on an entry to the matching
 * screen. Every onResume asks the presenter again, and the results arrive through showAuthTypes or
 * showNoDataTip. authList is the one list the adapter reads, so updates clear and refill it in
 * place and then notify the adapter. Only entries with authType 8 respond to taps; their status
 * picks among the entry, status and pass screens.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.AuthAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.presenter.UserAuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.UserAuthView;

import java.util.ArrayList;
import java.util.List;

public class AuthListActivity extends BaseIIActivity<UserAuthPresenter> implements UserAuthView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * This list object is passed to the adapter once in initViews. It is always changed in place,
     * never replaced, so the adapter keeps seeing the current data.
     */
    private ArrayList<UserAuthType> authList = new ArrayList<>();
    private AuthAdapter authAdapter;
    private NoDataTipsView noDataTipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_list);
        ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so a status changed on another screen shows up
        // here.
        presenter.requestUserAuthType(TTApplication.getInstance().getLoginUserId());
    }

    private void initViews() {
        topBar.setTitle(R.string.auth_list_text);
        topBar.setLeftButton(R.drawable.ic_left, this);

        authAdapter = new AuthAdapter(activity);
        authAdapter.setItems(authList);
        listView.setAdapter(authAdapter);
        listView.setOnItemClickListener(this);
        // The no-data view is attached to the list and shown through showNoDataTip.
        noDataTipsView = Navigator.attachNoDataTipsView(listView);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    public void handleItemClick(AdapterView adapterView, View view, int i, long l) {
        // The item is taken from the adapter by position.
        UserAuthType type = (UserAuthType) authAdapter.getItem(i);
        if (type != null) {
            // Only authType 8 opens a screen. Status 1 opens AuthActivity to fill in a request, 2
            // and 4 open the status screen, and 3 opens the pass screen. Other statuses do
            // nothing.
            if (type.getAuthType() == 8) {
                switch (type.getStatus()) {
                    case 1:
                        Navigator.startAuthActivity(activity, type);
                        break;
                    case 2:
                    case 4:
                        Navigator.startAuthStatusActivity(activity, type);
                        break;
                    case 3:
                        Navigator.startAuthPassActivity(activity, type);
                        break;
                }
            }
        }
    }

    @Override
    public void showNoDataTip() {
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
    }

    @Override
    public void showAuthTypes(List<UserAuthType> authTypeList) {
        // The list is cleared before the check, so an empty result also empties the shown list.
        authList.clear();
        if (authTypeList.size() > 0) {
            authList.addAll(authTypeList);
        }
        authAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter so later callbacks no longer target this destroyed screen.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext((Context) null);
        }
        super.onDestroy();
    }
}
