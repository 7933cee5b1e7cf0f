/*
 * Shows a full-screen confirmation popup with an icon, a message and two buttons whose click
 * handlers come from the caller. The constructor inflates contract_dialog, binds its views, then
 * sets window behavior and listeners. Those steps must follow binding because the fields are null
 * until then. setContent fills in the icon and texts, and toggle shows or hides the window.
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

public class ContractPopupWindow extends PopupWindow {

    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.msg_tv)
    TextView msgTv;

    private View contentView;

    public ContractPopupWindow(Context context, View.OnClickListener actionListener, View.OnClickListener cancelListener) {
        super(context);

        // load datas
        contentView = LayoutInflater.from(context).inflate(R.layout.contract_dialog, null);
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
        actionBtn.setOnClickListener(actionListener);
        cancelBtn.setOnClickListener(cancelListener);
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        // update view
        update();
    }

    /**
     * All four arguments are resource ids: one drawable and three strings. An id that does not
     * resolve makes the setter throw.
     */
    public void setContent(int contentIcon, int msg, int actionTitle, int cancelTitle) {
        tipIv.setImageResource(contentIcon);
        msgTv.setText(msg);
        actionBtn.setText(actionTitle);
        cancelBtn.setText(cancelTitle);
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }
}
