/*
 * Replaces toggle so a tap on a checked button unchecks it instead of being ignored.
 */
package com.valvovik.football.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioGroup;

/**
 * RadioButton that a second tap unchecks again. Inside a RadioGroup the group is cleared, so its
 * listener hears -1.
 */
public class ToggleRadioButton extends AppCompatRadioButton {

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * RadioButton's own toggle only ever checks, so the checked case is handled here.
     */
    @Override
    public void toggle() {
        if (isChecked()) {
            ViewParent parent = getParent();
            // Clearing through the group updates its checked id and reports -1; outside a group
            // the button unchecks itself.
            if (parent instanceof RadioGroup) {
                ((RadioGroup) parent).clearCheck();
            } else {
                setChecked(false);
            }
        } else {
            super.toggle();
        }
    }
}
