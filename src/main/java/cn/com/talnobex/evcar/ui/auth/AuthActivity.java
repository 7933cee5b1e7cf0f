/*
 * Collects one authentication request: a real name, an ID card number, two expiry dates and four
 * photos, and sends it to UserAuthPresenter2 as a UserAuthForm. While the screen is resumed, a
 * TimerTask handed to the presenter with the value 1000 repeatedly runs updateSubmitState. That
 * check enables the submit button only once every field and every photo slot is filled. Photos
 * come back through onActivityResult, keyed by request code, and each one is uploaded with its own
 * ImagePushView's listener. Submitting stops the timer until the presenter calls resumeStateCheck
 * or showSubmitSuccess. An entry with status 4 first asks the presenter for existing details,
 * which showAuthDetail writes into the form.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.request.UserAuthForm;
import cn.com.talnobex.evcar.network.response.entity.AuthDetail;
import cn.com.talnobex.evcar.network.response.entity.PicInfo;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.presenter.UserAuthPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.ui.view.image.ImagePushView;
import cn.com.talnobex.evcar.ui.view.image.ImageUploadType;
import cn.com.talnobex.evcar.view.AuthView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Screen for entering or correcting one authentication request: real name, ID card number, two
 * expiry dates and four photos. It implements DatePickerCallback so that the date picker can return the chosen
 * date through onDateSet(long).
 */
public class AuthActivity extends BaseIIActivity<UserAuthPresenter2> implements AuthView, DatePickerCallback {
    /**
     * Log tag, used only when a picker result arrives in onActivityResult.
     */
    private static final String TAG = AuthActivity.class.getSimpleName();

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.name_edit)
    CustomEditText nameEdit;
    @BindView(R.id.ide_edit)
    CustomEditText ideEdit;
    @BindView(R.id.ide_date_tv)
    TextView ideDateTv;
    @BindView(R.id.driver_date_tv)
    TextView driverDateTv;
    @BindView(R.id.ide_pos_ipv)
    ImagePushView idePosIpv;
    @BindView(R.id.ide_back_ipv)
    ImagePushView ideBackIpv;
    @BindView(R.id.take_ide_ipv)
    ImagePushView takeIdeIpv;
    @BindView(R.id.driver_ipv)
    ImagePushView driverIpv;
    @BindView(R.id.ide_date_rl)
    RelativeLayout ideDateRl;
    @BindView(R.id.driver_date_rl)
    RelativeLayout driverDateRl;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private Unbinder unbinder;

    /**
     * Each list holds the latest picker result for one photo slot. The whole list is replaced on
     * every result, and only element 0 is ever read.
     */
    private List<LocalMedia> idePosMedia = new ArrayList<>();
    private List<LocalMedia> ideBackMedia = new ArrayList<>();
    private List<LocalMedia> takeIdeMedia = new ArrayList<>();
    private List<LocalMedia> driverMedia = new ArrayList<>();

    /**
     * Records which date field opened the picker. onDateSet(long) writes to the ID date only when this
     * equals R.id.ide_date_tv. Any other value, including the initial 0, goes to the driver date.
     */
    private int selectedDateViewId;
    /**
     * Each code is passed to one ImagePushView in setup and matched again in onActivityResult, so
     * the four values must stay distinct. They are constant variables, which is what lets them
     * serve as case labels.
     */
    private final int idePosRequestCode = 10000;
    private final int ideBackRequestCode = 10001;
    private final int takeIdeRequestCode = 10002;
    private final int driverRequestCode = 10003;

    /**
     * Read from the intent extras. Its status picks the initial load (status 4) and whether
     * submitAuth creates a new request (status 1) or updates one (any other status).
     */
    private UserAuthType userAuthType;

    /**
     * Created on the first success and reused after that.
     */
    private TipPopupWindow tipPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // Kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // Gives the presenter this view and context so its callbacks reach this screen. onDestroy
        // clears both again.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    private void initViews() {
        // Requires the launching intent to carry a serializable "userAuthType" extra. Without any
        // extras, getExtras returns null and this line throws.
        userAuthType = (UserAuthType) getIntent().getExtras().getSerializable("userAuthType");
        topBar.setTitle(userAuthType.getAuthName());
        topBar.setLeftButton(R.drawable.ic_left, this);
        CommonUtils.bindClick(submitBtn, this);
        CommonUtils.bindClick(ideDateTv, this);
        CommonUtils.bindClick(driverDateTv, this);
        CommonUtils.bindClick(ideDateRl, this);
        CommonUtils.bindClick(driverDateRl, this);
        // Each slot gets its request code, its label, the text for an empty slot and a placeholder
        // drawable. Only the driver slot also gets a tip string; the other three pass 0 there.
        idePosIpv.setup(this, idePosRequestCode, R.string.ide_pos_img_text, R.string.not_push_text, 0, R.drawable.bg_myid_idcard);
        ideBackIpv.setup(this, ideBackRequestCode, R.string.ide_back_img_text, R.string.not_push_text, 0, R.drawable.bg_myid_idcard2);
        takeIdeIpv.setup(this, takeIdeRequestCode, R.string.take_ide_img_text, R.string.not_push_text, 0, R.drawable.bg_myid_keepidcard);
        driverIpv.setup(this, driverRequestCode, R.string.driver_img_text, R.string.not_push_text, R.string.driver_tip_text, R.drawable.bg_myid_drivercard);

        // The button starts disabled. Only the periodic updateSubmitState check can enable it.
        submitBtn.setEnabled(false);

        // Only status 4 triggers a load of the stored request. Every other status starts with an
        // empty form.
        switch (userAuthType.getStatus()) {
            case 4://先获取认证信息
                presenter.submitCredentials(TTApplication.getInstance().getLoginUserId(), String.valueOf(userAuthType.getAuthType()));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopTimerTask in onStop, so the enable check runs only between resume and
        // stop.
        scheduleStateCheck();
    }

    private void scheduleStateCheck() {
        presenter.startTimerTask(new TimerTask() {
            @Override
            public void run() {
                // post moves the check onto the UI thread, where the view reads and setEnabled
                // must happen.
                submitBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        updateSubmitState();
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stopTimerTask();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        // The row layout and its text view open the same picker. selectedDateViewId is set before
        // the dialog is shown, so onDateSet knows which field to fill: opening from driver_date_rl
        // stores R.id.driver_date_tv.
        switch (view.getId()) {
            case R.id.ide_date_rl:
            case R.id.ide_date_tv:
                selectedDateViewId = R.id.ide_date_tv;
                String tag = "DatePickerFragmentDialog";
                DatePickerFragmentDialog.newInstance(DateTimeBuilder.get().withTheme(R.style.PickersTheme))
                        .show(getSupportFragmentManager(), tag);
                break;
            case R.id.driver_date_rl:
            case R.id.driver_date_tv:
                selectedDateViewId = R.id.driver_date_tv;
                String tag1 = "DatePickerFragmentDialog";
                DatePickerFragmentDialog.newInstance(DateTimeBuilder.get().withTheme(R.style.PickersTheme))
                        .show(getSupportFragmentManager(), tag1);
                break;
            case R.id.submit_btn:
                submitAuth();
                break;
            // left_ll is the toolbar's back button, which setLeftButton wired to this listener.
            case R.id.left_ll:
                finish();
                break;
        }
    }

    /**
     * 提交认证
     */
    private void submitAuth() {
        // The checks run in a fixed order and stop at the first failure with a toast. Only the two
        // text fields take focus back. They match the rules in updateSubmitState, so a disabled
        // button and these toasts agree.
        String name = nameEdit.getText().toString();
        if (name.isEmpty()) {
            ToastUtil.show(R.string.input_name_null_text);
            nameEdit.requestFocus();
            return;
        }

        String ide = ideEdit.getText().toString();
        if (ide.isEmpty()) {
            ToastUtil.show(R.string.ide_card_no_null_text);
            ideEdit.requestFocus();
            return;
        }

        String ideDate = ideDateTv.getText().toString();
        // sampleText is the placeholder that showAuthDetail writes for a missing date, so it
        // counts as "not chosen", just like an empty string.
        if ("".equals(ideDate) || ideDate.equals(getString(R.string.sampleText))) {
            ToastUtil.show(R.string.sel_ide_date_null_text);
            return;
        }

        String driverDate = driverDateTv.getText().toString();
        if ("".equals(driverDate) || driverDate.equals(getString(R.string.sampleText))) {
            ToastUtil.show(R.string.sel_driver_date_null_text);
            return;
        }

        // An empty getSelImgUrl means the slot holds no usable image. Each slot is tested
        // separately, so any single empty slot blocks submission.
        if (idePosIpv.getSelImgUrl().equals("") || ideBackIpv.getSelImgUrl().equals("")
                || takeIdeIpv.getSelImgUrl().equals("") || driverIpv.getSelImgUrl().equals("")) {
            ToastUtil.show(R.string.auth_img_null_text);
            return;
        }

        // The network is checked last, so the user sees input errors even while offline.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }

        UserAuthForm form = new UserAuthForm();
        form.setUserId(TTApplication.getInstance().getLoginUserId());
        form.setAuthType(userAuthType.getAuthType());
        form.setRealName(name);
        form.setValidTime(ideDate);
        form.setValidDriveTime(driverDate);
        form.setCardNum(ide);
        form.setAuthImageIdFront(idePosIpv.getSelImgUrl());
        form.setAuthImageIdBack(ideBackIpv.getSelImgUrl());
        form.setAuthImgPortrait(takeIdeIpv.getSelImgUrl());
        form.setAuthImgDriveLisense(driverIpv.getSelImgUrl());
        // The periodic check is paused while the request is in flight. resumeStateCheck
        // starts it again.
        presenter.stopTimerTask();
        // Status 1 sends a new request. Every other status, for example 4 after a prefill, updates
        // the existing one.
        if (userAuthType.getStatus() == 1) {
            presenter.submitUserAuth(form);
        } else {
            presenter.updateUserAuth(form);
        }
    }

    /**
     * Applies the same rules as submitAuth, but silently and without stopping early: every failed
     * check forces false. Any exception is swallowed, which leaves the button in its previous
     * state until the next run.
     */
    private void updateSubmitState() {
        try {
            boolean isEnabled = true;
            String name = nameEdit.getText().toString();
            if (name.isEmpty()) {
                isEnabled = false;
            }

            String ide = ideEdit.getText().toString();
            if (ide.isEmpty()) {
                isEnabled = false;
            }

            String ideDate = ideDateTv.getText().toString();
            if ("".equals(ideDate) || ideDate.equals(getString(R.string.sampleText))) {
                isEnabled = false;
            }

            String driverDate = driverDateTv.getText().toString();
            if ("".equals(driverDate) || driverDate.equals(getString(R.string.sampleText))) {
                isEnabled = false;
            }

            if (idePosIpv.getSelImgUrl().equals("") || ideBackIpv.getSelImgUrl().equals("")
                    || takeIdeIpv.getSelImgUrl().equals("") || driverIpv.getSelImgUrl().equals("")) {
                isEnabled = false;
            }

            submitBtn.setEnabled(isEnabled);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            LogUtil.log(TAG, "IDE_POS_RESULT:" + requestCode);
            // A new list is built for each result, so each upload carries exactly one path.
            List<String> paths = new ArrayList<>();
            switch (requestCode) {
                case idePosRequestCode:
                    // Only the first selected item is used. An empty result would make get(0)
                    // throw.
                    idePosMedia = PictureSelector.obtainMultipleResult(data);
                    idePosIpv.setSrcImgUrl(idePosMedia.get(0).getPath());
                    paths.add(idePosMedia.get(0).getPath());
                    // The upload outcome goes to that slot's own listener, not back to this
                    // activity.
                    TTApplication.getInstance().getImageLoader().uploadImages(paths, ImageUploadType.AUTHENTICATION,
                            idePosIpv.getUploadListener());
                    break;
                case ideBackRequestCode:
                    ideBackMedia = PictureSelector.obtainMultipleResult(data);
                    ideBackIpv.setSrcImgUrl(ideBackMedia.get(0).getPath());
                    paths.add(ideBackMedia.get(0).getPath());
                    TTApplication.getInstance().getImageLoader().uploadImages(paths, ImageUploadType.AUTHENTICATION,
                            ideBackIpv.getUploadListener());
                    break;
                case takeIdeRequestCode:
                    takeIdeMedia = PictureSelector.obtainMultipleResult(data);
                    takeIdeIpv.setSrcImgUrl(takeIdeMedia.get(0).getPath());
                    paths.add(takeIdeMedia.get(0).getPath());
                    TTApplication.getInstance().getImageLoader().uploadImages(paths, ImageUploadType.AUTHENTICATION,
                            takeIdeIpv.getUploadListener());
                    break;
                case driverRequestCode:
                    driverMedia = PictureSelector.obtainMultipleResult(data);
                    driverIpv.setSrcImgUrl(driverMedia.get(0).getPath());
                    paths.add(driverMedia.get(0).getPath());
                    TTApplication.getInstance().getImageLoader().uploadImages(paths, ImageUploadType.AUTHENTICATION,
                            driverIpv.getUploadListener());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are released and unbound, so later presenter
        // callbacks no longer target this screen.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext((Context) null);
        }
        // These calls must come before unbind(), which sets these fields to null.
        idePosIpv.releaseActivity();
        ideBackIpv.releaseActivity();
        takeIdeIpv.releaseActivity();
        driverIpv.releaseActivity();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDateSet(long milliseconds) {
        // The date goes to the ID field only when the ID row opened the picker. For example, after
        // a tap on ide_date_rl the id is R.id.ide_date_tv and ideDateTv is set. Anything else,
        // including 0 before any tap, fills driverDateTv.
        String date = CommonUtils.formatDate(milliseconds);
        if (selectedDateViewId == R.id.ide_date_tv) {
            ideDateTv.setText(date);
        } else {
            driverDateTv.setText(date);
        }
    }

    @Override
    public void showSubmitSuccess() {
        // The popup is built once. Its dismiss listener finishes the activity, so closing the
        // success tip always leaves the screen.
        if (tipPopupWindow == null) {
            tipPopupWindow = new TipPopupWindow(this, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }
        tipPopupWindow.showTip(rootView, R.string.apply_auth_text);
    }

    @Override
    public void resumeStateCheck() {
        scheduleStateCheck();
    }

    /**
     * 显示详细信息
     */
    @Override
    public void showAuthDetail(AuthDetail authDetail) {
        // A null detail leaves the form unchanged. Blank or null dates fall back to sampleText,
        // which the validation treats as unset.
        if (authDetail != null) {
            nameEdit.setText(CommonUtils.safeText(authDetail.getRealName()));
            ideEdit.setText(CommonUtils.safeText(authDetail.getCardNum()));
            String defaultText = getString(R.string.sampleText);
            String ideDefaultText = defaultText;
            if (authDetail.getValidTime() != null && !authDetail.getValidTime().equals("")) {
                ideDefaultText = CommonUtils.formatDate(authDetail.getValidTime());
            }
            ideDateTv.setText(ideDefaultText);
            String driveDefaultText = defaultText;
            if (authDetail.getValidDriveTime() != null && !authDetail.getValidDriveTime().equals("")) {
                driveDefaultText = CommonUtils.formatDate(authDetail.getValidDriveTime());
            }
            driverDateTv.setText(driveDefaultText);

            // imgType 1 to 4 map to front, back, holding-card and driver slots. Other types are
            // skipped, and for a repeated type the last picture wins. A null getPicList would
            // throw here.
            for (PicInfo pic : authDetail.getPicList()) {
                switch (pic.getImgType()) {
                    case 1:
                        idePosIpv.setImage(pic);
                        break;
                    case 2:
                        ideBackIpv.setImage(pic);
                        break;
                    case 3:
                        takeIdeIpv.setImage(pic);
                        break;
                    case 4:
                        driverIpv.setImage(pic);
                        break;
                }
            }
        }
    }
}
