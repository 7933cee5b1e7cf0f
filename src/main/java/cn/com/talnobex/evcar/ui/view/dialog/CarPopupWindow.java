/*
 * Shows a full-screen confirmation popup with a title, four tip rows that each have a check box,
 * and an action button that stays disabled until all four boxes are checked. Tapping a tip's text
 * or row flips its box, and each box change re-evaluates the button. A one-second timer also
 * re-evaluates it while the window is open. toggle clears the boxes and starts the timer before
 * showing, and dismissal by any route stops the timer.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 四条提示全部勾选后才可点击操作按钮的弹窗
 */
public class CarPopupWindow extends PopupWindow {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.tip_msg1_tv)
    TextView tipMsg1Tv;
    @BindView(R.id.tip_msg2_tv)
    TextView tipMsg2Tv;
    @BindView(R.id.tip_msg3_tv)
    TextView tipMsg3Tv;
    @BindView(R.id.tip_msg4_tv)
    TextView tipMsg4Tv;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    @BindView(R.id.tip_msg1_cb)
    CheckBox tipMsg1Cb;
    @BindView(R.id.tip_msg2_cb)
    CheckBox tipMsg2Cb;
    @BindView(R.id.tip_msg3_cb)
    CheckBox tipMsg3Cb;
    @BindView(R.id.tip_msg4_cb)
    CheckBox tipMsg4Cb;
    @BindView(R.id.tip_msg1_ll)
    LinearLayout tipMsg1Ll;
    @BindView(R.id.tip_msg2_ll)
    LinearLayout tipMsg2Ll;
    @BindView(R.id.tip_msg3_ll)
    LinearLayout tipMsg3Ll;
    @BindView(R.id.tip_msg4_ll)
    LinearLayout tipMsg4Ll;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    /**
     * All four check boxes share this listener, so any change, including the resets in toggle,
     * re-runs the all-checked test.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateActionButton();
        }
    };

    View.OnClickListener tipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A tip's text view and its row layout map to the same box, so a tap on either flips
            // it; other ids fall through and do nothing.
            switch (view.getId()) {
                case R.id.tip_msg1_tv:
                case R.id.tip_msg1_ll:
                    tipMsg1Cb.setChecked(!tipMsg1Cb.isChecked());
                    return;
                case R.id.tip_msg2_tv:
                case R.id.tip_msg2_ll:
                    tipMsg2Cb.setChecked(!tipMsg2Cb.isChecked());
                    return;
                case R.id.tip_msg3_tv:
                case R.id.tip_msg3_ll:
                    tipMsg3Cb.setChecked(!tipMsg3Cb.isChecked());
                    return;
                case R.id.tip_msg4_tv:
                case R.id.tip_msg4_ll:
                    tipMsg4Cb.setChecked(!tipMsg4Cb.isChecked());
                    return;
            }
        }
    };

    /**
     * Non-null only while a refresh schedule is running; startTimer and stopTimer keep at most one
     * instance alive.
     */
    protected Timer timer;
    private View contentView;

    public CarPopupWindow(Context context, View.OnClickListener clickListener) {
        super(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.car_task_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the parent and clipping is turned off, so the window may cover the
        // whole screen instead of being held within the display bounds.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);// 设置是否允许在外点击使其消失
        setTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
        // The action button and the close icon share the caller's listener, which has to tell them
        // apart by view id.
        actionBtn.setOnClickListener(clickListener);
        delIv.setOnClickListener(clickListener);
        update();
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Outside touches, back presses and toggle all end here, so the timer is cancelled
                // however the window closes.
                stopTimer();
            }

        });

        tipMsg1Tv.setOnClickListener(tipClickListener);
        tipMsg2Tv.setOnClickListener(tipClickListener);
        tipMsg3Tv.setOnClickListener(tipClickListener);
        tipMsg4Tv.setOnClickListener(tipClickListener);

        tipMsg1Cb.setOnCheckedChangeListener(checkListener);
        tipMsg2Cb.setOnCheckedChangeListener(checkListener);
        tipMsg3Cb.setOnCheckedChangeListener(checkListener);
        tipMsg4Cb.setOnCheckedChangeListener(checkListener);

        tipMsg1Ll.setOnClickListener(tipClickListener);
        tipMsg2Ll.setOnClickListener(tipClickListener);
        tipMsg3Ll.setOnClickListener(tipClickListener);
        tipMsg4Ll.setOnClickListener(tipClickListener);
    }


    /**
     * Each argument is a string resource id, and every call replaces all five texts.
     */
    public void setTipTexts(int resTitle, int resTip1, int resTip2, int resTip3, int resTip4) {
        titleTv.setText(resTitle);
        tipMsg1Tv.setText(resTip1);
        tipMsg2Tv.setText(resTip2);
        tipMsg3Tv.setText(resTip3);
        tipMsg4Tv.setText(resTip4);
    }

    /**
     * Checks the boxes in order and disables the button at the first unchecked one; the button is
     * enabled only when all four are checked. Example: with boxes 1, 2 and 4 checked, the third
     * test disables it.
     */
    private void updateActionButton() {
        try {
            if (tipMsg1Cb.isChecked() == false) {
                actionBtn.setEnabled(false);
            } else if (tipMsg2Cb.isChecked() == false) {
                actionBtn.setEnabled(false);
            } else if (tipMsg3Cb.isChecked() == false) {
                actionBtn.setEnabled(false);
            } else if (tipMsg4Cb.isChecked() == false) {
                actionBtn.setEnabled(false);
            } else {
                actionBtn.setEnabled(true);
            }

        } catch (Exception e) {
        }

    }


    public void toggle(View parent) {
        // 此处的parent为传入的点击控件
        if (!this.isShowing()) {

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the timer's own thread, so the button update is posted to
                    // the main thread through a view.
                    dialogRl.post(new Runnable() {
                        @Override
                        public void run() {
                            updateActionButton();
                        }
                    });

                }
            };

            // A delay of 0 runs the first refresh at once, then again every 1000 ms until
            // stopTimer.
            this.startTimer(timerTask, 1000);
            // Unchecking before showing makes every opening start with the button disabled; boxes
            // that are already unchecked fire no change event.
            tipMsg1Cb.setChecked(false);
            tipMsg2Cb.setChecked(false);
            tipMsg3Cb.setChecked(false);
            tipMsg4Cb.setChecked(false);
            this.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void startTimer(TimerTask timerTask, long interval) {
        // Cancelling first stops a second call from leaving an earlier timer running, and a null
        // task leaves no timer at all.
        stopTimer();
        if (timerTask != null) {
            timer = new Timer();
            timer.schedule(timerTask, 0, interval);// 启动定时器
        }
    }

    public void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer
            // always creates a new one.
            timer.cancel();
            timer = null;// 重设定时器
        }
    }

}
