/*
 * Shows a five-column grid of banner shortcuts built from a JSON list passed in at creation.
 * newInstance stores the JSON in the arguments. onCreateView parses it into banners and binds them
 * to MallTopAdapter. A tap passes the banner's type, target page and title to BusinessUtils for
 * navigation.
 */
package com.cynevik.cell.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.business.fragment.adapter.MallTopAdapter;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.google.gson.reflect.TypeToken;

import app.business.BusinessUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MallTopFragment extends Fragment {

    private MallTopAdapter adapter;
    private String json;

    public static MallTopFragment newInstance(String json) {
        /**
         * 通过定义一个 newInstance 的静态方法来替代常规的构造方法向 Fragment 传递参数。
         * 这可以被看做 Fragment的工厂方法。你可以使用这个方法创建 Fragment 的实例，同时传递相应的参数。
         */
        MallTopFragment fragment = new MallTopFragment();
        // Arguments are kept when the fragment is recreated, so the JSON comes back with it.
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mall_top, container, false);
        // Read without a null check, so the fragment must be created through newInstance.
        json = getArguments().getString("json");
        // The TypeToken keeps the generic list type, so Gson builds BannerResponseBean items.
        List<BannerResponseBean> banners = GsonUtil.fromJson(json, new TypeToken<List<BannerResponseBean>>() {
        });
        RecyclerView rv = root.findViewById(R.id.rv);
        // Five columns per row; for example ten banners fill two rows.
        rv.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        adapter = new MallTopAdapter(R.layout.item_adapter_mall_top, banners);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The click position indexes the same list the adapter was built from, so the
                // tapped item and its bean match.
                BannerResponseBean bean = banners.get(position);
                BusinessUtils.handleBannerSkip(requireActivity(), bean.getType(), bean.getSkipPage(), bean.getTitle());
            }
        });
        return root;
    }
}
