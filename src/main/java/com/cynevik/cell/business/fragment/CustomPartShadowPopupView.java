/*
 * Shows a drop-down popup with a partial shadow, holding a four-column grid of classify items that
 * the user picks one from. Callers must set classifyList before the popup is created, because
 * onCreate gives that list to the adapter. Tapping an item clears every check flag, checks the
 * tapped item, sets selected to true and dismisses. The close view sets selected to false and
 * dismisses, so code reacting to the dismiss can read selected to tell which path closed the
 * popup.
 */
package com.cynevik.cell.business.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.business.fragment.adapter.ClassifyAdapter;
import com.cynevik.cell.entity.ClassifyBean;
import com.cynevik.cell.widgets.GridSpacingItemDecoration;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.util.XPopupUtils;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CustomPartShadowPopupView extends PartShadowPopupView {

    private RecyclerView orderId;
    // true when the popup was closed by picking an item, false when closed via the close button
    public boolean selected = false;
    private ImageView operateText2;

    public CustomPartShadowPopupView(@NonNull Context context) {
        super(context);
        this.classifyList = classifyList;
    }

    /**
     * The item click handler indexes this list by adapter position, so it must be the same list
     * the adapter shows.
     */
    public List<ClassifyBean> classifyList;

    @Override
    public void onCreate() {
        super.onCreate();
        operateText2 = findViewById(R.id.close);
        orderId = findViewById(R.id.rvClassify);
        orderId.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(R.layout.item_recommend_classify);
        classifyAdapter.setList(classifyList);
        orderId.setAdapter(classifyAdapter);
        // The span count of 4 matches the GridLayoutManager's column count, and the 10dp spacing
        // is converted to pixels for the screen density.
        orderId.addItemDecoration(new GridSpacingItemDecoration(4, XPopupUtils.dp2px(getContext(), 10.0F),
                true));
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Clearing every flag first keeps at most one item checked: picking position 2
                // after position 0 leaves only position 2 checked.
                for (ClassifyBean bean : classifyList) {
                    bean.setChecked(false);
                }
                classifyList.get(position).setChecked(true);
                selected = true;
                dismiss();
            }
        });
        operateText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = false;
                dismiss();
            }
        });
        Log.e("tag", "CustomPartShadowPopupView onCreate");
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain views with the ids close and rvClassify, since onCreate looks
        // both up.
        return R.layout.custom_part_shadow_popup;
    }
}
