// Stand-in for com.bigkoo.pickerview.listener.CustomListener of Android-PickerView (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** v: the inflated custom layout, to wire its own buttons. */
    void customLayout(View v);
}
