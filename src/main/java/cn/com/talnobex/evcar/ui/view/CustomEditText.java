/*
 * An AppCompatEditText with no behaviour of its own; its only constructor is the one that layout
 * inflation calls.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text input, used from layouts as a plain EditText.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
