// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView (not served):
// one or two linked wheels of items (shown by toString()); the second wheel lists the items that
// belong to the first wheel's choice.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        ViewGroup row = initTopAndWheelRow("optionspicker");
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> updateWheel2());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** options2Items.get(i): the second-wheel items for first-wheel item i. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        setWheelValues(wheel1, 0, texts(options1Items), options.cyclic);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        updateWheel2();
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setValue(option1);
        updateWheel2();
        wheel2.setValue(option2);
    }

    private void updateWheel2() {
        if (options2Items == null) {
            return;
        }
        int i = wheel1.getValue();
        List<T> items = i < options2Items.size() ? options2Items.get(i) : null;
        setWheelValues(wheel2, 0, texts(items), options.cyclic);
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            int option2 = options2Items == null ? 0 : wheel2.getValue();
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0, null);
        }
    }
}
