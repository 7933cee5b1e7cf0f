// Stand-in for fastaccess datetimepicker's DateTimeBuilder (only the dialog theme).
package com.fastaccess.datetimepicker;

public class DateTimeBuilder {
    int themeResId;

    public static DateTimeBuilder get() {
        return new DateTimeBuilder();
    }

    public DateTimeBuilder withTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }
}
