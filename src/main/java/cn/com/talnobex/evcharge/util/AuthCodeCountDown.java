/*
 * Runs a countdown on a TextView. Every tick disables it and shows the whole seconds left,
 * truncated, so 59500 ms left shows "59s". At the end it restores the text captured at
 * construction and enables the view again.
 */
package cn.com.talnobex.evcharge.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Wait before a verification code may be asked for again: the button is disabled and shows the
 * seconds left ("59s"), then gets its own text back and is enabled.
 */
public class AuthCodeCountDown extends CountDownTimer {

    private final TextView button;
    private final CharSequence buttonText;

    public AuthCodeCountDown(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Captured once, so the button's normal text must be set before the timer is created.
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setEnabled(true);
    }
}
