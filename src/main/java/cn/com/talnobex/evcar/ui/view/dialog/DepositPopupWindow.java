/*
 * Shows a full-screen deposit popup whose action button is enabled only while an agreement
 * checkbox is checked. toggle starts a timer that re-syncs the button with the box every second,
 * unchecks the box and shows the window, and any dismissal stops the timer. The box can change
 * through a direct tap, a tap on its row or checkAgreement. Each change reaches
 * updateActionEnabled through checkListener.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;

import java.util.Timer;
import java.util.TimerTask;

public class DepositPopupWindow extends PopupWindow {

    protected Timer timer;

    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.tip_msg4_cb)
    CheckBox agreeCheck;

    @BindView(R.id.protocol_view)
    AutoFitTextView protocolView;

    @BindView(R.id.tip_msg4_ll)
    LinearLayout tipMsg4Ll;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;

    private View contentView;

    public DepositPopupWindow(Context context, View.OnClickListener clickListener) {
        super(context);

        // load datas
        contentView = LayoutInflater.from(context).inflate(R.layout.deposit_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        // basic info
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setClippingEnabled(false);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // event listeners
        actionBtn.setOnClickListener(clickListener);
        delIv.setOnClickListener(clickListener);

        // update view
        update();
        // Every dismissal, including one from an outside touch or the back key, stops the timer so
        // its thread does not outlive the popup.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                cancelTimer();
            }
        });
        agreeCheck.setOnCheckedChangeListener(checkListener);
        tipMsg4Ll.setOnClickListener(rowClickListener);
        // The caller's listener also receives clicks on the protocol text, as well as on the
        // action button and close icon, so it must tell them apart by id.
        protocolView.setOnClickListener(clickListener);
    }


    /**
     * Field initializers run before the constructor body, so both listener fields already exist
     * when the constructor registers them.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updateActionEnabled();
        }
    };

    private void updateActionEnabled(){
        try {
            boolean isAgree = agreeCheck.isChecked();
            if (!isAgree) {
                actionBtn.setEnabled(false);
            } else {
                actionBtn.setEnabled(true);
            }
        }catch (Exception e){

        }
    }

    View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tip_msg4_ll:
                case R.id.tip_msg4_tv:
                    agreeCheck.setChecked(!agreeCheck.isChecked());
                    break;
            }
        }
    };

    public void toggle(View anchor) {
        if (!isShowing()) {
            // The task runs on the Timer's own thread, once right away and then every 1000 ms. It
            // posts the update through dialogRl so the views are changed on the UI thread.
            startTimer(new TimerTask() {

                @Override
                public void run() {
                    dialogRl.post(new Runnable() {

                        @Override
                        public void run() {
                            updateActionEnabled();
                        }
                    });
                }
            }, 1000);
            // This fires checkListener only if the box was checked. If the box was already
            // unchecked, the timer's first run disables the button instead.
            agreeCheck.setChecked(false);
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }


    /**
     * Cancels any earlier timer first so two never run together. A null task only cancels, and
     * delayTime is the repeat period.
     */
    public void startTimer(TimerTask task, long delayTime) {
        cancelTimer();
        if (task != null) {
            timer = new Timer();
            timer.schedule(task, 0, delayTime);
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * check the protocol from extern.
     */
    public void checkAgreement() {
    	// When the box was unchecked, this fires checkListener, which enables the action button.
    	this.agreeCheck.setChecked(true);
    }
}
