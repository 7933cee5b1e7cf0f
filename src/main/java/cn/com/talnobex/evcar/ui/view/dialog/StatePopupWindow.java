/*
 * Full-screen transparent popup showing an icon, a message and an action button, with the layout
 * chosen by the caller. Any layout passed in must contain tip_iv, msg_tv, action_btn and del_iv,
 * since binding requires all four. Callers fill it with showState and show or hide it with toggle.
 * The action button and the close icon both report to the caller's listener, which must dismiss
 * the popup itself.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class StatePopupWindow extends PopupWindow {

    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.del_iv)
    ImageView delIv;
    private View rootView;

    public StatePopupWindow(Context context, int layoutResId, View.OnClickListener clickListener) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The caller's layout decides the look, but the view ids bound below are fixed.
        rootView = inflater.inflate(layoutResId, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        actionBtn.setOnClickListener(clickListener);
        delIv.setOnClickListener(clickListener);
        this.update();
    }

    public void toggle(View view) {
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else
            this.dismiss();

    }

    /**
     * resId is a drawable resource, while msg and btnName are plain strings. The views update in
     * place, so this works while the popup is showing.
     */
    public void showState(int resId, String msg, String btnName) {
        tipIv.setImageResource(resId);
        msgTv.setText(msg);
        actionBtn.setText(btnName);

    }

}
