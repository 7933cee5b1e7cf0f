/*
 * Collects car photos for a service order, either at pickup (operateType 1) or at return
 * (operateType 2), uploads each one as soon as it is chosen, and then submits the photo URLs and a
 * note through the presenter. Pickup uses three fixed photo slots and return uses six, and a
 * two-column grid of extra camera photos follows them. Each fixed slot has its own request code,
 * and onActivityResult uses that code to store the picker result, show it in the slot and start
 * the upload with the slot view's listener. A repeating timer task drives showComplete to enable
 * the submit button; onResume and agreement changes start it, and onStop and submit stop it. When
 * the presenter reports success, finishSubmit posts PhotoSubmittedEvent, and at pickup it also
 * opens the order info screen and closes this one.
 */
package cn.com.talnobex.evcar.ui.station;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.GridImageAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.PhotoSubmittedEvent;
import cn.com.talnobex.evcar.presenter.PaymentPresenter;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.ui.view.image.FullyGridLayoutManager;
import cn.com.talnobex.evcar.ui.view.image.ImagePushView;
import cn.com.talnobex.evcar.ui.view.image.ImageUploadType;
import cn.com.talnobex.evcar.view.ServiceView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.JsonUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

public class PhotoActivity extends BaseIIActivity<PaymentPresenter> implements ServiceView {
    private static final String TAG = PhotoActivity.class.getSimpleName();
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.phone_1_ipv)
    ImagePushView phone1Ipv;
    @BindView(R.id.phone_2_ipv)
    ImagePushView phone2Ipv;
    @BindView(R.id.phone_3_ipv)
    ImagePushView phone3Ipv;
    @BindView(R.id.phone_4_ipv)
    ImagePushView phone4Ipv;
    @BindView(R.id.phone_5_ipv)
    ImagePushView phone5Ipv;
    @BindView(R.id.phone_6_ipv)
    ImagePushView phone6Ipv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.content_edit)
    CustomEditText contentEdit;
    @BindView(R.id.protocol_view)
    AutoFitTextView protocolView;
    @BindView(R.id.agree_check)
    CheckBox agreeCheck;
    @BindView(R.id.phone_3_ll)
    LinearLayout phone3Ll;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.phone_1_ll)
    LinearLayout phone1Ll;
    @BindView(R.id.phone_2_ll)
    LinearLayout phone2Ll;
    @BindView(R.id.protocol_l)
    LinearLayout protocolL;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.other_photo_title_tv)
    TextView otherPhotoTitleTv;

    private Unbinder unbinder;
    private TipPopupWindow tipPopupWindow;
    private GridImageAdapter photoAdapter;

    /**
     * Each fixed slot keeps the whole media list last returned for it, so its preview callback can
     * page through that list, but only index 0 is shown in the slot and uploaded.
     */
    private List<LocalMedia> phone1Photos = new ArrayList<>();//第一张照片
    private List<LocalMedia> phone2Photos = new ArrayList<>();//第二张照片
    private List<LocalMedia> phone3Photos = new ArrayList<>();//第三张照片
    private List<LocalMedia> phone4Photos = new ArrayList<>();//第四张照片
    private List<LocalMedia> phone5Photos = new ArrayList<>();//第五张照片
    private List<LocalMedia> phone6Photos = new ArrayList<>();//第六张照片
    private List<LocalMedia> otherPhotos = new ArrayList<>();//其他照片

    /**
     * onActivityResult uses these codes to send picker results back to the right slot, so they
     * must stay distinct from each other and from otherPhotoRequestCode.
     */
    private final int phone1RequestCode = 10001;
    private final int phone2RequestCode = 10002;
    private final int phone3RequestCode = 10003;
    private final int phone4RequestCode = 10004;
    private final int phone5RequestCode = 10005;
    private final int phone6RequestCode = 10006;
    private final int otherPhotoRequestCode = 10007;

    /**
     * Caps both the number of cells in the extra-photo grid adapter and the number of photos the
     * camera picker may select.
     */
    private int maxSelectNum = 4;
    private ServiceOrder serviceOrder;
    private ArrayList<OrgAreaInfo> orgAreaInfoList;
    // 1: 取车拍照, 2: 还车拍照
    private int operateType = 1;
    /**
     * Not used on this screen; it is only passed back to the order info screen in finishSubmit.
     */
    private int selOrgAreaInfoIndex = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Binding must happen before initViews, because initViews dereferences the bound views
        // straight away.
        unbinder = ButterKnife.bind(this);
        // The presenter is wired up only when it is non-null, yet later methods such as
        // scheduleSubmitStateCheck and onStop call it without this check.
        if (null != presenter) {
            presenter.setContext(this);
            presenter.setView(this);
        }
        initViews();
    }

    private void initViews() {
        // The intent must carry extras, because getExtras() is dereferenced directly; without the
        // keys, the defaults are pickup mode and index 0.
        operateType = getIntent().getExtras().getInt("operateType", 1);
        serviceOrder = (ServiceOrder) getIntent().getExtras().getSerializable("serviceOrder");
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selOrgAreaInfoIndex = getIntent().getExtras().getInt("selOrgAreaInfo", 0);
        if (operateType == 2) {
            topBar.setTitle(R.string.photo_return_title_text);
        } else {
            topBar.setTitle(R.string.photo_take_title_text);
        }
        topBar.setLeftButton(R.drawable.ic_left, this);
        CommonUtils.bindClick(submitBtn, this);
        CommonUtils.bindClick(protocolView, this);

        // In return mode all six slots get return-car labels and placeholder images, and the third
        // row is shown; pickup mode sets up only slots 1 to 3.
        if (operateType == 2) {
            // Each callback previews that slot's own list at the tapped position, so a slot with
            // no result yet previews an empty list.
            phone1Ipv.setupWithCallback(this, 0,phone1RequestCode, R.string.photo_return_type_1_msg_text, R.drawable.bg_returncar1,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone1Photos);
                        }
                    });
            phone2Ipv.setupWithCallback(this, 0, phone2RequestCode, R.string.photo_return_type_2_msg_text, R.drawable.bg_returncar2,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone2Photos);
                        }
                    });
            phone3Ipv.setupWithCallback(this, 0,phone3RequestCode, R.string.photo_return_type_3_msg_text, R.drawable.bg_returncar3,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone3Photos);
                        }
                    });
            phone3Ll.setVisibility(View.VISIBLE);
            phone4Ipv.setupWithCallback(this, 0, phone4RequestCode, R.string.photo_return_type_4_msg_text, R.drawable.bg_returncar4,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone4Photos);
                        }
                    });
            phone5Ipv.setupWithCallback(this, 0, phone5RequestCode, R.string.photo_return_type_5_msg_text, R.drawable.bg_returncar5,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone5Photos);
                        }
                    });
            phone6Ipv.setupWithCallback(this, 0, phone6RequestCode, R.string.photo_return_type_6_msg_text, R.drawable.bg_returncar6,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone6Photos);
                        }
                    });
        } else {
            phone1Ipv.setupWithCallback(this, 0,phone1RequestCode, R.string.photo_take_type_1_msg_text, R.drawable.bg_takecar1,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone1Photos);
                        }
                    });
            phone2Ipv.setupWithCallback(this, 0, phone2RequestCode, R.string.photo_take_type_2_msg_text, R.drawable.bg_takecar2,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone2Photos);
                        }
                    });
            phone3Ipv.setupWithCallback(this, 0,phone3RequestCode, R.string.photo_take_type_3_msg_text, R.drawable.bg_takecar3,
                    new ImagePushView.ImageSelectCallback() {
                        @Override
                        protected void onImageSelected(int position) {
                            PictureSelector.create(PhotoActivity.this)
                                    .externalPicturePreview(position, phone3Photos);
                        }
                    });
            // For pickup the third row is removed from layout and slot 4 is made INVISIBLE, which
            // keeps its space, so the remaining slots keep their positions.
            phone3Ll.setVisibility(View.GONE);
            phone4Ipv.setVisibility(View.INVISIBLE);
        }
        // The button starts disabled; only showComplete enables it, once every required slot has a
        // URL and the agreement box is ticked.
        submitBtn.setEnabled(false);

        //其他照片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        // The grid has two columns, which is why updatePhotoListHeight allows for at most two rows
        // when maxSelectNum is 4.
        photoRv.setLayoutManager(manager);
        photoAdapter = new GridImageAdapter(this, photoSelectListener);
        // The adapter is given this list instance, and onActivityResult replaces otherPhotos with
        // a new list, so it must call setSelectList again to keep the adapter and the field in
        // step.
        photoAdapter.setSelectList(otherPhotos);
        photoAdapter.setMaxSelectNum(maxSelectNum);
        photoRv.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Only image entries open a preview; any other media type falls through the switch
                // and nothing happens.
                int mediaType = PictureMimeType.pictureToVideo(otherPhotos.get(position).
                        getPictureType());
                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(PhotoActivity.this)
                                .externalPicturePreview(position, otherPhotos);
                        break;
                }
            }
        });
        // The title shows how many extra photos are chosen, starting at 0 and updated after camera
        // results and deletions.
        otherPhotoTitleTv.setText(String.format(activity.getString(R.string.photo_tip2_text), 0));

        // A change to the box does not judge the button at once; it restarts the timed check, so
        // the button updates on the next tick.
        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scheduleSubmitStateCheck();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check is restarted here because onStop stops the timer task.
        scheduleSubmitStateCheck();
    }

    /**
     * The timer task does not run on the main thread, so the button update is posted back to the
     * UI thread. The check repeats every 1000 ms, so uploads that finish later are picked up.
     */
    private void scheduleSubmitStateCheck() {
        presenter.startTimerTask(new TimerTask() {
            @Override
            public void run() {
                submitBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        showComplete();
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
    public void onClickEffective(View v) {
        // The toolbar back button was registered with this listener through setLeftButton, and its
        // clicks arrive with the id left_ll.
        switch (v.getId()) {
            case R.id.submit_btn:
                submit();
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.protocol_view:
                // Opens the use-car agreement page at ServerConfig.htmlUrl plus useCar.html in the
                // in-app web screen.
                Navigator.startWebActivity(activity, getString(R.string.use_car_pro2_text), ServerConfig.htmlUrl + "useCar.html");
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Submission repeats the showComplete slot rules, but it reports a toast instead of
        // leaving the button disabled. Checks run in order: fixed slots, then extra uploads, then
        // network, and the first failure stops it.
        if (phone1Ipv.getSelImgUrl().equals("") || phone2Ipv.getSelImgUrl().equals("")
                || phone3Ipv.getSelImgUrl().equals("")) {
            ToastUtil.showMessage(R.string.auth_img_null_text);
            return;
        }
        if (operateType == 2) {
            if (phone4Ipv.getSelImgUrl().equals("") || phone5Ipv.getSelImgUrl().equals("")
                    || phone6Ipv.getSelImgUrl().equals("")) {
                ToastUtil.showMessage(R.string.auth_img_null_text);
                return;
            }
        }
        // Every extra photo's grid holder must hold a non-empty path before submitting is allowed.
        if (!allOtherPhotosUploaded()) {//其他照片是否全部上传成功
            ToastUtil.showMessage(R.string.auth_img_update_text);
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showMessage(R.string.network_disconnect_text);
            return;
        }

        String content = contentEdit.getText().toString().trim();
        String photoUrls = buildPhotoUrls();
        // The button is disabled and the timer stopped so the periodic check cannot re-enable it
        // while the request is running; resumeStateCheck starts the check again.
        submitBtn.setEnabled(false);
        presenter.stopTimerTask();
        presenter.showRecord(TTApplication.getInstance().getLoginUserId(),
                serviceOrder.getServiceOrderId(), photoUrls, content, operateType);
    }

    /**
     * Builds entries of the form "url,slot;". For example, pickup with slot URLs a, b and c and
     * one extra photo x gives "a,1;b,2;c,3;x,4;", and return with six slots plus x ends in
     * "f,6;x,7;".
     */
    private String buildPhotoUrls() {
        StringBuffer sbPhotoUrl = new StringBuffer();
        sbPhotoUrl.append(phone1Ipv.getSelImgUrl() + ",1;");
        sbPhotoUrl.append(phone2Ipv.getSelImgUrl() + ",2;");
        sbPhotoUrl.append(phone3Ipv.getSelImgUrl() + ",3;");
        if (operateType == 2) {
            sbPhotoUrl.append(phone4Ipv.getSelImgUrl() + ",4;");
            sbPhotoUrl.append(phone5Ipv.getSelImgUrl() + ",5;");
            sbPhotoUrl.append(phone6Ipv.getSelImgUrl() + ",6;");
        }
        sbPhotoUrl.append(buildOtherPhotoUrls());
        return sbPhotoUrl.toString().trim();
    }

    private String buildOtherPhotoUrls() {
        StringBuffer sb = new StringBuffer();
        // At pickup the extra photos are tagged 4, which is the same tag return mode uses for slot
        // 4; in return mode they are tagged 7.
        String type = ",4;";
        if (operateType == 2) {
            type = ",7;";
        }
        if (null != otherPhotos && otherPhotos.size() > 0) {
            int len = otherPhotos.size();
            for (int i = 0; i < len; i ++) {
                // Each path is read from the grid view holder at the same index rather than from
                // the LocalMedia entry, so a holder must exist for every entry.
                sb.append(photoAdapter.getViewHolder(i).getPath() + type);
            }
        }
        return sb.toString().trim();
    }

    /**
     * 其他照片是否全部上传成功
     */
    private boolean allOtherPhotosUploaded() {
        // Returns false at the first holder whose path is null or empty, and returns true when
        // every holder has a path or when there are no extra photos at all.
        boolean uploaded = false;
        if (null != otherPhotos && otherPhotos.size() > 0) {
            int len = otherPhotos.size();
            for (int i = 0; i < len; i ++) {
                if (photoAdapter.getViewHolder(i).getPath() != null && !photoAdapter.getViewHolder(i).getPath().equals("")) {
                } else {
                    return uploaded;
                }
            }
        }
        return true;
    }

    @Override
    public void showComplete() {
        try {
            // At pickup the button is enabled only when slots 1 to 3 all have non-empty URLs;
            // return mode also requires slots 4 to 6, and both need the agreement box ticked.
            boolean canClick = !phone1Ipv.getSelImgUrl().equals("") && !phone2Ipv.getSelImgUrl().equals("") && !phone3Ipv.getSelImgUrl().equals("");
            if (operateType == 2) {
                if (phone4Ipv.getSelImgUrl().equals("") || phone5Ipv.getSelImgUrl().equals("") || phone6Ipv.getSelImgUrl().equals("")) {
                    canClick = false;
                }
            }
            if (agreeCheck.isChecked()) {
                canClick = canClick && true;
            } else {
                canClick = false;
            }
            // Any exception during the check is swallowed, which leaves the button in its previous
            // state until the next tick.
            submitBtn.setEnabled(canClick);
        } catch (Exception e) {

        }

    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // The Dagger component injects this activity's dependencies, including the presenter used
        // by the rest of the class.
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(PhotoActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the slot keeps its previous photo.
        if (resultCode != RESULT_OK) {
            return;
        }
        LogUtil.d(TAG, "IDE_POS_RESULT:" + requestCode);
        // Each upload call receives a list with exactly one path in it.
        final List<String> paths = new ArrayList<>();
        switch (requestCode) {
            case phone1RequestCode:
                // 图片选择
                phone1Photos = PictureSelector.obtainMultipleResult(data);
                // Only the first returned item is used, and an empty result list would throw at
                // get(0).
                phone1Ipv.setSrcImgUrl(phone1Photos.get(0).getPath());
                paths.add(phone1Photos.get(0).getPath());

                try {
                    // For slot 1 only, the photo's EXIF data is logged as JSON; a read failure is
                    // printed and the upload still goes ahead.
                    ExifInterface exif = new ExifInterface(phone1Photos.get(0).getPath());
                    LogUtil.d(TAG, JsonUtil.getInstance().toJson(exif));
                } catch (IOException e) {
                    e.printStackTrace();
                }


                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone1Ipv.getUploadListener());
                break;
            case phone2RequestCode:
                // 图片选择
                phone2Photos = PictureSelector.obtainMultipleResult(data);
                phone2Ipv.setSrcImgUrl(phone2Photos.get(0).getPath());
                paths.add(phone2Photos.get(0).getPath());
                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone2Ipv.getUploadListener());
                break;
            case phone3RequestCode:
                // 图片选择
                phone3Photos = PictureSelector.obtainMultipleResult(data);
                phone3Ipv.setSrcImgUrl(phone3Photos.get(0).getPath());
                paths.add(phone3Photos.get(0).getPath());
                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone3Ipv.getUploadListener());
                break;
            case phone4RequestCode:
                // 图片选择
                phone4Photos = PictureSelector.obtainMultipleResult(data);
                phone4Ipv.setSrcImgUrl(phone4Photos.get(0).getPath());
                paths.add(phone4Photos.get(0).getPath());
                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone4Ipv.getUploadListener());
                break;
            case phone5RequestCode:
                // 图片选择
                phone5Photos = PictureSelector.obtainMultipleResult(data);
                phone5Ipv.setSrcImgUrl(phone5Photos.get(0).getPath());
                paths.add(phone5Photos.get(0).getPath());
                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone5Ipv.getUploadListener());
                break;
            case phone6RequestCode:
                // 图片选择
                phone6Photos = PictureSelector.obtainMultipleResult(data);
                phone6Ipv.setSrcImgUrl(phone6Photos.get(0).getPath());
                paths.add(phone6Photos.get(0).getPath());
                TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO, phone6Ipv.getUploadListener());
                break;
            case otherPhotoRequestCode:
                // The new list comes from the camera picker, which was seeded with the previous
                // selection through selectionMedia, so it holds earlier photos plus any new ones.
                otherPhotos = PictureSelector.obtainMultipleResult(data);
                // The grid height is recalculated from the new count, even when that count is
                // zero.
                updatePhotoListHeight();
                if (null != otherPhotos && otherPhotos.size() > 0) {
                    photoAdapter.setSelectList(otherPhotos);
                    photoAdapter.notifyDataSetChanged();
                    otherPhotoTitleTv.setText(String.format(activity.getString(R.string.photo_tip2_text), otherPhotos.size()));
                    // After 1000 ms only the last entry is uploaded, using the progress listener
                    // of the grid holder at that index; earlier entries are not uploaded again
                    // here. With three photos, index 2 is uploaded.
                    otherPhotoTitleTv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            paths.add(otherPhotos.get(otherPhotos.size() - 1).getPath());
                            TTApplication.getInstance().getImageLoader().upload(paths, ImageUploadType.CAR_INFO,
                                    photoAdapter.getViewHolder(otherPhotos.size() - 1).getProgressListener());
                        }
                    }, 1000);
                } else {
                    otherPhotoTitleTv.setText(String.format(activity.getString(R.string.photo_tip2_text), 0));
                }
                break;
        }
    }

    private GridImageAdapter.OnPhotoActionListener photoSelectListener = new GridImageAdapter.OnPhotoActionListener() {
        @Override
        public void onAddClick() {
            // Latitude and longitude stay at 0 when no location is known; they are stamped into
            // the watermark together with the current time.
            double latitude = 0;
            double longitude = 0;
            if (null != TTApplication.getInstance().getLocation()) {
                latitude = TTApplication.getInstance().getLocation().getLatitude();
                longitude = TTApplication.getInstance().getLocation().getLongitude();
            }
            // The picker opens the camera directly for images, with compression and a watermark,
            // and its result comes back to onActivityResult under otherPhotoRequestCode.
            PictureSelector.create(PhotoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .compress(true)
                    .isWaterMark(true)
                    .setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1))
                    .setBgColor(ContextCompat.getColor(activity, R.color.blackTransparent))
                    .setBgHeight(getResources().getDimensionPixelOffset(R.dimen.item_size_larger))
                    .setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_common3))
                    .setStroke(getResources().getDimensionPixelOffset(R.dimen.x2))
                    .setTime(CommonUtils.formatTime(Calendar.getInstance().getTimeInMillis()))
                    .setLatLng(latitude, longitude)
                    .selectionMedia(otherPhotos)// 是否传入已选图片
                    .forResult(otherPhotoRequestCode);//结果回调onActivityResult code
        }

        @Override
        public void onDeleteClick() {
            // The count is read from otherPhotos, the same list instance the adapter was last
            // given, and the grid height is recalculated from it.
            otherPhotoTitleTv.setText(String.format(activity.getString(R.string.photo_tip2_text), otherPhotos.size()));
            updatePhotoListHeight();
        }
    };

    @Override
    protected void onDestroy() {
        // The presenter's view reference is cleared so results from the presenter are not
        // delivered to this destroyed activity.
        if (null != presenter) {
            ((PaymentPresenter)presenter).setView(null);
            presenter.setView(null);
        }
        // Only the slots that were set up for the current mode are released: three at pickup and
        // six at return.
        phone1Ipv.releaseActivity();
        phone2Ipv.releaseActivity();
        phone3Ipv.releaseActivity();
        if (operateType == 2) {
            phone4Ipv.releaseActivity();
            phone5Ipv.releaseActivity();
            phone6Ipv.releaseActivity();
        }
        // Views are unbound last, after all the calls that use them.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void finishSubmit() {
        // At pickup the screen opens order info with the same order, area list and index, posts
        // the event and closes. At return it only posts the event and stays open.
        if (operateType == 1) {
            Navigator.startOrderInfoActivity(this, serviceOrder, orgAreaInfoList, selOrgAreaInfoIndex);
            EventBusManager.getInstance().post(new PhotoSubmittedEvent());
            finish();
        } else {
            EventBusManager.getInstance().post(new PhotoSubmittedEvent());
        }
    }

    @Override
    public void resumeStateCheck() {
        // Restarts the periodic button check that submit stopped.
        scheduleSubmitStateCheck();
    }

    @Override
    public void showEmpty() {
        // Ticking the box here fires the checked-change listener, which restarts the button check.
        agreeCheck.setChecked(true);
    }

    @Override
    public void showRetry() {
        // The presenter's retry callback simply closes this screen.
        finish();
    }

    private void updatePhotoListHeight() {
        ViewGroup.LayoutParams lp = photoRv.getLayoutParams();
        // With two columns, 0 or 1 photos need one row of height x220, and 2 or more need two
        // rows. For example, 3 photos give a height of 2 × x220.
        if (null != otherPhotos && otherPhotos.size() >= 2) {
            lp.height = getResources().getDimensionPixelSize(R.dimen.x220) * 2;
        } else {
            lp.height = getResources().getDimensionPixelSize(R.dimen.x220);
        }
        photoRv.setLayoutParams(lp);
    }
}
