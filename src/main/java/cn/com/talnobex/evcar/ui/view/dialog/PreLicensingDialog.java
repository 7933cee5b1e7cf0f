/*
 * Full-screen, transparent PopupWindow that shows an icon, a message and one action button from a
 * caller-chosen layout. The constructor inflates and binds the layout and wires the button to the
 * caller's listener. showTip only fills the views, and toggle shows the popup at the top of the
 * anchor's window or dismisses it.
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

public class PreLicensingDialog extends PopupWindow {
    private View contentView;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.tip_iv)
    ImageView tipIv;

    public PreLicensingDialog(Context context, int layoutId,
                              View.OnClickListener listener) {
        super(context);

        // Inflating with a null root drops the layout root's own size params; the popup sizes
        // itself to MATCH_PARENT below.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Unclipped, the window may extend past the screen bounds.
        setClippingEnabled(false);
        // A non-null background, together with outside touchability, lets touches outside the
        // content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        actionBtn.setOnClickListener(listener);
        update();
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Only sets the content; call toggle afterwards to show it.
     */
    public void showTip(int iconRes, String msg, String actionText) {
        tipIv.setImageResource(iconRes);
        msgTv.setText(msg);
        actionBtn.setText(actionText);

    }

}
