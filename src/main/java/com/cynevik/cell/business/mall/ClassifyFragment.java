/*
 * Shows a five-column grid of classify entries parsed from a JSON string passed in through
 * newInstance. initData reads the "json" argument, turns it into a list of MallClassify1Bean with
 * Gson, finds the RecyclerView and hands the list to the adapter.
 */
package com.cynevik.cell.business.mall;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.mall.adapter.MallClassifyAdapter;
import com.cynevik.cell.entity.MallClassify1Bean;
import com.cynevik.cell.network.base.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ClassifyFragment extends BaseFragment {
    private List<MallClassify1Bean> items;
    private MallClassifyAdapter adapter;
    private RecyclerView recyclerView;

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.rv);
    }

    public static ClassifyFragment newInstance(String json) {
        Bundle args = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        String json = arguments.getString("json");

        // The anonymous TypeToken subclass keeps the generic List<MallClassify1Bean> type
        // available at runtime, so Gson builds typed elements.
        items = GsonUtil.fromJson(json, new TypeToken<List<MallClassify1Bean>>() {
        });

        initViews();

        // Five entries per row, so 12 entries take three rows: 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        adapter = new MallClassifyAdapter(R.layout.item_mall_classify);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
    }
}
