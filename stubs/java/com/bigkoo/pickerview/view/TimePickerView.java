// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// wheels for the date/time fields that setType enables, kept inside the range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int field = FIELDS[i];
                wheels[i] = addWheel(options.timeLabels[i]);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    int value = field == Calendar.MONTH ? newVal - 1 : newVal;
                    if (field == Calendar.MONTH || field == Calendar.YEAR) {
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(field, value);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        current.set(field, value);
                    }
                    refresh();
                });
            }
        }
        refresh();
    }

    private void refresh() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        // Only the year wheel takes its bounds from the range. Month, day, hour, minute and second
        // always span their full spans, and a value past the range is pulled back by the clamp
        // above. The library instead narrows those wheels at the range's first and last year.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(FIELDS[i] == Calendar.MONTH ? current.get(Calendar.MONTH) + 1 : current.get(FIELDS[i]));
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }
}
