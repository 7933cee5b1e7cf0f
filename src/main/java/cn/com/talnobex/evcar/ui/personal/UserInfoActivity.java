/*
 * Edits the logged-in user's profile: avatar, nickname, sex and birthday are shown from a UserInfo
 * passed in the launching intent, changed through a picture picker, an input dialog, a bottom
 * popup and a date picker, and written back into that same UserInfo object. Nothing is sent until
 * the Save action, which passes the login user id and the UserInfo fields to the injected
 * SaveInfoPresenter. The presenter answers through the ActionView methods: enableSaveButton
 * re-arms Save, notifySavedAndClose broadcasts UserInfoUpdatedEvent and closes. A new avatar is
 * uploaded first and only its returned URL goes into the UserInfo. The model survives recreation
 * through the saved-instance bundle under the same "userInfo" key as the intent extra.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.SexPopupAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.UserInfoUpdatedEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.SaveInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.BottomPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.InputDialog;
import cn.com.talnobex.evcar.ui.view.image.ImageUploadListener;
import cn.com.talnobex.evcar.ui.view.image.ImageUploadType;
import cn.com.talnobex.evcar.view.ActionView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个用来修改用户信息的界面
 *
 */
public class UserInfoActivity extends BaseIIActivity<SaveInfoPresenter> implements ActionView, com.fastaccess.datetimepicker.callback.DatePickerCallback {

    private final static String TAG = UserInfoActivity.class.getSimpleName();

    @BindView(R.id.top_bar)
    TTToolbar      topBar;
    @BindView(R.id.head_pic_iv)
    CircleImageView headPicIv;
    @BindView(R.id.head_pic_rl)
    RelativeLayout headPicRl;
    @BindView(R.id.nickname_tv)
    TextView       nicknameTv;
    @BindView(R.id.nickname_rl)
    RelativeLayout nicknameRl;
    @BindView(R.id.phone_tv)
    TextView       phoneTv;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.sex_tv)
    TextView         sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout   sexRl;
    @BindView(R.id.birthday_tv)
    TextView         birthdayTv;
    @BindView(R.id.birthday_rl)
    RelativeLayout   birthdayRl;
    @BindView(R.id.root_view)
    LinearLayout     rootView;

    /**
     * Returned by ButterKnife.bind in initViews; onDestroy calls unbind on it, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;

    /**
     * Local path of the last picked image; it is used to preview the avatar after upload, while
     * the UserInfo gets the server URL.
     */
    private String               imagePath;
    /**
     * The model every edit writes into and Save reads from; initViews makes it non-null.
     */
    private UserInfo             userInfo;
    private BottomPopupWindow    sexPopupWindow;
    private SexPopupAdapter      sexAdapter;
    /**
     * Position in sexLabelIds: 0 is the man label, 1 the woman label; the sex stored in userInfo
     * is this index plus one.
     */
    private int                  selectedSexIndex = 0;
    /**
     * Kept across picks and passed back to the picker so the previous choice shows as selected.
     */
    private List<LocalMedia>     selectedMedia    = new ArrayList<>();
    /**
     * String resource ids for the sex popup, filled in initViews; their order must match the
     * index-plus-one sex coding.
     */
    private ArrayList<Integer>   sexLabelIds      = new ArrayList<>();
    /**
     * Built lazily by getGlideOptions and reused for every avatar load.
     */
    private com.bumptech.glide.request.RequestOptions glideOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // getExtras returns null when the intent carries no extras, so callers must attach a
        // bundle; only the "userInfo" entry inside it may be missing.
        Bundle extras = getIntent().getExtras();
        this.userInfo = (UserInfo) extras.getSerializable("userInfo");
        sexLabelIds.add(R.string.sex_man);
        sexLabelIds.add(R.string.sex_woman);

        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_user_modify);
        unbinder = ButterKnife.bind(this);

        // The null check lets the screen open without a presenter; onDestroy clears both
        // references again.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }

        topBar.setTitle(R.string.personnal_info_modify);
        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.setRightText(R.string.save_text, this);

        CommonUtils.setClickListener(headPicRl, this);
        CommonUtils.setClickListener(nicknameRl, this);
        // When authStatus is 3 the sex and birthday rows get no click listener and stay read-only;
        // a missing userInfo keeps them editable.
        if (userInfo == null || userInfo.getAuthStatus() != 3) {
            CommonUtils.setClickListener(birthdayRl, this);
            CommonUtils.setClickListener(sexRl, this);
        }

        if (userInfo != null) {
            String headPicUrl = userInfo.getHeadPicUrl();
            // Relative paths get the image server base prepended: "a/b.png" becomes
            // ServerConfig.imageBaseUrl + "a/b.png"; any value containing "http" is used unchanged
            // and null is passed on as null.
            if (headPicUrl != null && !headPicUrl.contains("http")) {
                headPicUrl = ServerConfig.imageBaseUrl + headPicUrl;
            }
            loadHeadPic(headPicIv, headPicUrl);
            nicknameTv.setText(CommonUtils.nullToEmpty(userInfo.getNikeName()));
            phoneTv.setText(CommonUtils.nullToEmpty(userInfo.getUserName()));
            // Sex 1 shows the man label; any other value, including 0, shows the woman label.
            sexTv.setText(userInfo.getSex() == 1 ? R.string.sex_man : R.string.sex_woman);
            // Falls back to the sampleText string when the birthday is null or empty.
            String birthday = getString(R.string.sampleText);
            if (userInfo.getBirthday() != null && !userInfo.getBirthday().equals("")) {
                birthday = CommonUtils.formatBirthday(userInfo.getBirthday());
            }
            birthdayTv.setText(birthday);
        }
        // Without a userInfo extra the picked values go into an empty one, which save sends.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

    }

    /**
     * Builds the popup and its adapter on first use and reuses them afterward; both paths end in
     * toggle, which opens the popup, and an item click toggles it shut again.
     */
    private void showSexPopup() {
        if (sexPopupWindow == null) {
            sexPopupWindow = new BottomPopupWindow(this, -1, screenHeight / 2, R.string.ide_sex_text);
            sexAdapter = new SexPopupAdapter(this, selectedSexIndex);
            sexAdapter.setItems(sexLabelIds);
            sexPopupWindow.bindAdapter(sexAdapter);
            sexPopupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击选择某一个配置时默认刷新
                    sexAdapter.setSelectedPosition(position);
                    // Example: row 1 gives selectedSexIndex 1, sex 2 in userInfo and the woman
                    // label; row 0 gives sex 1 and the man label.
                    selectedSexIndex = position;
                    //更新选中项对应的Tv数据
                    userInfo.setSex(selectedSexIndex + 1);
                    sexTv.setText(sexLabelIds.get(selectedSexIndex));

                    //关闭弹窗
                    sexPopupWindow.toggle(rootView);
                }
            });
        } else {
            // On later opens only the adapter is refreshed, since the click handler has already
            // recorded the selection.
            sexAdapter.notifyDataSetChanged();
        }
        sexPopupWindow.toggle(rootView);
    }

    /**
     * Edits reach the label and userInfo on confirm only; cancel leaves both unchanged, and
     * nothing is saved until Save.
     */
    private void showNicknameDialog() {
        final InputDialog dialog = new InputDialog(activity);
        dialog.setup(getString(R.string.tips_nickname_input), "", 10, false, new InputDialog.OnInputListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String input) {
                nicknameTv.setText(input);
                userInfo.setNikeName(input);
            }
        });
        dialog.show();

        // Focus is requested on the UI thread 500 ms after show, via a post on rootView rather
        // than at once.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.focusInput();
            }
        }, 500);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                // Back closes without saving, so edits made on this screen are dropped.
                finish();
                break;
            case R.id.right_ll:
                // Save stays disabled until the presenter answers. enableSaveButton
                // enables it again and notifySavedAndClose closes the screen, so a double tap
                // sends once.
                topBar.getRightLl().setEnabled(false);
                // Sends the login user id plus user name, nickname, sex, birthday and head picture
                // URL as they stand in userInfo, including values never edited here.
                presenter.showVehicleDetail(TTApplication.getInstance().getLoginUserId(),userInfo.getUserName(), userInfo.getNikeName(), userInfo.getSex(), userInfo.getBirthday(), userInfo.getHeadPicUrl());
                break;
            case R.id.head_pic_rl:
                openPictureSelector();
                break;
            case R.id.nickname_rl:
                showNicknameDialog();
                break;
            case R.id.birthday_rl:
                // The picked date comes back through onDateSet(long).
                DatePickerFragmentDialog.newInstance(DateTimeBuilder
                        .get()
                        .withTheme(R.style.PickersTheme))
                        .show(getSupportFragmentManager(), "DatePickerFragmentDialog");
                break;
            case R.id.sex_rl:
                showSexPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the personal Dagger component on top of the app component and injects this
        // activity, which supplies the SaveInfoPresenter.
        DaggerPersonalComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    private void openPictureSelector() {
        // Opens a one-image gallery with camera and compression enabled; the result comes back to
        // onActivityResult under request code 188.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .previewEggs(true)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.error(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia.clear();
                    selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));

                    // With max and min selection of one, the result holds the one picked image,
                    // read at index 0.
                    imagePath = selectedMedia.get(0).getPath();
                    LogUtil.debug(TAG, "srcImgUrl====" + imagePath);

                    // Paths are collected into a list because upload takes a list; with one pick
                    // it has one entry.
                    List<String> srcImgPaths = new ArrayList<String>();
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        srcImgPaths.add(selectedMedia.get(i).getPath());
                    }

                    // The upload result arrives in headPicCallback, which posts its view work to
                    // the UI thread.
                    TTApplication.getInstance().getImageLoader().upload(srcImgPaths, ImageUploadType.AVATAR, headPicCallback);
                    break;
            }
        }
    }

    /**
     * Upload callbacks: success stores the server URL in userInfo but previews the local file at
     * imagePath; failure only hides the loading indicator, so userInfo keeps its earlier head
     * picture URL.
     */
    private ImageUploadListener headPicCallback = new ImageUploadListener() {
        @Override
        public void onSuccess(String url, int filesSize) {
            // Written on the callback's own thread, before the view work is posted.
            userInfo.setHeadPicUrl(url);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtil.hideLoading();
                    // The views are unbound once the screen is gone.
                    if (headPicIv != null) {
                        loadHeadPic(UserInfoActivity.this.headPicIv, imagePath);
                    }
                }
            });

        }

        @Override
        public void onProgress(int progress, int total) {
        }

        @Override
        public void onFailure(int errorCode, int filesSize) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtil.hideLoading();
                }
            });
        }
    };

    /**
     * Loads through Glide bound to the activity, using the shared options.
     */
    private void loadHeadPic(ImageView imageView, String headPicUrl) {
        com.bumptech.glide.Glide.with(activity)
                .load(headPicUrl)
                .apply(getGlideOptions())
                .into(imageView);
    }

    /**
     * Built once and reused; memory and disk caching are both off, so a changed picture at the
     * same URL is fetched again, and ic_login shows while loading and on error.
     */
    private com.bumptech.glide.request.RequestOptions getGlideOptions() {
        if (glideOptions == null) {
            glideOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_login)
                    .error(R.drawable.ic_login)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        }
        return glideOptions;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.debug(TAG, "onSaveInstanceState");
        // Uses the same key as the intent extra; userInfo holds all unsaved edits, so they survive
        // recreation.
        outState.putSerializable("userInfo", userInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onCreate, so initViews has already filled the views from the
        // intent; only the model is replaced here with the saved edits.
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.debug(TAG, "onRestoreInstanceState");
        if (savedInstanceState != null) {
            this.userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are released; unbind then nulls every bound
        // field, which headPicCallback checks for, and a second unbind would throw
        // IllegalStateException.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void notifySavedAndClose() {
        EventBusManager.getInstance().post(new UserInfoUpdatedEvent());
        finish();
    }

    @Override
    public void enableSaveButton() {
        topBar.getRightLl().setEnabled(true);
    }

    @Override
    public void onDateSet(long millisecond) {
        // The same formatted string is shown and stored, so Save sends exactly what the label
        // shows.
        String str = CommonUtils.formatDate(millisecond);
        birthdayTv.setText(str);
        userInfo.setBirthday(str);
    }
}
