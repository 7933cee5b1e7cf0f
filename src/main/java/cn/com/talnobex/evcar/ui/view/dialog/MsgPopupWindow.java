/*
 * Shows a full-screen popup with the title, received time and content of one EvMessage. The
 * constructor inflates msg_dialog and binds its views. It makes both the action button and the
 * close icon dismiss the window. toggleMessage fills in the message and then shows or hides the
 * popup.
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
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcharge.util.CommonUtils;

public class MsgPopupWindow extends PopupWindow {

    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;

    private View contentView;

    public MsgPopupWindow(Context context) {
        super(context);

        // load datas
        contentView = LayoutInflater.from(context).inflate(R.layout.msg_dialog, null);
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
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        // update view
        update();
    }

    public void toggleMessage(View anchor, EvMessage message) {
        // The message is written even when the call ends up hiding the popup, so the views always
        // hold the last message passed.
        setMessage(message);
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * message must not be null, since its getters are called directly. The receive time is
     * rendered through CommonUtils.formatTime and not shown raw.
     */
    public void setMessage(EvMessage message) {
        titleTv.setText(message.getTitle());
        timeTv.setText(CommonUtils.formatTime(message.getReceiveTime()));
        msgTv.setText(message.getContent());
    }
}
