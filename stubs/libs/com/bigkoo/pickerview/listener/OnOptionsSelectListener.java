// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen row of each wheel (0 for an unused wheel); v is the clicked view or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
