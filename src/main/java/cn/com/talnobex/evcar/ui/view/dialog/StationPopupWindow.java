/*
 * Shows a full-screen message box with one message line and two buttons whose click handlers come
 * from the caller. The constructor inflates and binds the layout and sets the window flags, after
 * which the setters fill the message and button labels; toggle shows the box at the top of the
 * parent's window or dismisses it if it is already showing.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class StationPopupWindow extends PopupWindow {
    private View contentView;

    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    /**
     * Needed later by setNameMessage to load the format string and the highlight color.
     */
    private Context context;

    public StationPopupWindow(Context context,
                                 View.OnClickListener action1Listener,
                                 View.OnClickListener action2Listener) {
        super(context);
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.station_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Lets the match-parent window extend past the screen bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
        actionBtn.setOnClickListener(action1Listener);
        cancelBtn.setOnClickListener(action2Listener);

        update();
    }

    public void setTexts(int msgId, int actionBtnId, int cancelBtnId) {
        msgTv.setText(msgId);
        actionBtn.setText(actionBtnId);
        cancelBtn.setText(cancelBtnId);
    }

    public void setNameMessage(String name, String area) {
        StringBuffer sbBuffer=new StringBuffer();
        // Areas over 10 characters keep their first 10 plus "...", so a 14-character area shows 10
        // characters and the dots; area must not be null.
        if(area.length()>10){
            sbBuffer.append(area.substring(0,10));
            sbBuffer.append("...");
        }else{
            sbBuffer.append(area);
        }
        String messageStr=String.format(context.getString(R.string.station_msg1_text),name,sbBuffer.toString());
        SpannableString msp = new SpannableString(messageStr);
        // The red span covers indices 2 to 2+name.length(), which lines up with the name only when
        // the format string places it after a two-character prefix.
        msp.setSpan(new ForegroundColorSpan( ContextCompat.getColor(context, R.color.textColorRedC1)), 2,2+name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msgTv.setText(msp);
    }

    public void setMessage(String str) {
        msgTv.setText(str);
    }

    public void toggle(View parentView) {
        if (!this.isShowing()) {
            this.showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
