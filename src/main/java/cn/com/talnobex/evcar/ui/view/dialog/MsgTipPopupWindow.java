/*
 * Full-screen transparent popup that shows a message with either one action button or a
 * create/cancel pair, plus a close icon. The constructor inflates msg_tip_dialog and binds its
 * views through ButterKnife. It then sends action and create clicks to the caller's listener,
 * while cancel and the close icon only dismiss. Callers show or hide it with toggle or
 * toggleWithMessage, and may call showButtons first to switch from the single button to the
 * two-button row.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class MsgTipPopupWindow extends PopupWindow {

    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    @BindView(R.id.create_btn)
    Button createBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    private View rootView;

    /**
     * Returns the bound action button so callers can change its text or state after construction.
     */
    public Button getActionBtn() {
        return actionBtn;
    }

    /**
     * Replaces only the field; the click listener set in the constructor stays on the button that
     * was bound from the layout.
     */
    public void setActionBtn(Button actionBtn) {
        this.actionBtn = actionBtn;
    }

    public MsgTipPopupWindow(Context context, View.OnClickListener clickListener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.msg_tip_dialog, null);
        // Must run before any bound field is used, since the listener wiring below dereferences
        // them.
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setClippingEnabled(false);
        // Transparent, so only the inflated layout is visible over the full-screen window.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Both buttons share one listener, so the caller tells them apart by the clicked view's
        // id.
        actionBtn.setOnClickListener(clickListener);
        createBtn.setOnClickListener(clickListener);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgTipPopupWindow.this.dismiss();
            }
        });
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MsgTipPopupWindow.this.dismiss();
            }
        });
        update();
    }

    public void toggle(View view) {
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else{
            this.dismiss();
        }
    }

    /**
     * The text is set before the visibility check, so a call while showing changes the message and
     * then dismisses.
     */
    public void toggleWithMessage(View view, String message) {
        msgTv.setText(message);
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else{
            this.dismiss();
        }
    }

    /**
     * Takes string resource ids, not strings. It hides the single action button and shows the
     * create/cancel pair. Nothing here restores the single button, so later shows keep the
     * two-button layout.
     */
    public void showButtons(int msgResId, int createResId,int cancelResId) {
        actionBtn.setVisibility(View.GONE);
        createBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);
        createBtn.setText(createResId);
        cancelBtn.setText(cancelResId);
        msgTv.setText(msgResId);
    }
}
