/*
 * Converts between times and pixels for the time ruler and holds the selectable range and the
 * current selection. The constructor sets the range and clamps the selection into it. setWidth
 * must then be given the visible width, or every pixel size stays zero. One hour equals a sixth of
 * the visible width. The displayed span extends hoursPadding hours beyond each end of the range.
 * toPixel, getCurrentOffset and the tick counts feed TimeBar's drawing, and setSelectedByOffset
 * turns a pixel offset back into a time. The mode is a static value shared by every user of the
 * class.
 */
package cn.com.talnobex.evcar.ui.view.timebar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间条刻度计算
 */
public class TimeScale {
    private static final String TAG = TimeScale.class.getSimpleName();

    /**
     * 还车
     */
    public static final int MODE_RETURN_CAR = 2;
    /**
     * 每小时的毫秒数
     */
    public static final long MILLIS_PER_HOUR = 3600000;
    /**
     * 每5分钟的毫秒数
     */
    public static final long MILLIS_PER_FIVE_MINUTES = 300000;
    /**
     * 取车/还车模式，默认取车
     */
    private static int mode = 1;

    /**
     * 时间格式化
     *
     */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    /**
     * Minutes and seconds are found by formatting the time with these patterns and parsing the
     * digits. The formatters' default time zone applies.
     */
    public static final DateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
    public static final DateFormat secondFormat = new SimpleDateFormat("ss", Locale.getDefault());

    private float pixelsPerSecond;
    private float width;
    private float pixelsPerHour;
    private float pixelsPerFiveMinutes;
    /**
     * 可见宽度内显示的小时数
     */
    private int segmentsPerHour = 6;

    /**
     * 指示当前显示的时间刻度的起始点
     */
    private Calendar originTime = Calendar.getInstance();
    /**
     * 指定选择的时间
     */
    private Calendar selectedTime = Calendar.getInstance();
    /**
     * 范围开始
     */
    private Calendar rangeStart = Calendar.getInstance();

    /**
     * 范围结束
     */
    private Calendar rangeEnd = Calendar.getInstance();
    /**
     * 显示范围的填充（距离范围两端的小时数）以显示片头和片尾
     */
    private int hoursPadding = 3;

    /**
     * @param displayBuffer    范围开始时间
     * @param start            范围结束时间
     * @param selectedTimeMins 选择的时间
     */
    public TimeScale(long displayBuffer, long start, long selectedTimeMins) {
        // Arguments are used, in order, as range start, range end and selected time, all in
        // milliseconds. updatePadding sets hoursPadding to 6 / 2 = 3.
        updatePadding();
        setRange(displayBuffer, start, selectedTimeMins);
    }

    public void updatePadding() {
        hoursPadding = segmentsPerHour / 2;
    }

    public void setRange(long rangeStartInMilliseconds, long rangeEndInMilliseconds, long selectedTimeInMilliseconds) {
        /**
         * 设置开始时间 originTime
         * 设置当前开始时间 rangeStart
         */
        originTime.setTimeInMillis(rangeStartInMilliseconds);
        rangeStart.setTimeInMillis(originTime.getTimeInMillis());

        /**
         * 设置结束时间 rangeEnd
         */
        rangeEnd.setTimeInMillis(rangeEndInMilliseconds);

        // A selection of 0 or less falls back to the range start. Any other value is clamped: a
        // range of 10:00–14:00 with 15:00 requested selects 14:00.
        if (selectedTimeInMilliseconds > 0) {
            if (selectedTimeInMilliseconds < rangeStart.getTimeInMillis()) {
                selectedTime.setTimeInMillis(rangeStart.getTimeInMillis());
            } else if (selectedTimeInMilliseconds > rangeEnd.getTimeInMillis()) {
                selectedTime.setTimeInMillis(rangeEnd.getTimeInMillis());
            } else {
                selectedTime.setTimeInMillis(selectedTimeInMilliseconds);
            }
        } else {
            selectedTime.setTimeInMillis(originTime.getTimeInMillis());
        }
    }

    public float getPixelsPerSecond() {
        return pixelsPerSecond;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        // The stored width is the full content width. Example: visible 600 px, 6 segments and a
        // 10-hour display give 100 px per hour and 1000 px of content. Five minutes is then 100/12
        // ≈ 8.33 px and one second 100/3600 ≈ 0.028 px.
        this.width = (width / (float) (segmentsPerHour)) * (float) (getHourCount());
        this.pixelsPerHour = width / (float) (segmentsPerHour);
        this.pixelsPerFiveMinutes = pixelsPerHour / 12;
        this.pixelsPerSecond = (float) (pixelsPerHour / 3600.0);
    }

    public float getPixelsPerFiveMinutes() {
        return pixelsPerFiveMinutes;
    }

    public Calendar getDisplayStart() {
        long startTime = rangeStart.getTimeInMillis();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        // Builds a new Calendar on each call, set hoursPadding hours before the range start; the
        // stored range is not changed.
        start.add(Calendar.HOUR_OF_DAY, -hoursPadding);
        return start;
    }

    public Calendar getDisplayEnd() {
        long origin = rangeEnd.getTimeInMillis();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(origin);
        end.add(Calendar.HOUR_OF_DAY, hoursPadding);
        return end;
    }

    public float getCurrentOffset() {
        // Offset of rangeStart inside its five-minute slot, in pixels. Example: 10:07:30 gives 2
        // min 30 s = 150 s, times pixelsPerSecond.
        int min = getMinuteOf(rangeStart) % 5;

        return (min * 60 + getSecondOf(rangeStart)) * pixelsPerSecond;
    }

    public int getHourIndex() {

        // Integer division already floors, so minute 37 gives slot 7.
        return (int) Math.floor(getMinuteOf(rangeStart) / 5);
    }

    public int getFiveMinuteCount() {
        long millis = getDisplayEnd().getTimeInMillis() - getDisplayStart().getTimeInMillis();
        // Truncates, so a partial final slot is not counted. A 10-hour display gives 120.
        return (int) (millis / MILLIS_PER_FIVE_MINUTES);
    }

    public int getHourCount() {
        long millis = getDisplayEnd().getTimeInMillis() - getDisplayStart().getTimeInMillis();
        return (int) (millis / MILLIS_PER_HOUR);
    }

    public float toPixel(long millis) {
        // X position measured from the display start. The millisecond difference is
        // integer-divided by 1000 first, so sub-second parts are dropped. Times before the display
        // start give a negative x.
        return (float) ((millis - (getDisplayStart().getTimeInMillis())) / 1000) * pixelsPerSecond;
    }

    public int getTotalHours() {
        // Whole hours from the display start to the range end, so the trailing padding is left
        // out. A 4-hour range with padding 3 gives 7.
        long millis = getRangeEnd().getTimeInMillis() - getDisplayStart().getTimeInMillis();
        return (int) (millis / (1000 * 60 * 60));
    }

    public void setSelectedByOffset(float px) {
        if (px > 0) {
            float totalWidth = pixelsPerHour * getTotalHours();
            // remainingPixels / 60 is compared with 2 × pixelsPerSecond; when it is smaller, the
            // selection snaps to one second before the range end.
            float remainingPixels = totalWidth - px;
            float remainingSeconds = remainingPixels / 60;
            float diff = 2 * pixelsPerSecond;
            //接近末端时取结束时间减1秒
            if (remainingSeconds < diff) {
                selectedTime.setTimeInMillis(rangeEnd.getTimeInMillis() - 1000);
            } else {
                // Otherwise px is turned back into milliseconds after originTime. Example: at
                // about 0.028 px per second, px 100 gives 3600 s, so originTime plus one hour.
                selectedTime.setTimeInMillis((long) (originTime.getTimeInMillis() + ((px / pixelsPerSecond) * 1000f)));
            }
        } else {
            selectedTime.setTimeInMillis(rangeStart.getTimeInMillis());
        }

        // A final clamp keeps the selection within rangeStart and rangeEnd, whichever branch ran.
        if (selectedTime.getTimeInMillis() < rangeStart.getTimeInMillis()) {
            selectedTime.setTimeInMillis(rangeStart.getTimeInMillis());
        } else if (selectedTime.getTimeInMillis() > getRangeEnd().getTimeInMillis()) {
            selectedTime.setTimeInMillis(getRangeEnd().getTimeInMillis());
        }
    }

    public Calendar getRangeEnd() {
        // Returns the held Calendar itself, so changes a caller makes to it alter the range.
        return rangeEnd;
    }

    public Calendar getOriginTime() {
        return originTime;
    }

    public Calendar getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(Calendar selectedTime) {
        // The time is clamped to the range and copied into the held Calendar; the caller's object
        // is not kept.
        if (selectedTime.getTimeInMillis() < rangeStart.getTimeInMillis()) {
            this.selectedTime.setTimeInMillis(rangeStart.getTimeInMillis());
        } else if (selectedTime.getTimeInMillis() > rangeEnd.getTimeInMillis()) {
            this.selectedTime.setTimeInMillis(rangeEnd.getTimeInMillis());
        } else {
            this.selectedTime.setTimeInMillis(selectedTime.getTimeInMillis());
        }
    }

    public Calendar getRangeStart() {
        return rangeStart;
    }

    /**
     * 格式化时间
     */
    public static String formatDateTime(Calendar calendar) {
        return dateTimeFormat.format(calendar.getTime());
    }

    /**
     * 获取分钟
     */
    public static int getMinuteOf(Calendar calendar) {
        // Minute of the hour as an int; for example, "07" parses to 7.
        return Integer.valueOf(minuteFormat.format(calendar.getTime()));
    }

    /**
     * 获取秒
     */
    public static int getSecondOf(Calendar calendar) {
        return Integer.valueOf(secondFormat.format(calendar.getTime()));
    }

    /**
     * 设置取车还车模式
     *
     * @param mode 显示类型
     */
    public static void setMode(int mode) {
        // Static, so TimeBar and TimeFrontBar both see the new mode on their next draw.
        TimeScale.mode = mode;
    }

    /**
     * 获取取车还车模式
     *
     * @return 取车/还车
     */
    public static int getMode() {
        return mode;
    }
}
