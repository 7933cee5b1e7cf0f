/*
 * Presents a full-screen credit popup whose action, cancel and close controls all report to one
 * caller-supplied listener. The constructor inflates credit_dialog and binds the views. It then
 * makes a tap on the dialog root dismiss the window and sets size, focus and touch behavior.
 * toggle shows or hides the window.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class CreditPopupWindow extends PopupWindow {

    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.credit_tip_tv)
    TextView creditTipTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;

    private View contentView;

    public CreditPopupWindow(Context context, View.OnClickListener clickListener) {
        super(context);

        // load datas
        contentView = LayoutInflater.from(context).inflate(R.layout.credit_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // A click on dialogRl itself dismisses the window. Clicks on its clickable children go to
        // those children instead, so they do not reach this handler.
        dialogRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	dismiss();
            }
        });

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
        cancelBtn.setOnClickListener(clickListener);

        // update view
        update();
    }

    /**
     * Placed at the top center of the anchor's window with zero offsets. A call made while the
     * window is showing hides it instead.
     */
    public void toggle(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }
}
