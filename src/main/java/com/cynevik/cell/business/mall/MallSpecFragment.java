/*
 * Bottom sheet that lists goods specs. The specs arrive as a JSON array in the "json" argument,
 * are parsed into `MallSpecBean` objects and are shown in a vertical list through
 * `MallSpecAdapter`. Both the close icon and the confirm text only dismiss the sheet and pass
 * nothing back. The sheet opens fully expanded, with rounded top corners and a height set by its
 * content.
 */
package com.cynevik.cell.business.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mall.adapter.MallSpecAdapter;
import com.cynevik.cell.entity.MallSpecBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.google.gson.reflect.TypeToken;

import app.common.util.AppContext;
import app.common.util.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 规格
 */
public class MallSpecFragment extends SuperBottomSheetFragment {

    private Bundle arguments;
    private String json;

    private ImageView closeIcon;
    private TextView confirmView;
    private RecyclerView recyclerView;
    private List<MallSpecBean> specs;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fragment needs an arguments bundle that holds a "json" string, because the parsing
        // below depends on it.
        arguments = getArguments();
        json = arguments.getString("json");
        // The TypeToken keeps the generic element type, so Gson builds a `List<MallSpecBean>`
        // rather than plain maps.
        specs = GsonUtil.fromJson(json, new TypeToken<List<MallSpecBean>>() {});
        View view = inflater.inflate(R.layout.bottom_mall_spec, container, false);
        // The close icon is looked up by a literal numeric id rather than an R constant.
        closeIcon = view.findViewById(2131296837);
        confirmView = view.findViewById(R.id.tvConfirm);
        recyclerView = view.findViewById(R.id.rv);
        // The parsed list goes straight to the adapter, so the rows appear in the same order as
        // the JSON array.
        MallSpecAdapter adapter = new MallSpecAdapter(R.layout.item_mall_spec, specs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm behaves the same as close: it dismisses the sheet and reports no choice to the
        // caller.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public float getCornerRadius() {
        // The radius is given as 16 dp and converted to pixels for the current screen.
        return DensityUtils.dp2px(AppContext.getContext(), 16.0F);
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        // Returning true makes the sheet open expanded, not at a peek height.
        return true;
    }

    @Override
    public int getExpandedHeight() {
        //LinearLayout.LayoutParams.WRAP_CONTENT 意味着自定义高度(根据内容决定)
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }
}
