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
 * 右边弹出 需要传递参数 然后获取到对应的 品类
 */
public class RightDrawerPopupView2 extends DrawerPopupView {


    public interface ConfirmListener {
        void onConfirm(int confirm, ScreenAttributeBean screenAttribute);
    }

    private ConfirmListener clickListener;

    public void setClickListener(ConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    //筛选的类型 1 全局 3 品牌 4 ip
    private String screenType;
    /**
     * Used as the brand id when screenType is "3" and as the IP id when it is "4". It is ignored
     * for other types.
     */
    private String screenId;

    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private RecyclerView spotRecycler;
    private RecyclerView specRecycler;
    private TextView resetView;
    private TextView confirmView;
    private SpotAdapter spotAdapter;
    private List<GoodsScreenBean> spotList = new ArrayList<>();
    private ScreenSpecAdapter specAdapter;
    private List<ScreenSpecBean> specList = new ArrayList<>();

    public ScreenAttributeBean screenAttribute;

    public RightDrawerPopupView2(Context context, String screenType, String screenId, ScreenAttributeBean screenAttribute) {
        super(context);
        this.screenType = screenType;
        this.screenId = screenId;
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
        InputFilter[] inputFilters = new InputFilter[]{new PriceInputFilter()};
        minPriceEdit.setFilters(inputFilters);
        maxPriceEdit.setFilters(inputFilters);
    }

    /**
     * Builds a new bean rather than editing the one passed in. Prices are stored trimmed.
     */
    private void confirm() {
        screenAttribute = new ScreenAttributeBean();
        screenAttribute.setMinPrice(minPriceEdit.getText().toString().trim());
        screenAttribute.setMaxPrice(maxPriceEdit.getText().toString().trim());
        //筛选出选中的
        List<GoodsScreenBean> spotDate = new ArrayList<>();
        // Only checked spot entries are saved. Having none selected gives an empty JSON array.
        for (GoodsScreenBean datum : spotList) {
            if (datum.getChecked()) {
                spotDate.add(datum);
            }
        }
        screenAttribute.setSpot(GsonUtil.toJson(spotDate));
        // The whole spec list is saved, including headers and unchecked rows, so reopening
        // restores the same grid without a request.
        screenAttribute.setSpec(GsonUtil.toJson(specList));

        // Runs from doAfterDismiss() every time, with the first argument always 2.
        clickListener.onConfirm(2, screenAttribute);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        if (!StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice())) {
            minPriceEdit.setText(screenAttribute.getMinPrice());
        }

        if (!StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())) {
            maxPriceEdit.setText(screenAttribute.getMaxPrice());
        }
        spotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        spotAdapter = new SpotAdapter(R.layout.item_screen);
        spotRecycler.setAdapter(spotAdapter);

        specRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        specAdapter = new ScreenSpecAdapter(R.layout.item_screen_header, R.layout.item_screen, specList);
        specRecycler.setAdapter(specAdapter);
        // The spot options are local, and saved selections are matched to them by their text.
        spotList.add(new GoodsScreenBean("预售", false));
        spotList.add(new GoodsScreenBean("现货", false));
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
        // Spec rows come from the saved JSON when present. Only when nothing is saved is the
        // category list requested for the given type.
        if (!StringUtils.isTrimmedEmpty(screenAttribute.getSpec())) {
            List<ScreenSpecBean> it = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
            });
            specList.addAll(it);
            specAdapter.notifyDataSetChanged();
        } else {
            ScreenRequestBean screenRequestBean = new ScreenRequestBean();
            //3品牌 4 ip
            if (screenType.equals("3")) {
                screenRequestBean.setBrandId(screenId);
            } else if (screenType.equals("4")) {
                screenRequestBean.setIpId(screenId);
            }
            screenRequestBean.setType(screenType);
            new ApiClient().getGoodsScreens(screenRequestBean, new BaseNetCallBack<List<GoodsScreen1Bean>>() {
                @Override
                public void onSuccess(List<GoodsScreen1Bean> list) {
                    // Each group becomes one header row followed by its child rows. For example,
                    // groups of 3 and 2 children give 7 rows.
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

                // On failure or empty data the spec grid stays empty.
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
                bean.setChecked(!bean.getChecked());
                spotAdapter.notifyItemChanged(position);
            }
        });

        specAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Header rows cannot be toggled.
                ScreenSpecBean bean = specList.get(position);
                if (!bean.isHeader()) {
                    bean.setChecked(!bean.isChecked());
                    specAdapter.notifyItemChanged(position);
                }
            }
        });

        // Reset unchecks everything and clears the prices but keeps the loaded rows.
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * super.doAfterDismiss() runs first, and then the current selection is sent through confirm().
     */
    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        confirm();
    }
}
