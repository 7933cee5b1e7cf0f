/*
 * Shows the review state of one authentication type and lets the user start over after a failure.
 * onCreate attaches the injected AuthPresenter, binds views and runs initView, which reads the
 * UserAuthType extra and sets up the screen by status. Status 2 shows the waiting state with no
 * button. Status 4 shows the failure state with the auth button and asks the presenter for
 * details, and its showAuthDetail callback puts the review reason into tip2Tv. The auth button
 * opens the auth screen for the same type and closes this one.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.AuthDetail;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.AuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.UserDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;

public class AuthStatusActivity extends BaseIIActivity<AuthPresenter> implements UserDetailView {
    private final String tag = AuthStatusActivity.class.getSimpleName();

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.tip1_tv)
    TextView tip1Tv;
    @BindView(R.id.tip2_tv)
    TextView tip2Tv;
    @BindView(R.id.auth_btn)
    Button authBtn;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    /**
     * Read from the intent in initView and passed on to the auth screen when the auth button is
     * pressed.
     */
    private UserAuthType userAuthType;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_status);
        // The presenter is attached before binding. The fetch in initView only runs
        // after both.
        if (presenter != null){
            presenter.setView(this);
            presenter.setContext(this);
        }
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getExtras() is null when the intent has no extras, and the result is used right away.
        // Launchers must put a UserAuthType under "userAuthType".
        userAuthType = (UserAuthType)getIntent().getExtras().getSerializable("userAuthType");

        topBar.setTitle(userAuthType.getAuthName());
        topBar.setLeftButton(R.drawable.ic_left, this);
        CommonUtils.setClickListener(authBtn, this);

        // Only statuses 2 and 4 change the views, and any other status leaves the inflated layout
        // and fetches nothing. Status 4 is the only branch that requests details, so tip2Tv gets a
        // review reason only after a failure.
        switch (userAuthType.getStatus()) {
            case 2: //2:已提交
                statusTv.setVisibility(View.GONE);
                authBtn.setVisibility(View.GONE);
                tip1Tv.setText(R.string.auth_examine_text);
                tip1Tv.setTextColor(ContextCompat.getColor(activity, R.color.textColorBlackC2));
                tip2Tv.setText(R.string.auth_examine2_text);
                statusIv.setImageResource(R.drawable.ic_myid_wait);
                break;

            case 4: //4:审核失败
                statusTv.setVisibility(View.VISIBLE);
                authBtn.setVisibility(View.VISIBLE);
                statusTv.setText(R.string.not_pass_state_text);
                tip1Tv.setText(R.string.auth_fail_reason_text);
                statusIv.setImageResource(R.drawable.ic_myid_fail);
                tip1Tv.setTextColor(ContextCompat.getColor(activity, R.color.textColorGreen1));
                //拉取认证信息
                presenter.showDialog(TTApplication.getInstance().getLoginUserId(), String.valueOf(userAuthType.getAuthType()));
                break;

        }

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
            // Finishing after starting the auth screen takes this status screen off the back
            // stack, so pressing back there does not return here.
            case R.id.auth_btn:
                Navigator.startAuthActivity(activity, userAuthType);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The presenter is detached first and the views unbound next, both before the base teardown.
     * unbinder comes from onCreate, and unbind throws if called a second time.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showAuthDetail(AuthDetail authDetail) {
        tip2Tv.setText(authDetail.getReviewedReason());
    }

    /**
     * Required by UserDetailView. This screen shows no user info, so the call does nothing.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {

    }
}
