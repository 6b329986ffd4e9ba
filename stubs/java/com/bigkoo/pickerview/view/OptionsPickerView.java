// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// up to three independent option wheels.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<NumberPicker> wheels = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelsView.removeAllViews();
        wheels.clear();
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        List<List<T>> all = new ArrayList<>();
        all.add(options1Items);
        all.add(options2Items);
        all.add(options3Items);
        for (int i = 0; i < 3; i++) {
            List<T> items = all.get(i);
            if (items == null || items.isEmpty()) {
                continue;
            }
            NumberPicker wheel = addWheel(labels[i]);
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                // Each item shows as String.valueOf(item), whereas the library's wheels show
                // getPickerViewText() for items that implement its IPickerViewData.
                texts[j] = String.valueOf(items.get(j));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                            selected(0), selected(1), selected(2));
                }
            });
            wheels.add(wheel);
        }
    }

    private int selected(int index) {
        return index < wheels.size() ? wheels.get(index).getValue() : 0;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), submitView);
        }
    }
}
