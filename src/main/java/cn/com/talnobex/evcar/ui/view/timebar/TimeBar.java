/*
 * Draws the tick ruler under a horizontal time scale: a grey background strip, a coloured strip
 * for each active period in the AtpInfo that has not yet ended, and a tick every five minutes. All
 * pixel positions come from the TimeScale passed to setmTimeBarUtil. That scale is held in a
 * static field, so every TimeBar shares it. Nothing is drawn until a scale is set, and its pixel
 * sizes stay zero until setWidth has been called on it. setAtpInfo stores the period list and
 * requests a redraw.
 */
package cn.com.talnobex.evcar.ui.view.timebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.Atp;
import cn.com.talnobex.evcar.network.response.entity.AtpInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 时间刻度
 *
 */

@SuppressLint("AppCompatCustomView")
public class TimeBar extends ImageView {

    private static String TAG = TimeBar.class.getSimpleName();

    private static TimeScale timeScale;

    /**
     * Styles
     */
    private Paint paint = new Paint();
    private int shortTickLength = 0;
    private int longTickLength = 0;

    private int strokeWidth = 0;
    private int bottomMargin = 0;
    /**
     * Y coordinate where the strip and every tick begin; the coloured areas run from here down to
     * the view's measured height.
     */
    private int barTop = 0;

    /**
     * State vars
     */
    private float startOffset;

    private float stepWidth;
    private int stepCount = 0;
    private int measuredHeight;
    private Rect textBounds = new Rect();

    private AtpInfo atpInfo;

    public TimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        shortTickLength = getResources().getDimensionPixelOffset(R.dimen.x5);
        longTickLength = getResources().getDimensionPixelOffset(R.dimen.x10);
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.x2);
        bottomMargin = getResources().getDimensionPixelOffset(R.dimen.x4);
        barTop = getResources().getDimensionPixelOffset(R.dimen.x80);
    }

    public TimeBar(Context context) {
        this(context, null);
    }


    /**
     * 设置atp信息
     *
     * @param atpInfo atp信息列表
     */
    public void setAtpInfo(AtpInfo atpInfo) {
        this.atpInfo = atpInfo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeScale != null) {
            measuredHeight = getMeasuredHeight();
            paint.setStrokeWidth(strokeWidth);
            //绘制时间刻度背景
            paint.setColor(getResources().getColor(R.color.textColorGreyC4));

            // The background spans the scale's full content width. That width is the visible width
            // divided by six, times the displayed hour count, so it is not the view's own width.
            canvas.drawRect(0, barTop, timeScale.getWidth(), measuredHeight, paint);

            // Strip colour follows the shared mode: 1 gives gold and MODE_RETURN_CAR gives blue.
            // Any other value keeps the grey just used for the background.
            if (TimeScale.getMode() == 1) {
                paint.setColor(getResources().getColor(R.color.textColorGold01));
            } else if (TimeScale.getMode() == TimeScale.MODE_RETURN_CAR) {
                paint.setColor(getResources().getColor(R.color.textColorBlue1));
            }

            //绘制atp时间段
            if (atpInfo != null && atpInfo.getAtp() != null && atpInfo.getAtp().size() > 0) {
                List<Atp> atpList = atpInfo.getAtp();
                // The current time is read once per draw, so every period is clipped against the
                // same instant.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                for (Atp atp : atpList) {
                    // Only periods with status 1 that end after now are drawn. A period already
                    // under way starts at the current time, so no past time is coloured. Example:
                    // a period from 10:00 to 12:00 seen at 11:00 is drawn from toPixel(11:00) to
                    // toPixel(12:00).
                    if (atp.getAtpStatus() == 1 && atp.getEndTime() > currentTime) {
                        float startX, endX;
                        if (atp.getStartTime() < currentTime) {
                            startX = timeScale.toPixel(currentTime);
                        } else {
                            startX = timeScale.toPixel(atp.getStartTime());
                        }
                        endX = timeScale.toPixel(atp.getEndTime());
                        canvas.drawRect(startX, barTop, endX, measuredHeight, paint);
                    }
                }

            }

            //绘制时间刻度尺
            paint.setColor(getResources().getColor(R.color.textColorWhiteC1));
            /**
             * 第一个刻度距起点的偏移像素
             */
            startOffset = timeScale.getCurrentOffset();

            /**
             * 刻度数量（每5分钟一个）
             */
            stepCount = timeScale.getFiveMinuteCount();

            /**
             * 每5分钟的间隔像素数
             */
            stepWidth = timeScale.getPixelsPerFiveMinutes();

            float start = 0;
            int hourIndex = timeScale.getHourIndex();
            //绘制时间刻度
            int longTickHeight = barTop + longTickLength;
            // Ticks hang downward from barTop, ending at barTop plus the long or short length.
            int shortTickHeight = barTop + shortTickLength;
            // start accumulates x positions. The first tick sits at startOffset and the middle
            // ticks are one stepWidth apart. Example: with stepWidth 20 and startOffset 5, ticks
            // fall at 5, 25, 45 and so on, and the last step adds only 15.
            for (int i = 0; i < stepCount; i++) {
                if (i == 0) {
                    start += startOffset;
                } else if (i == stepCount - 1) {
                    start += stepWidth - startOffset;
                } else {
                    start += stepWidth;
                }
                // hourIndex begins at the minute slot of rangeStart. It wraps from 13 back to 1
                // (13 % 12 = 1), so index 0 can only occur on the first tick. Slots 6 and 12, the
                // half hour and the hour boundary, get long ticks.
                if (hourIndex == 6 || hourIndex == 12) {
                    canvas.drawLine(start, barTop, start, longTickHeight, paint);
                } else {
                    canvas.drawLine(start, barTop, start, shortTickHeight, paint);
                }
                hourIndex++;
                if (hourIndex > 12) {
                    hourIndex = hourIndex % 12;
                }
            }
        }
    }

    /**
     * Replaces the scale for all TimeBar instances because the field is static. No redraw is
     * requested here.
     */
    public void setmTimeBarUtil(TimeScale mTimeBarUtil) {
        TimeBar.timeScale = mTimeBarUtil;
    }
}
