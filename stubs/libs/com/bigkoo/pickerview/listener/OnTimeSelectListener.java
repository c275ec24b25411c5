// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the clicked view or null. */
    void onTimeSelect(Date date, View v);
}
