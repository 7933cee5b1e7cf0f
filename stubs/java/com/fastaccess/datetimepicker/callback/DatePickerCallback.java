// Stand-in for fastaccess datetimepicker's DatePickerCallback: the picked date, in milliseconds.
package com.fastaccess.datetimepicker.callback;

public interface DatePickerCallback {
    void onDateSet(long date);
}
