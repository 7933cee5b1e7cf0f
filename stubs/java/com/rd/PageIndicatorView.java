// Stand-in for rd's PageIndicatorView: a row of dots, the selected one in its own colour,
// following the ViewPager it is given; hidden with fewer than two pages when auto visibility is
// on. Animations are not drawn.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selection;
    private int selectedColor = 0xffffffff;
    private int unselectedColor = 0x80ffffff;
    private boolean autoVisibility = true;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
        setCount(pager.getAdapter() != null ? pager.getAdapter().getCount() : 0);
        setSelected(pager.getCurrentItem());
    }

    public void setAnimationType(AnimationType type) {
    }

    /**
     * Ignored, so the dots always run in a row, where the library can stack them vertically.
     */
    public void setOrientation(Orientation orientation) {
    }

    /**
     * Ignored, so the dots always count from the left, where the library can mirror them for
     * right-to-left layouts.
     */
    public void setRtlMode(RtlMode mode) {
    }

    /**
     * Ignored, where the library moves the selected dot along with the swipe's offset when this is
     * on.
     */
    public void setInteractiveAnimation(boolean interactive) {
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public void setSelected(int position) {
        selection = position;
        invalidate();
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + 1;
        int height = (int) (2 * radius) + 1;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + spacing), getPaddingTop() + radius, radius, paint);
        }
    }
}
