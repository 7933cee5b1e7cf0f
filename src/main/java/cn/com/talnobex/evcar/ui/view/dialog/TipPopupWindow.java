/*
 * Full-screen, transparent popup that shows a short message at the top of the screen. The two
 * constructors give two modes. The first is untouchable and non-focusable, so touches pass through
 * to the screen below, and it reports dismissal to the caller's listener. The second is touchable
 * and focusable, closes when its root layout is tapped, and cancels any pending auto-close timer
 * when dismissed. showTip sets the text and, when the popup is not already showing, shows it and
 * closes it again after two seconds.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

import java.util.Timer;
import java.util.TimerTask;

public class TipPopupWindow extends PopupWindow{

    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private View contentView;

    /**
     * Created by each showTip call that opens the popup. The touchable constructor's dismiss
     * listener cancels and clears it.
     */
    private Timer dismiss_timer;

    public TipPopupWindow(Context context,OnDismissListener onDismissListener) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // With touch disabled and clipping off, the popup can cover the whole window, even past
        // the screen edges, without taking input.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        update();

        setOnDismissListener(onDismissListener);
    }

    /**
     * Shows the popup at the top centre of anchor's window when hidden, and dismisses it
     * otherwise. The message text is left unchanged.
     */
    public void toggle(View anchor){
        if(!isShowing()){
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
        }else{
            dismiss();
        }
    }

    public void showTip(View anchor,int resId){
        // The text is set even on the dismissing branch, so a call while the popup is showing
        // updates the text and then closes it.
        titleTv.setText(resId);
        if(!isShowing()){
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);
            dismiss_timer = new Timer();
            // The TimerTask runs on the Timer's own thread, so the dismissal is posted to titleTv
            // to run on the UI thread. The delay is 2000 ms.
            dismiss_timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    titleTv.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            },2000);
        }else{
            dismiss();
        }
    }


    /**
     * Tapping the full-screen root closes the popup, and so do outside touches.
     */
    public TipPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        dialogRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();              }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        update();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismiss_timer != null) {
                    dismiss_timer.cancel();
                    dismiss_timer = null;
                }
            }
        });
    }

}
