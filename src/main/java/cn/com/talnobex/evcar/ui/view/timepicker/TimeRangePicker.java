/*
 * Builds a three-level day, hour and minute picker that starts at a given time and spans a number
 * of days in fixed minute steps. initPicker fills the inherited lists one day at a time, using
 * addHourColumn for each day's hours and addMinuteColumns for the matching minute lists. It then
 * finds the entry equal to the default time and preselects it. When the user confirms, the chosen
 * texts are joined into one date-time string and passed to the listener together with its parsed
 * form.
 */
package cn.com.talnobex.evcar.ui.view.timepicker;

import android.content.Context;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.pickerview.OptionsPickerView;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeRangePicker extends PickerBase {

    /**
     * The defaults of 7 days and 5-minute steps apply unless a constructor passes positive values.
     */
    private int dayCount = 7;
    private int minuteStep = 5;
    //开始分钟选择模式
    private int startMode = 1;
    //结束分钟选择模式
    private int endMode = 2;
    //全分钟选择模式
    private int fullMode = 3;

    public TimeRangePicker(Context context, long startTime, long defaultTime, int days,
                           int interval) {
        listener = null;
        initPicker(context, "", startTime, defaultTime, days, interval);
    }

    public TimeRangePicker(Context context, String title, long startTime, long defaultTime, int
            days, int interval, PickerListener listener) {
        this.listener = listener;
        initPicker(context, title, startTime, defaultTime, days, interval);
    }

    public TimeRangePicker(Context context, String title, long startTime, long defaultTime,
                           PickerListener listener) {
        this.listener = listener;
        // Passing 0 for days and interval keeps the field defaults.
        initPicker(context, title, startTime, defaultTime, 0, 0);
    }


    private void initPicker(Context context, String title, long startTime, long defaultTime, int
            days, int interval) {
        if (days > 0) {
            this.dayCount = days;
        }

        if (interval > 0) {
            this.minuteStep = interval;
        }

        List<Integer> minuteList = new ArrayList<Integer>();

        //计算一个小时包含了多少分钟间隔(取整数范围内)
        int minuteCount = (int) Math.ceil(60/minuteStep);
        // 60/minuteStep is integer division, so ceil has nothing to round: step 5 gives 12 entries
        // 0..55, and step 7 gives 8 entries 0..49.
        for (int i = 0; i < minuteCount; i++) {
            minuteList.add(minuteStep * i);
        }


        String firstDefaultText = "", secondDefaultText = "";
        String thirdDefaultText = "";
        int startMinute = 0;
        int firstIndex = 0, secondIndex = 0, thirdIndex = 0;

        picker = new OptionsPickerView<PickerItem>(context);
        picker.setCancelable(true);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        startMinute = calendar.get(Calendar.MINUTE);
        // If the start minute lies past the last step, the start moves to the next full hour.
        // Example with step 5: 10:57 becomes 11:00, while 10:55 stays because 55 is in the list.
        if (startMinute > minuteList.get(minuteCount - 1)) {
            calendar.add(Calendar.MINUTE, 60 - startMinute);
        }

        // Matching below needs these strings to equal item texts exactly: days use formatDate on
        // both sides, while hour and minute items use two-digit numbers built in this class.
        firstDefaultText = CommonUtils.formatDate(defaultTime);
        secondDefaultText = CommonUtils.formatHour(defaultTime);
        thirdDefaultText = CommonUtils.formatMinute(defaultTime);

        // These are read after the rollover, so the first day's hours and the last day's cut-off
        // use the adjusted start.
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        startMinute = calendar.get(Calendar.MINUTE);
        for (int i = 0; i < dayCount; i++) {
            // Day items get code 0, a label from formatDayLabel and a text from formatDate; only
            // the text is used for matching and results.
            String key = CommonUtils.formatDayLabel(calendar.getTimeInMillis());
            String text = CommonUtils.formatDate(calendar.getTimeInMillis());
            firstLevel.add(new PickerItem(0, key, text));

            // The first day runs from the start time to 23:xx. The last day runs from 00 up to
            // startHour, and its final hour keeps only minutes at or below startMinute. With
            // dayCount 1 only this branch runs.
            if (i == 0) {//第一天
                addHourColumn(startHour, 24);
                // The first day gets 24 - startHour hours and the same number of minute lists.
                // Example: a start of 21:10 gives hours 21, 22 and 23, and the first minute list
                // keeps 10..55.
                addMinuteColumns(24 - startHour, startMinute, minuteList, startMode);
            } else if (i == dayCount - 1) {//最后一天
                // If startHour is 0, the last day holds only hour 00, cut at startMinute.
                addHourColumn(0, startHour + 1);
                // Example: a start of 21:10 gives 22 hours, 00..21, and only the last of them is
                // cut, holding 00, 05 and 10.
                addMinuteColumns(startHour + 1, startMinute, minuteList, endMode);
            } else {
                addHourColumn(0, 24);
                // Middle days get all 24 hours with full minute lists, and startMinute is ignored
                // in this mode.
                addMinuteColumns(24, startMinute, minuteList, fullMode);
            }


            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        //计算初始化默认选中组
        for (int i = 0, size = firstLevel.size(); i < size; i++) {
            // When several entries match, the last one wins; when nothing matches, the indices
            // stay 0 and the first entry is preselected.
            if (firstLevel.get(i).getText().equals(firstDefaultText)) {
                for (int j = 0, size2 = secondLevel.get(i).size(); j < size2; j++) {
                    if (secondLevel.get(i).get(j).getText().equals(secondDefaultText)) {
                        for (int k = 0, size3 = thirdLevel.get(i).get(j).size(); k < size3; k++) {
                            if (thirdLevel.get(i).get(j).get(k).getText().equals
                                    (thirdDefaultText)) {
                                thirdIndex = k;
                            }
                        }
                        secondIndex = j;
                    }
                }
                firstIndex = i;
            }
        }
        // 时间单位可以是天、时、分
        picker.setPicker(firstLevel, secondLevel, thirdLevel, true);

        // 设置选择的三级单位
        picker.setCyclic(false, false, false);
        // Days get no unit label, while hours and minutes take theirs from string resources.
        picker.setLabels("", context.getString(R.string.pickerview_hours), context.getString(R.string
                .pickerview_minutes));


        // 设置默认选中的三级项目
        // 监听选择项
        picker.setSelectOptions(firstIndex, secondIndex, thirdIndex);

        picker.setTitle(title);
        picker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // 返回的分别是三个级别的选中位置
                if (options1 < 0 || firstLevel.size() <= 0 || options1 >= firstLevel.size()
                        || options2 < 0 || secondLevel.get(options1).size() <= 0 || options2 >=
                        secondLevel.get(options1).size() || options3 < 0 || thirdLevel.get
                        (options1).get(options2).size() <= 0 || options3 >= thirdLevel.get
                        (options1).get(options2).size()) {
                    // An index outside the current lists, or an empty column, ends the callback
                    // without notifying the listener.
                    return;
                }

                // The result text is the day text, a space, the hour, a colon and the minute; the
                // value is that text parsed back by CommonUtils and converted to a string.
                String tx = firstLevel.get(options1).getText() + " " + secondLevel.get
                        (options1).get(options2).getText()+ ":" + thirdLevel.get(options1).get
                        (options2).get(options3).getText();
                listener.onPicked(new PickerResult(tx, String.valueOf(CommonUtils
                        .parseDateTime(tx))));
            }

        });

    }

    /**
     * Reads the first day, hour and minute entries, which give the earliest selectable time rather
     * than the preselected default; the constructors fill the lists this needs.
     */
    public String getDefaultText() {
        return firstLevel.get(0).getText() + " " + secondLevel.get(0).get(0).getText() +
                ":" + thirdLevel.get(0).get(0).get(0).getText();
    }

    /**
     * 添加分钟列数据
     * @param count
     * @param startMinute
     * @param minuteList
     * @param mode 列数据模式
     * 														1：开始时间列；
     * 														2：结束时间列；
     * 														3:完整一列
     */
    private void addMinuteColumns(int count, int startMinute, List<Integer> minuteList, int mode) {
        ArrayList<ArrayList<PickerItem>> thirdData = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            //一小时的最大时间段分钟值
            ArrayList<PickerItem> minuteData = new ArrayList<PickerItem>();

            int size = minuteList.size();
            if (mode == fullMode) {//完整的一列
                for (int k = 0; k < size; k++) {
                    int min = minuteList.get(k);
                    String text = formatTwoDigits(min);
                    // Minute items use the number as code and its two-digit form as both label and
                    // text.
                    minuteData.add(new PickerItem(min, text, text));
                }
            } else if (mode == startMode) {//开始时间列
                for (int k = 0; k < size; k++) {
                    int min = minuteList.get(k);
                    // Example: startMinute 12 with step 5 keeps 15..55 in the first hour.
                    if (j == 0) {
                        //第一个日期的第一个小时数据时间比开始时间晚的分钟
                        if (min >= startMinute) {
                            String text = formatTwoDigits(min);
                            minuteData.add(new PickerItem(min, text, text));
                        }
                    } else {
                        String text = formatTwoDigits(min);
                        minuteData.add(new PickerItem(min, text, text));
                    }
                }

            } else if (mode == endMode) {//结束时间列
                for (int k = 0; k < size; k++) {
                    int min = minuteList.get(k);
                    // Example: startMinute 12 with step 5 keeps 00, 05 and 10 in the last hour.
                    if (j == count - 1) {
                        if (min <= startMinute) {
                            String text = formatTwoDigits(min);
                            minuteData.add(new PickerItem(min, text, text));
                        }
                    } else {
                        String text = formatTwoDigits(min);
                        minuteData.add(new PickerItem(min, text, text));
                    }
                }

            }

            // Each hour gets exactly one list, so the minute lists stay aligned with the hour
            // entries by index.
            thirdData.add(minuteData);
        }
        // One entry is added per day, matching the day and hour entries built in the same loop
        // iteration.
        thirdLevel.add(thirdData);
    }

    /**
     * Pads single digits with a leading zero: 5 becomes 05, and 12 stays 12.
     */
    private String formatTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Adds one day's hours from min inclusive to max exclusive, each with the hour as code and a
     * two-digit text. Example: 21 and 24 give 21, 22 and 23.
     */
    private void addHourColumn(int min, int max) {
        ArrayList<PickerItem> hourData = new ArrayList<PickerItem>();
        for (int j = min; j < max; j++) {
            String text = j < 10 ? ("0" + j) : String.valueOf(j);
            hourData.add(new PickerItem(j, text, text));
        }
        secondLevel.add(hourData);
    }


}
