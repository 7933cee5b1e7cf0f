/*
 * Dialog that holds a verification-code input for a PIN, an action button and a close icon. Unlike
 * the popup classes, it does not inflate its layout in the constructor. Callers must call
 * setupView before showing it or touching any bound view. The entered code is captured only when
 * the input reports completion, and getPin returns it; showKeyboard focuses the input and raises
 * the soft keyboard.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

import com.jyn.vcview.VerificationCodeView;

public class PinPopupWindow extends Dialog {

    @BindView(R.id.pin_code_edit)
    VerificationCodeView pinCodeEdit;

    @BindView(R.id.action_btn)
    Button actionBtn;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.dialog_rl)
    RelativeLayout dialogRl;
    private Context context;
    /**
     * Stays empty until the code view reports a completed code, so getPin returns an empty string
     * before that.
     */
    private String pin = "";

    private View rootView;

    public PinPopupWindow(Context context) {
        // Applies the app's dialog style as the theme.
        this(context, R.style.dialog);
        this.context = context;
    }

    public PinPopupWindow(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setupView(View.OnClickListener clickListener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.pin_dialog, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);
        // Both the action button and the close icon go to the caller's listener. Nothing here
        // dismisses the dialog, so that listener must do it.
        actionBtn.setOnClickListener(clickListener);
        delIv.setOnClickListener(clickListener);

        pinCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String view) {
                // Overwrites any earlier value, so the pin reflects the last completed entry.
                pin = view;
            }
        });


    }

    public String getPin() {
        return pin.trim();
    }

    public void showKeyboard() {
        // The field is null until setupView has bound the views, and in that case the call does
        // nothing.
        if (pinCodeEdit != null) {
            // Assumes the code view's first child is its EditText; any other child type throws
            // ClassCastException.
            EditText edit = (EditText) pinCodeEdit.getChildAt(0);
            //获取焦点
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) edit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edit, 0);
        }
    }
}
