/*
 * A right-side drawer that edits a filter made of a price range, two stock options and a grouped
 * list of specs. onCreate fills the views from the ScreenAttributeBean passed in. It parses the
 * stock and spec selections from JSON strings in that bean, and asks ApiClient for the specs when
 * none are stored. Taps flip checked flags in spotList and specList, which the adapters draw, and
 * reset clears those flags. When the drawer closes, doAfterDismiss calls confirm, which builds a
 * new bean from the fields and lists and hands it to the listener.
 */
package com.cynevik.cell.business.mall.custom;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mall.adapter.ScreenSpecAdapter;
import com.cynevik.cell.business.mall.adapter.SpotAdapter;
import com.cynevik.cell.entity.GoodsScreen1Bean;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenRequestBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.DrawerPopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.text.PriceInputFilter;
import app.network.api.ApiClient;
import app.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 右边弹出
 */
public class RightDrawerPopupView extends DrawerPopupView {


    public interface ConfirmListener {
        /**
         * This class always passes 2 as confirm.
         */
        void onConfirm(int confirm, ScreenAttributeBean screenAttribute);
    }

    private ConfirmListener clickListener;

    public void setClickListener(ConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private RecyclerView spotRecycler;
    private RecyclerView specRecycler;
    private TextView resetView;
    private TextView confirmView;
    private SpotAdapter spotAdapter;
    /**
     * Holds the two fixed stock options that onCreate adds. Their text is the key for matching
     * saved selections.
     */
    private List<GoodsScreenBean> spotList = new ArrayList<>();
    private ScreenSpecAdapter specAdapter;
    /**
     * A flat list of header rows (isHeader true), each followed by its option rows. It is passed
     * to ScreenSpecAdapter and changed in place, then redrawn with notify calls.
     */
    private List<ScreenSpecBean> specList = new ArrayList<>();

    /**
     * Input state when the popup is built, and the output after confirm(). It must be non-null
     * before onCreate() runs, since its getters are read there without a check.
     */
    public ScreenAttributeBean screenAttribute;

    public RightDrawerPopupView(@NonNull @NotNull Context context, ScreenAttributeBean screenAttribute) {
        super(context);
        this.screenAttribute = screenAttribute;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_right_drawer;
    }

    private void initViews() {
        minPriceEdit = findViewById(R.id.et1);
        maxPriceEdit = findViewById(R.id.et2);
        spotRecycler = findViewById(R.id.rv1);
        specRecycler = findViewById(R.id.rv2);
        resetView = findViewById(R.id.tvReset);
        confirmView = findViewById(R.id.tvConfirm);
        // Both price fields get the same array, which holds one PriceInputFilter.
        InputFilter[] inputFilters = new InputFilter[]{new PriceInputFilter()};
        minPriceEdit.setFilters(inputFilters);
        maxPriceEdit.setFilters(inputFilters);
    }

    private void confirm() {
        // A new bean replaces the field, so the result carries only the four values set below.
        screenAttribute = new ScreenAttributeBean();
        screenAttribute.setMinPrice(minPriceEdit.getText().toString().trim());
        screenAttribute.setMaxPrice(maxPriceEdit.getText().toString().trim());
        //筛选出选中的
        List<GoodsScreenBean> spotDate = new ArrayList<>();
        // Only checked stock options are kept. If just 现货 is checked, the JSON holds one element.
        for (GoodsScreenBean datum : spotList) {
            if (datum.getChecked()) {
                spotDate.add(datum);
            }
        }
        // Saved as a JSON array of GoodsScreenBean, the same form that onCreate parses back.
        screenAttribute.setSpot(GsonUtil.toJson(spotDate));
        // specList is saved whole, with header rows and unchecked options. Its checked flags
        // travel inside the JSON and come back as they were on the next open.
        screenAttribute.setSpec(GsonUtil.toJson(specList));

        // Runs from doAfterDismiss() every time, so the listener gets a result whether or not the confirm
        // button was the trigger.
        clickListener.onConfirm(2, screenAttribute);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        // A blank or whitespace-only price leaves its field empty.
        if (!StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice())) {
            minPriceEdit.setText(screenAttribute.getMinPrice());
        }

        if (!StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())) {
            maxPriceEdit.setText(screenAttribute.getMaxPrice());
        }
        // Both lists use three-column grids.
        spotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        spotAdapter = new SpotAdapter(R.layout.item_screen);
        spotRecycler.setAdapter(spotAdapter);

        specRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        specAdapter = new ScreenSpecAdapter(R.layout.item_screen_header, R.layout.item_screen, specList);
        specRecycler.setAdapter(specAdapter);
        spotList.add(new GoodsScreenBean("预售", false));
        spotList.add(new GoodsScreenBean("现货", false));
        // Restores by text: a saved entry checks the fixed option with equal text. Saved entries
        // with other text match nothing, and break stops the inner scan at the first match.
        if (!StringUtils.isTrimmedEmpty(screenAttribute.getSpot())) {
            List<GoodsScreenBean> it = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
            });
            for (GoodsScreenBean datum : spotList) {
                for (GoodsScreenBean goodsScreenBean : it) {
                    if (datum.getText().equals(goodsScreenBean.getText())) {
                        //选中
                        datum.setChecked(true);
                        break;
                    }
                }
            }
        }
        spotAdapter.setList(spotList);
        // When spec JSON was saved, it is used as it is, with its checked states, and no request
        // is made.
        if (!StringUtils.isTrimmedEmpty(screenAttribute.getSpec())) {
            List<ScreenSpecBean> it = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
            });
            specList.addAll(it);
            specAdapter.notifyDataSetChanged();
        } else {
            ScreenRequestBean screenRequestBean = new ScreenRequestBean();
            // With no saved specs, they are requested from the server with type "1".
            screenRequestBean.setType("1");
            new ApiClient().getGoodsScreens(screenRequestBean, new BaseNetCallBack<List<GoodsScreen1Bean>>() {
                @Override
                public void onSuccess(List<GoodsScreen1Bean> list) {
                    // Flattens the response. Each group becomes a header row with its key and
                    // value, then one option row per sub-item. For example, a group with 3
                    // sub-items adds 4 rows.
                    for (GoodsScreen1Bean j : list) {
                        ScreenSpecBean bean = new ScreenSpecBean();
                        bean.setHeader(true);
                        bean.setText(j.getKey());
                        bean.setText1(j.getValue());
                        specList.add(bean);
                        for (GoodsScreen1Bean.ListBean listBean : j.getList()) {
                            ScreenSpecBean b = new ScreenSpecBean();
                            b.setHeader(false);
                            b.setText(listBean.getValue());
                            specList.add(b);
                        }
                    }
                    specAdapter.notifyDataSetChanged();
                }

                // On failure or empty data, specList stays empty and the spec grid shows no rows.
                @Override
                public void onFailure(HttpError httpError) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        }


        spotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                GoodsScreenBean bean = spotAdapter.getData().get(position);
                // Flips the checked flag of the tapped option and redraws only that cell.
                bean.setChecked(!bean.getChecked());
                spotAdapter.notifyItemChanged(position);
            }
        });

        specAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                ScreenSpecBean bean = specList.get(position);
                // Taps on header rows do nothing. Only option rows toggle.
                if (!bean.isHeader()) {
                    bean.setChecked(!bean.isChecked());
                    specAdapter.notifyItemChanged(position);
                }
            }
        });

        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both prices and every checked flag but keeps all rows. Nothing goes to
                // the listener until the drawer is dismissed.
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                for (GoodsScreenBean datum : spotList) {
                    datum.setChecked(false);
                }
                spotAdapter.notifyDataSetChanged();

                for (ScreenSpecBean datum : specList) {
                    datum.setChecked(false);
                }
                specAdapter.notifyDataSetChanged();
            }
        });

        // Confirm only calls dismiss(). The result is delivered through doAfterDismiss() and confirm().
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * super.doAfterDismiss() runs first, and confirm() then reads the fields and sends the result.
     */
    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        confirm();
    }
}
