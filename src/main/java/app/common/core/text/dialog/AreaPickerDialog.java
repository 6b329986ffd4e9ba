/*
 * Shows a cascading three-column address picker in a dialog anchored to the bottom of the screen,
 * built entirely in code from a province list handed in by the caller. onStart fills the province
 * column from the stored indexes and cascades through showCities and showAreas to the city and
 * district columns. Each later province or city change cascades the same way, resetting the lower
 * columns to their first entry. Tapping the confirm label reports the picker values to the
 * listener, three of them or two when the district column is disabled, and then dismisses. Call
 * setSelectedIndexes before show, because the stored indexes are only read in onStart.
 */
package app.common.core.text.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cynevik.cell.widgets.addressselect.AddressBean;

import java.util.List;

/**
 * 省市区选择弹窗 over the address list read from address.json. Confirming reports the picked
 * indexes: province, city and district, or province and city when the city has no districts.
 */
public class AreaPickerDialog extends Dialog {

    /**
     * The indexes reported on confirm are positions in this list and in its nested city and
     * district lists.
     */
    private final List<AddressBean> provinces;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;
    /**
     * Read again on every onStart, so each time the dialog is shown it reopens on these indexes
     * rather than on the last values picked.
     */
    private int[] selectedIndexes;
    private OnAreaSelectedListener listener;

    public AreaPickerDialog(Context context, int themeResId, List<AddressBean> provinces) {
        super(context, themeResId);
        this.provinces = provinces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(32, 24, 32, 24);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // The district column is disabled exactly when the chosen city has no districts
                // (see showAreas), and then its value is left out, so the listener gets two
                // indexes instead of three.
                if (areaPicker.isEnabled()) {
                    listener.onAreaSelected(provincePicker.getValue(), cityPicker.getValue(), areaPicker.getValue());
                } else {
                    listener.onAreaSelected(provincePicker.getValue(), cityPicker.getValue());
                }
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
        root.addView(confirm);

        LinearLayout pickers = new LinearLayout(context);
        // The three pickers get equal width from their layout weight of 1 each.
        provincePicker = addPicker(context, pickers);
        cityPicker = addPicker(context, pickers);
        areaPicker = addPicker(context, pickers);
        root.addView(pickers);
        setContentView(root);

        // Picking a province resets its city and district to the first entry, and picking a city
        // resets its district.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> showCities(newVal, 0, 0));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> showAreas(provincePicker.getValue(), newVal, 0));

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and only as tall as the pickers.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The province index is used as given, unlike the city and district indexes, which are
        // clamped by the pickers.
        int province = index(0);
        setValues(provincePicker, provinces.size(), province, i -> provinces.get(i).getName());
        showCities(province, index(1), index(2));
    }

    /**
     * The picker opens on these indexes (a previous selection); null opens on the first entries.
     */
    public void setSelectedIndexes(int[] selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(OnAreaSelectedListener listener) {
        setOnAreaSelectedListener(listener);
    }

    /**
     * Returns the saved index for the level, or 0 when nothing was saved or the array is too
     * short; for example {3} gives 3 for level 0 and 0 for levels 1 and 2.
     */
    private int index(int level) {
        return selectedIndexes != null && selectedIndexes.length > level ? selectedIndexes[level] : 0;
    }

    private void showCities(int province, int city, int area) {
        List<AddressBean.CityBean> cities = provinces.get(province).getCityList();
        setValues(cityPicker, cities.size(), city, i -> cities.get(i).getName());
        // Passes the picker's clamped value, not the raw city argument, so a saved city index of 9
        // in a province with 5 cities falls back to the last city, index 4.
        showAreas(province, cityPicker.getValue(), area);
    }

    private void showAreas(int province, int city, int area) {
        List<AddressBean.CityBean> cities = provinces.get(province).getCityList();
        // A province with no cities leaves the city picker on its single empty entry at index 0;
        // areas is then null and no city is looked up.
        List<AddressBean.CityBean.AreaBean> areas = cities.isEmpty() ? null : cities.get(city).getAreaList();
        boolean hasAreas = areas != null && !areas.isEmpty();
        areaPicker.setEnabled(hasAreas);
        // The name lambda only runs for count entries, so when there are no districts the null or
        // empty list is never read.
        setValues(areaPicker, hasAreas ? areas.size() : 0, area, i -> areas.get(i).getName());
    }

    private static NumberPicker addPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's inner text field so selection happens only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Fills the picker with count names (a single empty entry when count is 0) and selects value.
     */
    private static void setValues(NumberPicker picker, int count, int value, Names names) {
        // At least one slot, because a NumberPicker needs its minimum and maximum to cover at
        // least one displayed value.
        String[] values = new String[Math.max(1, count)];
        for (int i = 0; i < count; i++) {
            values[i] = names.get(i);
        }
        if (count == 0) {
            values[0] = "";
        }
        // Displayed values must shrink only after the maximum does, and grow only before it.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Clamps into range; with 3 values, -1 selects 0 and 7 selects 2.
        picker.setValue(Math.min(Math.max(0, value), values.length - 1));
    }

    private interface Names {
        String get(int index);
    }

    public interface OnAreaSelectedListener {
        /**
         * Receives province, city and district indexes, or only province and city when the city
         * has no districts.
         */
        void onAreaSelected(int... selectedIndexes);
    }
}
