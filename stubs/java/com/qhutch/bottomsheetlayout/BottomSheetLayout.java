// Stand-in for qhutch's BottomSheetLayout: a FrameLayout that slides down until only its collapsed
// height shows, or up to show all of it, reporting progress (0 collapsed, 1 expanded) as it moves.
// It reads one XML attribute, collapsedHeight (a dimension; 56dp when absent); it is moved only
// by the calls below, not dragged.
package com.qhutch.bottomsheetlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    private int collapsedHeight;
    private boolean expanded;
    private OnProgressListener progressListener;
    private ValueAnimator animator;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("collapsedHeight".equals(attrs.getAttributeName(i))) {
                collapsedHeight = readDimension(attrs.getAttributeResourceValue(i, 0), attrs.getAttributeValue(i));
            }
        }
    }

    /** A @dimen reference, or a literal such as "56.0dip", "56dp", "20sp" or "120px". */
    private int readDimension(int resId, String value) {
        if (resId != 0) {
            return getResources().getDimensionPixelSize(resId);
        }
        String number = value.replaceAll("[a-z]+$", "");
        String unit = value.substring(number.length());
        // Units other than px and sp, such as pt, in or mm, are read as dp here, whereas a styled
        // attribute read converts each unit.
        int complexUnit = unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return (int) TypedValue.applyDimension(complexUnit, Float.parseFloat(number), getResources().getDisplayMetrics());
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public boolean isExpended() {
        return expanded;
    }

    public void expand() {
        slideTo(true);
    }

    public void collapse() {
        slideTo(false);
    }

    private float range() {
        return Math.max(0, getHeight() - collapsedHeight);
    }

    private void slideTo(boolean expand) {
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(getTranslationY(), expand ? 0 : range());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                place((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void place(float translationY) {
        setTranslationY(translationY);
        if (progressListener != null) {
            float range = range();
            progressListener.onProgress(range == 0 ? (expanded ? 1 : 0) : 1 - translationY / range);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && (animator == null || !animator.isRunning())) {
            place(expanded ? 0 : range());
        }
    }
}
