// Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView (not served):
// wheels for the year, month, day, hour, minute and second the builder's type shows, within its
// date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : yearStart(1900);
        endDate = options.endDate != null ? options.endDate : yearStart(2100);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();

        ViewGroup row = initTopAndWheelRow("timepicker");
        int[] mins = {startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] maxs = {endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = addWheel(row);
            setWheelValues(wheels[i], mins[i], numbers(mins[i], maxs[i], options.labels[i]), options.cyclic);
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setValue(value);
            // A hidden wheel keeps the value of the starting date.
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        updateDays();
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static String[] numbers(int min, int max, String label) {
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (min + i) + (label == null ? "" : label);
        }
        return texts;
    }

    /** The day wheel offers as many days as the chosen month has. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheelValues(wheels[2], 1, numbers(1, days, options.labels[2]), options.cyclic);
    }

    /** The chosen time, moved into the date range if it lies outside. */
    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        } else if (c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
