/*
 * Shows a full-screen confirmation box whose icon, title and buttons are chosen once, in the
 * constructor, by an integer type from 1 to 4. The constructor binds the layout and makes a tap on
 * dialog_rl dismiss the box. It hands one listener from the caller to the action button, the close
 * icon and, for types 2 to 4, the cancel button. toggle shows the box at the top of the parent's
 * window or dismisses it if it is already showing.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class TaskPopupWindow extends PopupWindow {
    private View contentView;

    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    public TaskPopupWindow(Context context,int type, View.OnClickListener listener) {
        super(context);
        // Inflated without a parent, so the window size comes from the setters below.
        contentView = LayoutInflater.from(context).inflate(R.layout.task_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        dialogRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));

        // The shared listener must tell these views apart by the clicked view or its id.
        actionBtn.setOnClickListener(listener);
        delIv.setOnClickListener(listener);

        // Type 1 has only the action button. Types 2 and 3 show a gray action button beside a blue
        // cancel button, and type 4 swaps those colors. Any other type keeps the layout's own
        // texts and images and gives the cancel button no listener.
        switch (type){
            case 1:
                tipIv.setImageResource(R.drawable.ic_pop_start);
                titleTv.setText(R.string.action_task_text);
                // The cancel button is hidden here and never given the listener, so type 1 reacts
                // only to the action button and the close icon.
                cancelBtn.setVisibility(View.GONE);
                actionBtn.setText(R.string.ok_text);
                actionBtn.setBackgroundResource(R.drawable.btn_blue_2_selector);
                break;
            case 2:
                tipIv.setImageResource(R.drawable.ic_pop_canecl);
                titleTv.setText(R.string.cancel_task_text);
                cancelBtn.setVisibility(View.VISIBLE);
                actionBtn.setBackgroundResource(R.drawable.btn_gray_selector);
                actionBtn.setText(R.string.ok_2_text);
                cancelBtn.setText(R.string.cancel_2_text);
                cancelBtn.setBackgroundResource(R.drawable.btn_blue_2_selector);
                cancelBtn.setOnClickListener(listener);
                break;
            case 3:
                tipIv.setImageResource(R.drawable.ic_popup_car);
                titleTv.setText(R.string.complete_task2_text);
                cancelBtn.setVisibility(View.VISIBLE);
                actionBtn.setBackgroundResource(R.drawable.btn_gray_selector);
                actionBtn.setText(R.string.ok_2_text);
                cancelBtn.setText(R.string.cancel_3_text);
                cancelBtn.setBackgroundResource(R.drawable.btn_blue_2_selector);
                cancelBtn.setOnClickListener(listener);
                break;
            case 4 :
                tipIv.setImageResource(R.drawable.ic_popup_window);
                titleTv.setText(R.string.order_product2_text);
                cancelBtn.setVisibility(View.VISIBLE);
                actionBtn.setBackgroundResource(R.drawable.btn_blue_2_selector);
                actionBtn.setText(R.string.ok_2_text);
                cancelBtn.setText(R.string.cancel_4_text);
                cancelBtn.setBackgroundResource(R.drawable.btn_gray_selector);
                cancelBtn.setOnClickListener(listener);
                break;
            default:break;
        }

        // Applies the settings above to the window if it is already showing.
        update();
    }

    public void toggle(View parentView) {
        if (!this.isShowing()) {
            this.showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

}
