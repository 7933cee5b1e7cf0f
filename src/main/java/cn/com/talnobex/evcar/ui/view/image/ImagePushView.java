/*
 * Builds one upload slot in code: a picture with a horizontal progress bar over its bottom edge,
 * and title, hint and tip texts stacked below it. A screen first calls setup or setupWithCallback
 * to bind itself, a request code and the texts. Taps then open PictureSelector, and the screen
 * passes the result back through setSrcImgUrl before handing getUploadListener() to its uploader.
 * Upload events reach the private uploadListener only through the newest wrapper; it posts view
 * changes to the UI thread and fills selImgUrl on success. setImage instead fills the slot from a
 * path already stored on the server.
 */
package cn.com.talnobex.evcar.ui.view.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.PicInfo;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * 单张图片上传位：占位图、说明文字和上传进度。
 * A tap opens the picker for this slot's request code (the camera for slots set up with a
 * callback); the screen's onActivityResult shows the picked file with setSrcImgUrl and uploads
 * it with getUploadListener(). Once a slot set up with a callback holds a picture, a tap hands
 * its position to the callback instead (preview). getSelImgUrl() is the uploaded path, "" until
 * the upload succeeds.
 */
public class ImagePushView extends LinearLayout implements View.OnClickListener {

    /**
     * Told which slot position was tapped once the slot holds a picture.
     */
    public abstract static class ImageSelectCallback {
        /**
         * Called from onClick, on the UI thread, with the position given to setupWithCallback.
         */
        protected abstract void onImageSelected(int position);
    }

    private ImageView imageIv;
    private ProgressBar pushPb;
    private TextView titleTv;
    private TextView hintTv;
    private TextView tipTv;

    private Activity activity;
    private int requestCode;
    private int position;
    private ImageSelectCallback callback;
    /**
     * Set by setSrcImgUrl or setImage and never cleared in this class. With a callback it switches
     * taps from the camera to the callback.
     */
    private boolean hasImage;
    /**
     * The uploaded path. It is empty while nothing is uploaded, reset by setSrcImgUrl, and filled
     * by setImage or a successful upload.
     */
    private String selImgUrl = "";
    /**
     * Counts the upload listeners handed out. Each wrapper keeps its own number and forwards
     * events only while that number is still the newest, so an older upload cannot move the bar or
     * overwrite selImgUrl. Example: picking twice creates wrappers 1 and 2, and late events from
     * wrapper 1 are dropped. It is read from upload threads, hence volatile.
     */
    private volatile int uploadGen;

    public ImagePushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout imageFl = new FrameLayout(context);
        imageIv = new ImageView(context);
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageIv.setAdjustViewBounds(true);
        imageFl.addView(imageIv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The horizontal style makes setProgress draw a bar; with max 100 it matches the percent
        // values from UploadProgressListener.
        pushPb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pushPb.setMax(100);
        pushPb.setVisibility(GONE);
        imageFl.addView(pushPb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(imageFl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the image frame, so the texts stack below it in the order title, hint, tip.
        // Each stays hidden until showText gives it a resource.
        titleTv = addText(context, R.color.textColorBlackC2);
        hintTv = addText(context, R.color.textColorGreyC1);
        tipTv = addText(context, R.color.textColorRedC1);

        // Only the picture reacts to taps; the texts do not.
        imageIv.setOnClickListener(this);
    }

    /**
     * Appends a hidden, centred 13sp text view in the given colour and returns it so the caller
     * can keep a reference.
     */
    private TextView addText(Context context, int colorRes) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private static void showText(TextView tv, @StringRes int resId) {
        // Resource 0 means no text, so the view is hidden instead of being given resource 0.
        if (resId != 0) {
            tv.setText(resId);
            tv.setVisibility(VISIBLE);
        } else {
            tv.setVisibility(GONE);
        }
    }

    /**
     * @param titleRes       slot name
     * @param hintRes        shown until the picture is uploaded
     * @param tipRes         extra tip under the slot, or 0
     * @param placeholderRes picture shown while the slot is empty
     */
    public void setup(Activity activity, int requestCode, @StringRes int titleRes, @StringRes int hintRes,
                      @StringRes int tipRes, @DrawableRes int placeholderRes) {
        this.activity = activity;
        this.requestCode = requestCode;
        // Clears any callback left by an earlier setupWithCallback, so taps open the gallery
        // again. hasImage and selImgUrl are left as they were.
        this.callback = null;
        showText(titleTv, titleRes);
        showText(hintTv, hintRes);
        showText(tipTv, tipRes);
        imageIv.setImageResource(placeholderRes);
    }

    /**
     * @param position passed back to the callback when the filled slot is tapped
     */
    public void setupWithCallback(Activity activity, int position, int requestCode, @StringRes int titleRes,
                                  @DrawableRes int placeholderRes, ImageSelectCallback callback) {
        this.activity = activity;
        this.position = position;
        this.requestCode = requestCode;
        this.callback = callback;
        // Only the title is set. Hint and tip keep whatever an earlier setup gave them and are
        // otherwise hidden.
        showText(titleTv, titleRes);
        imageIv.setImageResource(placeholderRes);
    }

    @Override
    public void onClick(View v) {
        // Taps before any setup, or after releaseActivity, do nothing.
        if (activity == null) {
            return;
        }
        // A filled callback slot goes to the callback. An empty callback slot opens the camera. A
        // slot without a callback opens the gallery for a single picture, with a camera entry. The
        // picked file comes back to the activity's onActivityResult under requestCode.
        if (callback != null && hasImage) {
            callback.onImageSelected(position);
        } else if (callback != null) {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(requestCode);
        } else {
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .selectionMode(1)
                    .isCamera(true)
                    .forResult(requestCode);
        }
    }

    /**
     * Shows the picked local file; the slot has no uploaded path until its upload succeeds.
     */
    public void setSrcImgUrl(String localPath) {
        // Clears the stored path, so getSelImgUrl reads empty until this file's upload succeeds,
        // and shows the bar at 0 for the coming upload.
        hasImage = true;
        selImgUrl = "";
        Glide.with(getContext()).load(new File(localPath)).into(imageIv);
        pushPb.setProgress(0);
        pushPb.setVisibility(VISIBLE);
    }

    /**
     * Shows a picture already on the server and keeps its path as the uploaded one.
     */
    public void setImage(PicInfo picInfo) {
        String img = picInfo.getImg();
        // A missing or empty path leaves the slot unchanged.
        if (img == null || img.equals("")) {
            return;
        }
        hasImage = true;
        selImgUrl = img;
        // A path that contains http is used as a full URL; any other path gets the image base URL
        // in front. Example: "a/b.jpg" becomes imageBaseUrl + "a/b.jpg".
        String url = img.contains("http") ? img : ServerConfig.imageBaseUrl + img;
        // The drawable already shown, placeholder or earlier picture, stays visible while the new
        // one loads.
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(imageIv.getDrawable()))
                .into(imageIv);
        // The hint is hidden because a server picture already counts as uploaded.
        hintTv.setVisibility(GONE);
    }

    public String getSelImgUrl() {
        return selImgUrl;
    }

    public UploadProgressListener getUploadListener() {
        // Increasing the counter retires every listener handed out earlier, so call this once per
        // upload.
        final int gen = ++uploadGen;
        return new UploadProgressListener() {
            @Override
            public void onProgress(int progress, int index) {
                if (gen == uploadGen) {
                    uploadListener.onProgress(progress, index);
                }
            }

            @Override
            public void onSuccess(final String path, final int index) {
                // Success is posted, then checked again on the UI thread, so a newer upload
                // started before the post runs still wins. uploadListener then sets selImgUrl on
                // that thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen == uploadGen) {
                            uploadListener.onSuccess(path, index);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, int index) {
                if (gen == uploadGen) {
                    uploadListener.onFailure(code, index);
                }
            }
        };
    }

    /**
     * Drops the screen; call from its onDestroy.
     */
    public void releaseActivity() {
        // Drops the references to the screen and the callback. Later taps are ignored, while
        // uploads already running still update the views.
        activity = null;
        callback = null;
    }

    /**
     * Upload callbacks arrive on other threads, so view changes are posted.
     */
    private final UploadProgressListener uploadListener = new UploadProgressListener() {
        @Override
        public void onProgress(final int progress, int index) {
            post(new Runnable() {
                @Override
                public void run() {
                    pushPb.setProgress(progress);
                }
            });
        }

        @Override
        public void onSuccess(String path, int index) {
            // When called through getUploadListener, this already runs on the UI thread, so the
            // path is stored before the view change is posted.
            selImgUrl = path;
            post(new Runnable() {
                @Override
                public void run() {
                    pushPb.setVisibility(GONE);
                    hintTv.setVisibility(GONE);
                }
            });
        }

        @Override
        public void onFailure(int code, int index) {
            post(new Runnable() {
                @Override
                public void run() {
                    pushPb.setVisibility(GONE);
                    // The hint comes back only if it has text, which means setup gave it a
                    // resource.
                    if (hintTv.length() > 0) {
                        hintTv.setVisibility(VISIBLE);
                    }
                }
            });
        }
    };
}
