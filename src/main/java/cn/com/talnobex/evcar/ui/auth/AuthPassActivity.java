/*
 * Shows one authentication type's details for the logged-in user. onCreate sets the layout, binds
 * views, attaches the injected AuthPresenter and calls initView. initView reads the UserAuthType
 * extra, styles the toolbar and status bar, and asks the presenter for data for the user id and
 * auth type. The UserDetailView callbacks showAuthDetail and showUserInfo then fill the masked
 * name and ID number, the certificate labels, the avatar and the sex. userAuthType is shared
 * between initView and showAuthDetail. onDestroy clears the presenter's view and context.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.network.response.entity.AuthDetail;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.AuthPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.UserDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AuthPassActivity extends BaseIIActivity<AuthPresenter> implements UserDetailView {
    private final String tag = AuthPassActivity.class.getSimpleName();

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_iv)
    ImageView nameIv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.ide_no_tv)
    TextView ideNoTv;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.nationality_tv)
    TextView nationalityTv;
    @BindView(R.id.ide_name_tv)
    TextView ideNameTv;
    @BindView(R.id.ide_sex_tv)
    TextView ideSexTv;
    @BindView(R.id.cert_type_tv)
    TextView certTypeTv;
    @BindView(R.id.cert_status_tv)
    TextView certStatusTv;
    @BindView(R.id.auth_state_iv)
    ImageView authStateIv;

    /**
     * Set from the launching intent in initView and read again in showAuthDetail to choose the
     * certificate labels.
     */
    private UserAuthType userAuthType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_pass);
        // Binding needs the layout set first, and initView uses topBar, so binding
        // has to come before it.
        ButterKnife.bind(this);
        // Attach before the fetch in initView so its results reach this view.
        if (presenter != null){
            presenter.setView(this);
            presenter.setContext(this);
        }
        initView();
    }

    private void initView() {
        // getExtras() is null when the intent has no extras, and the result is dereferenced right
        // away. The launching intent must therefore carry a UserAuthType under "userAuthType".
        userAuthType = (UserAuthType)getIntent().getExtras().getSerializable("userAuthType");

        topBar.setTitle(userAuthType.getAuthName());
        topBar.setLeftButton(R.drawable.ic_arrow_left_wire, this);
        topBar.resetStyle();
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue1);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue1));
        }

        presenter.showToast(TTApplication.getInstance().getLoginUserId());
        //拉取认证信息
        presenter.showDialog(TTApplication.getInstance().getLoginUserId(), String.valueOf(userAuthType.getAuthType()));

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Handles clicks sent to this activity, including the toolbar's left button registered in
     * initView. left_ll closes the screen and any other id is ignored.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a PersonalComponent on top of the app-wide component and injects this activity, which
     * fills the presenter field that onCreate uses.
     */
    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Detaches the presenter before the base teardown, so it no longer refers to this activity or
     * its context.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * Name and card number are masked through CommonUtils before display. The certificate type
     * label is set only for auth type 8, and its status label only when that type's status is 3.
     * Any other value leaves those views as inflated. For example, authType 8 with status 3 shows
     * ide_status8_text and authed_state2_text.
     */
    @Override
    public void showAuthDetail(AuthDetail authDetail) {
        nameTv.setText(CommonUtils.maskName(authDetail.getRealName()));
        ideNoTv.setText(CommonUtils.maskIdNo(CommonUtils.maskName(authDetail.getCardNum())));

        UserAccount userAccount = TTApplication.getInstance().getAccount();
        if (userAuthType != null) {
            switch (userAuthType.getAuthType()) {
                case 8:
                    certTypeTv.setText(R.string.ide_status8_text);
                    switch (userAuthType.getStatus()) {
                        case 3:
                            certStatusTv.setText(R.string.authed_state2_text);
                            break;
                    }
                    break;
            }
        }
        // The avatar loads only for a non-null, non-empty URL. Memory and disk caching are both
        // turned off, so each call fetches the image again.
        if (userAccount.getAvatarUrl() != null &&
                !userAccount.getAvatarUrl().equals("")) {

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            String avatarUrl = userAccount.getAvatarUrl();
            // A URL without "http" is taken as a path and prefixed with ServerConfig.imageBaseUrl.
            // For example, "avatar/1.png" becomes imageBaseUrl + "avatar/1.png". http and https
            // URLs pass through unchanged.
            if (avatarUrl != null && !avatarUrl.contains("http")) {
                avatarUrl = ServerConfig.imageBaseUrl + avatarUrl;
            }
            com.bumptech.glide.Glide.with(activity)
                    .load(avatarUrl)
                    .apply(options)
                    .into(headIv);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        ideNameTv.setText(CommonUtils.maskName(userInfo.getRealName()));
        // Sex code 1 shows the man label. Every other value, including 0 or an unknown code, shows
        // the woman label.
        ideSexTv.setText(userInfo.getSex() == 1 ? R.string.sex_man : R.string.sex_woman);
    }
}
