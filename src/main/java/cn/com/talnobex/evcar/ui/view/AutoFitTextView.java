/*
 * Keeps a one-line label inside a fixed width. The size from the layout is remembered as the
 * ceiling. Each change of text or width remeasures the text with a scratch Paint and lowers the
 * size 1 px at a time.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line TextView that shrinks its text size until the text fits its width, down to half
 * the size set in the layout.
 */
public class AutoFitTextView extends AppCompatTextView {

    private float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTextSize is in pixels, which is why refitText applies its result with
        // COMPLEX_UNIT_PX.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    private void refitText(String text, int width) {
        // Text set from the layout reaches onTextChanged inside the super constructor, while width
        // is 0 and maxTextSize and measurePaint are still unassigned, so this guard returns first.
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // For example, with maxTextSize 40 the loop stops once the text fits or the size reaches
        // 20. With 41 the last step lands on 20, just under half.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
