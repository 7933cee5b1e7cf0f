/*
 * Builds the personal-center screen: it shows either a login prompt or the logged-in user's header
 * and counters, and routes each row tap to another screen. The presenter is attached in onCreate
 * and detached in onDestroy; it sends data back through the UserView callbacks (showUserInfo,
 * showAuthTypes, showOrgAreas and the others), which update the views and the saved account. Login
 * state is checked again in onResume, which also refreshes the unread-message flag. Sharing uses
 * the Umeng share library: the share board, action and listener are created once, on first use,
 * and then reused.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.UserInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.UserView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：个人中心页面
 */
public class PersonalActivity extends BaseIIActivity<UserInfoPresenter> implements UserView {
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.no_login_rl)
    RelativeLayout noLoginRl;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.modify_user_ll)
    LinearLayout modifyUserLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_iv)
    ImageView nameIv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.account_state_tv)
    TextView accountStateTv;
    @BindView(R.id.login_rl)
    RelativeLayout loginRl;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.deposit_tv)
    TextView depositTv;
    @BindView(R.id.contract_tv)
    TextView contractTv;
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.service_ll)
    LinearLayout serviceLl;
    @BindView(R.id.contract_ll)
    LinearLayout contractLl;
    @BindView(R.id.auth_ll)
    LinearLayout authLl;
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.integral_ll)
    LinearLayout integralLl;
    @BindView(R.id.deposit_ll)
    LinearLayout depositLl;
    @BindView(R.id.help_ll)
    LinearLayout helpLl;
    @BindView(R.id.msg_ll)
    LinearLayout msgLl;
    /**
     * Made visible only when the logged-in user has unread messages; showRetry sets it and leaves
     * it as it is when no one is logged in.
     */
    @BindView(R.id.msg_flag_iv)
    ImageView msgFlagIv;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.customer_ll)
    LinearLayout customerLl;
    @BindView(R.id.order_tv)
    TextView orderTv;

    /**
     * Holds the binding made in initViews; onDestroy releases it after super.onDestroy, which
     * clears every bound view field.
     */
    Unbinder unbinder;

    /** 用户信息 */
    private UserInfo userInfo;

    /** 分享面板 */
    private ShareBoardConfig shareBoard;
    /** 分享 */
    private ShareAction shareAction;
    /** 分享回调 */
    private UMShareListener shareListener;

    /** 认证状态 */
    private int authStatus = 1;

    /** 运营方区域 */
    private ArrayList<OrgAreaInfo> orgAreaList;
    /** 运营方区域选中项 */
    private int selOrgAreaIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional);
        ButterKnife.bind(this);

        // The presenter is injected in initInjector; it gets this view and context before any call
        // that could report back to the activity.
        if (presenter != null) {
            ((UserInfoPresenter) presenter).setView(this);
            presenter.setContext(this);
        }
        // Click listeners are registered before showLoggedIn, so presenter results arrive on views
        // that are already wired.
        initViews();
        if (TTApplication.getInstance().isLoggedIn()) {
            showLoggedIn();
        }
        // The launching intent must carry extras; without any, getExtras() returns null and this
        // line throws. The index defaults to 0 and is later passed with the list to the order list
        // and pay-deposit screens.
        orgAreaList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selOrgAreaIndex = getIntent().getExtras().getInt("selOrgAreaInfo", 0);
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .initialize(appComponent).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats the panel switch on every resume, so coming back from login or logout shows
        // the right panel. The presenter is not asked to reload user data here.
        if (TTApplication.getInstance().isLoggedIn()) {
            loginRl.setVisibility(View.VISIBLE);
            noLoginRl.setVisibility(View.GONE);
        } else {
            loginRl.setVisibility(View.GONE);
            noLoginRl.setVisibility(View.VISIBLE);
        }

        // Refreshes the unread-message dot whenever the screen comes back to the front.
        showRetry();
    }

    private void initViews() {
        unbinder = ButterKnife.bind(this);
        topBar.setTitle(R.string.tab_personal);
        topBar.setRightButton(R.drawable.ic_nav_share, this);
        topBar.setLeftButton(R.drawable.ic_left, this);

        // Every row passes this activity as its listener; taps are told apart by view id in
        // onClickEffective.
        CommonUtils.setClickListener(loginBtn, this);
        CommonUtils.setClickListener(serviceLl, this);
        CommonUtils.setClickListener(modifyUserLl, this);
        CommonUtils.setClickListener(orderLl, this);
        CommonUtils.setClickListener(integralLl, this);
        CommonUtils.setClickListener(contractLl, this);
        CommonUtils.setClickListener(customerLl, this);
        CommonUtils.setClickListener(authLl, this);
        CommonUtils.setClickListener(settingRl, this);
        CommonUtils.setClickListener(depositLl, this);
        CommonUtils.setClickListener(helpLl, this);
        CommonUtils.setClickListener(msgLl, this);
        CommonUtils.setClickListener(aboutLl, this);
        CommonUtils.setClickListener(loginRl, this);
        CommonUtils.setClickListener(headIv, this);
    }

    private void showLoggedIn() {
        loginRl.setVisibility(View.VISIBLE);
        noLoginRl.setVisibility(View.GONE);

        // Both presenter calls use the current login user id; their results come back through the
        // UserView callbacks.
        presenter.showTip(TTApplication.getInstance().getLoginUserId());
        presenter.showEmpty(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true turns on event-bus handling for this activity in the base class.
        return true;
    }

    private void loadHeadPic(String url) {
        LogUtil.log("updateUserPicIv", "url:::" + url);
        // An empty URL shows the default login icon and starts no network load.
        if (CommonUtils.isEmpty(url)) {
            headIv.setImageResource(R.drawable.ic_login);
        } else {
            // Memory and disk caching are both off, so each call fetches the image again and a new
            // avatar saved under the same URL is shown.
            RequestOptions option = new RequestOptions().skipMemoryCache(true).placeholder(R.drawable.ic_login)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // A server path without "http" is made absolute by putting imageBaseUrl in front; for
            // example "/pic/a.png" becomes imageBaseUrl + "/pic/a.png".
            if (!url.contains("http")) {
                url = ServerConfig.imageBaseUrl + url;
            }
            Glide.with(activity).load(url).apply(option).into(headIv);
        }
    }


    @Override
    public void showUserInfo(UserInfo result) {
        // Kept for the user-info, integral and settings screens; until this first arrives those
        // screens are passed null.
        userInfo = result;
        // 更新user表
        UserAccount user = TTApplication.getInstance().getAccount();
        user.setNickName(result.getNikeName());
        user.setAvatarUrl(result.getHeadPicUrl());
        user.setAuthStatus(result.getAuthStatus());
        user.setRealName(result.getRealName());
        user.save();

        if (result != null) {
            nameTv.setText(CommonUtils.toDisplayText(result.getNikeName()));
            accountTv.setText(CommonUtils.toDisplayText(result.getUserName()));
            integralTv.setText(String.valueOf(result.getScore()));
            // The deposit is cut to a whole number, not rounded; for example 99.9 shows as "99".
            depositTv.setText(String.valueOf((int) result.getDeposit()));
            contractTv.setText(String.valueOf(result.getContractCount()));
            orderTv.setText(String.valueOf(result.getOrderCount()));
            loadHeadPic(result.getHeadPicUrl());
        }
    }

    @Override
    public void onClickEffective(View v) {
        try {
            // Screens are chosen by the id of the tapped view. Any exception thrown while starting
            // one is caught and ignored, and the page stays as it is.
            switch (v.getId()) {
                case R.id.left_ll:
                    finish();
                    break;
                case R.id.right_ll:
                    shareText(getString(R.string.share_text));
                    break;
                // Tapping the avatar, the logged-in header or the edit row opens the same
                // user-info screen.
                case R.id.head_iv://跳转到个人信息界面
                case R.id.login_rl:
                case R.id.modify_user_ll:
                    Navigator.startUserInfoActivity(this,userInfo);
                    break;
                case R.id.order_ll:
                    Navigator.startOrderListActivity(this, orgAreaList, selOrgAreaIndex);
                    break;
                case R.id.contract_ll:
                    Navigator.startContractListActivity(this);
                    break;
                case R.id.login_btn:
                    Navigator.startLoginActivity(this);
                    break;
                case R.id.deposit_ll:
                    // The deposit row does not open a screen itself; it calls the presenter, and
                    // the pay-deposit screen is started from showOrgAreas.
                    presenter.showLoading();
                    break;
                case R.id.integral_ll:
                    Navigator.startIntegralActivity(this, userInfo);
                    break;
                case R.id.service_ll:
                    Navigator.startServiceProductListActivity(this);
                    break;
                case R.id.auth_ll:
                    Navigator.startAuthListActivity(this);
                    break;
                case R.id.msg_ll:
                    Navigator.startMessageActivity(activity);
                    break;
                case R.id.help_ll:
                    Navigator.startHelpActivity(activity);
                    break;
                case R.id.about_ll:
                    Navigator.startAboutActivity(activity);
                    break;
                case R.id.customer_ll:
                    Navigator.callPhone(this, getString(R.string.phone_no_text));
                    break;
                case R.id.setting_rl:
                    // authStatus is whatever showAuthTypes last stored, or 1 if no matching entry
                    // has arrived.
                    Navigator.startSettingActivity(this, userInfo, authStatus);
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {
        // The view and context are detached before super.onDestroy, so a late presenter callback
        // does not reach this finished activity.
        if (presenter != null) {
            ((UserInfoPresenter) presenter).setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void clearUserAndClose() {
        // The header is reset to placeholder text and the default icon, and userInfo is cleared,
        // before the activity finishes.
        nameTv.setText(R.string.sampleText);
        accountStateTv.setText(R.string.sampleText);
        headIv.setImageResource(R.drawable.ic_login);

        userInfo = null;

        finish();
    }

    @Override
    public void showLoggedInUser() {
        showLoggedIn();
    }

    @Override
    public void showAuthTypes(List<UserAuthType> result) {
        // Only entries with auth type 8 count; if several match, the last one sets authStatus and
        // the label. Statuses 1 to 4 each have their own label, and any other value shows the same
        // text as 1. For example, status 3 shows the authed text.
        for (UserAuthType authType : result) {
            if (authType != null && authType.getAuthType() == 8) {
                authStatus = authType.getStatus();
                switch (authStatus) {
                    case 1:
                        accountStateTv.setText(R.string.not_auth_state_text);
                        break;
                    case 2:
                        accountStateTv.setText(R.string.authing_state_text);
                        break;
                    case 3:
                        accountStateTv.setText(R.string.authed_state_text);
                        break;
                    case 4:
                        accountStateTv.setText(R.string.not_pass_state_text);
                        break;
                    default:
                        accountStateTv.setText(R.string.not_auth_state_text);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Called by the presenter; it asks again for the tip with the login user id.
        presenter.showTip(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void showStatus(int status) {
        // The value given here replaces the number in the integral counter.
        integralTv.setText(String.valueOf(status));
    }

    /**
     * The share board, listener and action are built on the first call only. The text, extra text
     * and URL are captured then, so later calls reopen the same board with the first call's text.
     */
    public void shareText(final String text) {

        if (shareBoard == null) {
            shareBoard = new ShareBoardConfig();
            shareBoard.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        }

        if (shareListener == null) {
            // The listener keeps only a weak reference to this activity.
            shareListener = new ShareCallback(this);
        }

        if (shareAction == null) {
            final String extraText = getString(R.string.comp_text);
            final String url = ServerConfig.shareUrl;

            shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
            final UMImage image = new UMImage(this, R.drawable.ic_launcher);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            UMImage thumb = new UMImage(this, R.drawable.ic_launcher);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            image.setThumb(thumb);

            shareAction.setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    // Every platform except SINA gets a web link whose title is the text, with the
                    // extra text as description and the launcher icon as thumbnail. SINA gets
                    // plain text made of text, extra text and URL on separate lines, plus the
                    // image. Each tap starts a new ShareAction for the chosen platform, using the
                    // shared listener.
                    if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) || share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                        UMWeb web = new UMWeb(url);
                        web.setTitle(text);
                        web.setThumb(image);
                        web.setDescription(extraText);
                        new ShareAction(PersonalActivity.this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
                    } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                        new ShareAction(PersonalActivity.this).setPlatform(share_media).withText(text + "\n" + extraText + "\n" + url).withMedia(image).setCallback(shareListener).share();
                    } else {
                        UMWeb web = new UMWeb(url);
                        web.setTitle(text);
                        web.setThumb(image);
                        web.setDescription(extraText);
                        new ShareAction(PersonalActivity.this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
                    }
                }
            });
        }
        shareAction.open(shareBoard);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the platform apps are passed on to the share library, so it can call the
        // listener when a share ends.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 分享面板可能尚未创建
        if (shareAction != null) {
            // The board is closed on a configuration change. shareAction is null until the first
            // share, hence the check.
            shareAction.close();
        }
    }

    @Override
    public void showVehicle(NumberHolder holder) {
        if (holder != null) {
            // Only an event whose number equals the settings layout id makes the presenter ask for
            // the tip again; null or other holders are ignored.
            if (holder.getNumber() == R.layout.activity_setting) {
                presenter.showTip(TTApplication.getInstance().getLoginUserId());
            }
        }
    }

    @Override
    public void showRetry() {
        if (TTApplication.getInstance().isLoggedIn()) {
            // The unread check is made for the logged-in user id. When no one is logged in, the
            // dot keeps its last visibility.
            boolean msgHasUnread = EvMessage.hasUnreadMessage(TTApplication.getInstance().getLoginUserId());
            msgFlagIv.setVisibility(msgHasUnread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showOrgAreas(ArrayList<OrgAreaInfo> orgAreas) {
        // The areas come from the presenter, and the index still comes from the launching intent.
        Navigator.startPayDepositActivity(this, orgAreas, selOrgAreaIndex);
    }

    private class ShareCallback implements UMShareListener {

        private WeakReference<PersonalActivity> activityRef;

        private ShareCallback(PersonalActivity activity) {
            activityRef = new WeakReference<PersonalActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favorite is matched by the platform's enum name and shows its own toast. Like a
            // successful share, it also calls presenter.showPage with the user id, 1 and 4.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.show(R.string.fav_success_text);
                presenter.showPage(TTApplication.getInstance().getLoginUserId(), 1, 4);
            } else {
                // The platforms listed here finish with no toast and no presenter call. Every
                // other platform shows the share-success toast and calls showPage.
                if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS || platform == SHARE_MEDIA.EMAIL || platform == SHARE_MEDIA.FLICKR || platform == SHARE_MEDIA.FOURSQUARE || platform == SHARE_MEDIA.TUMBLR || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST || platform == SHARE_MEDIA.INSTAGRAM || platform == SHARE_MEDIA.GOOGLEPLUS || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
                } else {
                    ToastUtil.show(R.string.share_success_text);
                    presenter.showPage(TTApplication.getInstance().getLoginUserId(), 1, 4);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same platforms as in onResult fail with no message; every other platform shows
            // the share-failed toast.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS || platform == SHARE_MEDIA.EMAIL || platform == SHARE_MEDIA.FLICKR || platform == SHARE_MEDIA.FOURSQUARE || platform == SHARE_MEDIA.TUMBLR || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST || platform == SHARE_MEDIA.INSTAGRAM || platform == SHARE_MEDIA.GOOGLEPLUS || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
            } else {
                ToastUtil.show(R.string.share_fail_text);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel always shows a toast, whatever the platform.
            ToastUtil.show(R.string.cancel_share_text);
        }
    }
}
