// Stand-in for fastaccess datetimepicker's DatePickerFragmentDialog: the platform DatePickerDialog,
// opening on today, that hands the picked day (local midnight, in milliseconds) to the
// DatePickerCallback its parent fragment or activity implements.
package com.fastaccess.datetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {
    private static final String THEME = "theme";

    public static DatePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        Bundle args = new Bundle();
        args.putInt(THEME, builder.themeResId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog always opens on today, and only the theme is read from the builder, so any
        // other option set on the builder has no effect in this stub.
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), getArguments().getInt(THEME), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                Object target = getParentFragment() != null ? getParentFragment() : getActivity();
                if (target instanceof DatePickerCallback) {
                    ((DatePickerCallback) target).onDateSet(picked.getTimeInMillis());
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
