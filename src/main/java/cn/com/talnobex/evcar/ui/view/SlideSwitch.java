/*
 * Draws a pill-shaped toggle in code and keeps its only state, checked, in a field. A click flips
 * the state through setChecked, which redraws, and then calls the listener with the new state.
 * onDraw reads checked to pick the track colour and the side the white knob sits on.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.talnobex.evcar.R;

/**
 * 滑动开关。A tap while enabled flips it and tells the listener: open() when it turns on, close()
 * when it turns off. setChecked only sets the state and tells no one.
 */
public class SlideSwitch extends View {

    /**
     * Told when the user turns the switch on (open) or off (close).
     */
    public interface SlideListener {
        void open();

        void close();
    }

    private boolean checked;
    private SlideListener slideListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes before the listener runs, so open or close sees the new value
                // if it reads it back. With no listener set, the switch still flips.
                setChecked(!checked);
                if (slideListener != null) {
                    if (checked) {
                        slideListener.open();
                    } else {
                        slideListener.close();
                    }
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setSlideListener(SlideListener listener) {
        this.slideListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 52×30 dp. resolveSize uses it under wrap_content and gives way to an
        // exact or smaller bound from the parent.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // For example, at density 2 and 104×60 px: r is 30, the track ends are full half-circles,
        // and the knob has radius 26, centred at x 30 when off or x 74 when on.
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.textColorBlue1)
                : ContextCompat.getColor(getContext(), R.color.textColorGreyC1));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = checked ? w - r : r;
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
