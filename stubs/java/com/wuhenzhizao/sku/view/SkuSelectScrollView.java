// Stand-in for android-sku (com.wuhenzhizao.sku), which Maven Central does not serve: one row of
// value buttons per attribute. A value is enabled only if some sku in stock has it together with
// the values chosen in the other rows; choosing a value in every row selects that sku.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.SpecListBean;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout rows;
    private final List<String> names = new ArrayList<>();
    private final List<List<String>> values = new ArrayList<>();
    private final List<List<TextView>> buttons = new ArrayList<>();
    private List<Sku> skuList = new ArrayList<>();
    private String[] selected = new String[0];
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /** The attributes come from specList (names and value order); without it, from the skus. */
    public void setSkuList(List<Sku> skuList, List<SpecListBean> specList) {
        this.skuList = skuList;
        names.clear();
        values.clear();
        if (specList != null && !specList.isEmpty()) {
            for (SpecListBean spec : specList) {
                names.add(spec.getName());
                values.add(new ArrayList<>(spec.getValueList()));
            }
        } else {
            for (Sku sku : skuList) {
                for (SkuAttribute attribute : sku.getAttributes()) {
                    int index = names.indexOf(attribute.getKey());
                    if (index < 0) {
                        names.add(attribute.getKey());
                        values.add(new ArrayList<>());
                        index = names.size() - 1;
                    }
                    if (!values.get(index).contains(attribute.getValue())) {
                        values.get(index).add(attribute.getValue());
                    }
                }
            }
        }
        selected = new String[names.size()];
        buildRows();
        refreshButtons();
    }

    private void buildRows() {
        rows.removeAllViews();
        buttons.clear();
        Context context = getContext();
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            TextView title = new TextView(context);
            title.setText(names.get(i));
            title.setPadding(gap, gap, gap, gap / 2);
            rows.addView(title);
            FlexboxLayout flow = new FlexboxLayout(context);
            flow.setFlexWrap(FlexWrap.WRAP);
            List<TextView> rowButtons = new ArrayList<>();
            for (String value : values.get(i)) {
                final int row = i;
                TextView button = new TextView(context);
                button.setText(value);
                button.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
                button.setOnClickListener(v -> onValueClick(row, value));
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
                params.setMargins(gap, gap / 2, 0, gap / 2);
                flow.addView(button, params);
                rowButtons.add(button);
            }
            buttons.add(rowButtons);
            rows.addView(flow);
        }
    }

    private void onValueClick(int row, String value) {
        SkuAttribute attribute = new SkuAttribute(names.get(row), value);
        boolean wasSelected = value.equals(selected[row]);
        selected[row] = wasSelected ? null : value;
        refreshButtons();
        if (listener == null) {
            return;
        }
        if (wasSelected) {
            listener.onUnselected(attribute);
        } else {
            Sku sku = getSelectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            } else {
                listener.onSelect(attribute);
            }
        }
    }

    private static String valueOf(Sku sku, String name) {
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (name.equals(attribute.getKey())) {
                return attribute.getValue();
            }
        }
        return null;
    }

    /** Whether a sku in stock has value in row and the selected values of the other rows. */
    private boolean isAvailable(int row, String value) {
        for (Sku sku : skuList) {
            if (sku.getStockQuantity() <= 0 || !value.equals(valueOf(sku, names.get(row)))) {
                continue;
            }
            boolean matches = true;
            for (int j = 0; j < names.size() && matches; j++) {
                matches = j == row || selected[j] == null || selected[j].equals(valueOf(sku, names.get(j)));
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    private void refreshButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            for (TextView button : buttons.get(i)) {
                String value = button.getText().toString();
                boolean isSelected = value.equals(selected[i]);
                boolean enabled = isSelected || isAvailable(i, value);
                button.setEnabled(enabled);
                button.setSelected(isSelected);
                button.setTextColor(isSelected ? Color.WHITE : enabled ? Color.DKGRAY : Color.LTGRAY);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(button.getPaddingTop() * 2f);
                background.setColor(isSelected ? 0xFFFF4444 : 0xFFF2F2F2);
                button.setBackground(background);
            }
        }
    }

    /** The sku whose attributes equal the selected values; null while a row has none. */
    public Sku getSelectedSku() {
        for (String value : selected) {
            if (value == null) {
                return null;
            }
        }
        for (Sku sku : skuList) {
            boolean matches = true;
            for (int i = 0; i < names.size() && matches; i++) {
                matches = selected[i].equals(valueOf(sku, names.get(i)));
            }
            if (matches) {
                return sku;
            }
        }
        return null;
    }

    public void setSelectedSku(Sku sku) {
        for (int i = 0; i < names.size(); i++) {
            selected[i] = valueOf(sku, names.get(i));
        }
        refreshButtons();
    }

    /** The name of the first attribute without a selected value, "" when all have one. */
    public String getFirstUnelectedAttributeName() {
        for (int i = 0; i < names.size(); i++) {
            if (selected[i] == null) {
                return names.get(i);
            }
        }
        return "";
    }
}
