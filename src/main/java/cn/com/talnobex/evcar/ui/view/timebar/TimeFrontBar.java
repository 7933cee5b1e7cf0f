/*
 * Draws the fixed centre marker over the time ruler. At the top is the TimeScale's selected time
 * as large centred text. Below it is a smaller label whose text and colour depend on the shared
 * TimeScale mode. Then comes a downward red triangle and a vertical line from the triangle to the
 * bottom of the view. Nothing is drawn until setMTimeBarUtil supplies a scale. Each draw rereads
 * the selected time, so a redraw always shows the current selection.
 */
package cn.com.talnobex.evcar.ui.view.timebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.com.talnobex.evcar.R;

import java.util.Calendar;

/**
 * 刻度中间位置显示线和时间
 *
 */
@SuppressLint("AppCompatCustomView")
public class TimeFrontBar extends ImageView {

    private static final String TAG = TimeFrontBar.class.getSimpleName();

    /*间隔*/
    private int markerGap;
    /*较大的文本*/
    private int largeTextSize;
    /*较小的文本*/
    private int smallTextSize;
    /*大小*/
    private int markerSize;

    private Rect textBounds;
    private Paint paint;
    private int strokeWidth;
    private int thinStrokeWidth;

    /**
     * Reused copy of the selected time, so formatting works on this object and not on the scale's
     * own Calendar.
     */
    private Calendar calendar;
    private TimeScale timeScale;
    private int measuredWidth;
    private int measuredHeight;
    private Context context;

    public TimeFrontBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        calendar = Calendar.getInstance();
        textBounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        //样式
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.x1);
        thinStrokeWidth = getResources().getDimensionPixelOffset(R.dimen.x2);
        markerGap = getResources().getDimensionPixelOffset(R.dimen.x4);
        largeTextSize = getResources().getDimensionPixelOffset(R.dimen.x50);
        smallTextSize = getResources().getDimensionPixelOffset(R.dimen.x20);
        markerSize = getResources().getDimensionPixelOffset(R.dimen.x10);
    }

    public TimeFrontBar(Context context) {
        this(context, null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeScale != null) {
            //设置宽高
            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();

            //设置选中时间
            calendar.setTimeInMillis(timeScale.getSelectedTime().getTimeInMillis());

            paint.setStrokeWidth(strokeWidth);
            //画时间文本
            int topMargin = 0;
            paint.setColor(getResources().getColor(R.color.textColorBlackC2));
            paint.setTextSize(largeTextSize);
            String currentTime = TimeScale.formatDateTime(calendar);
            paint.getTextBounds(currentTime, 0, currentTime.length(), textBounds);
            int textHeight = textBounds.height();
            // The baseline is placed at the text height, so the top of the large text sits near y
            // 0. The x value centres the text using the measured width.
            canvas.drawText(currentTime, (measuredWidth - textBounds.width()) / 2, textHeight, paint);

            String parkingStatus;
            // Any mode other than 1 gets the return label and blue. TimeBar differs here: it
            // colours only mode 2 blue.
            if (TimeScale.getMode() == 1) {
                //画取车
                parkingStatus = context.getString(R.string.take_car_text);
                paint.setColor(getResources().getColor(R.color.textColorGold01));
            } else {
                //画还车
                parkingStatus = context.getString(R.string.return_car_text);
                paint.setColor(getResources().getColor(R.color.textColorBlue1));
            }
            paint.setTextSize(smallTextSize);
            paint.getTextBounds(parkingStatus, 0, parkingStatus.length(), textBounds);
            // Rows are stacked by adding heights: the label baseline equals the large text height
            // plus markerGap plus the label height. Example: heights 36 and 14 with a gap of 4
            // give a baseline of 54.
            topMargin = textHeight + markerGap + textBounds.height();
            canvas.drawText(parkingStatus, (measuredWidth - textBounds.width()) / 2, topMargin, paint);

            //画三角刻度指针
            topMargin += markerGap;
            paint.setColor(getResources().getColor(R.color.textColorRedC1));
            Path path = new Path();
            // The triangle points down, with its apex markerSize below topMargin at the horizontal
            // centre. Its base is 2 × markerSize wide and lies along topMargin.
            path.moveTo(measuredWidth / 2, topMargin + markerSize);
            path.lineTo((measuredWidth / 2) + markerSize, topMargin);
            path.lineTo((measuredWidth / 2) - markerSize, topMargin);
            path.close();
            canvas.drawPath(path, paint);

            // The vertical line starts at the triangle's apex and runs to the bottom of the view,
            // marking the selected position over the ruler.
            topMargin += markerSize;
            //设置竖线宽度
            paint.setStrokeWidth(thinStrokeWidth);
            //标签竖线
            canvas.drawLine(measuredWidth / 2, topMargin, measuredWidth / 2, measuredHeight, paint);
        }
    }

    /**
     * Unlike TimeBar, the scale is stored per instance. No redraw is requested here.
     */
    public void setMTimeBarUtil(TimeScale mTimeBarUtil) {
        this.timeScale = mTimeBarUtil;
    }
}
