/*
 * Shows a full-screen result box with an icon, up to three message lines, one action button and a
 * close icon. The constructor binds the layout and routes both the action button and the close
 * icon to one listener from the caller. A tap on the dialog_rl view simply dismisses the box.
 * toggleWithContent fills in the content each time before showing, or dismisses the box if it is
 * already visible.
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

public class TaskFailPopupWindow extends PopupWindow {
    private View contentView;

    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.msg2_tv)
    TextView msg2Tv;
    @BindView(R.id.msg3_tv)
    TextView msg3Tv;
    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;

    public TaskFailPopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.task_fail_dialog, null);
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

        // Both views share one listener, so it must tell them apart by the clicked view.
        actionBtn.setOnClickListener(listener);
        delIv.setOnClickListener(listener);

        actionBtn.setBackgroundResource(R.drawable.btn_blue_2_selector);

        update();
    }

    public void toggleWithContent(View parentView, int imgId, int msgId,int msg2Id,String msg3,int msgBtnId) {
        if (!this.isShowing()) {
            tipIv.setImageResource(imgId);
            // Resource ids of 0 or less, and a null or empty msg3, leave that line's current text
            // unchanged, so text from an earlier show stays; the icon and the button label are
            // always replaced.
            if(msgId>0)msgTv.setText(msgId);
            if(msg2Id>0)msg2Tv.setText(msg2Id);
            if(msg3!=null&&!msg3.equals(""))msg3Tv.setText(msg3);
            actionBtn.setText(msgBtnId);
            this.showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
