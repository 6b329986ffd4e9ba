/*
 * A draggable bottom sheet fragment that shows the same fixed web page in an embedded AgentWeb
 * view with a default progress indicator, and reports a tap on its icon to a listener. Callers
 * create it with newInstance so the "id" argument exists, and may then set the listener.
 * onCreateView reads the id, inflates the layout, finds the views, binds the click and only then
 * starts loading the page into the container.
 */
package com.cynevik.cell.business.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynevik.cell.R;
import com.just.agentweb.AgentWeb;

import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;

public class BuyerRequirementFragment extends SuperBottomSheetFragment {
    private String itemId;
    /**
     * May be null; a tap on the icon is then ignored.
     */
    private OnItemSelectListener listener;
    private ImageView ivIcon;
    private LinearLayout webContainer;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private void bindListeners() {
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the icon's own view id, so the receiver gets the same constant on
                    // every tap and learns nothing about the item.
                    listener.onSelect(R.id.iv);
                }
            }
        });
    }

    private void initViews(View view) {
        webContainer = view.findViewById(R.id.webView);
        ivIcon = view.findViewById(R.id.iv);
    }

    /**
     * The id is stored under "id", the key onCreateView reads. If the fragment is built with the
     * plain constructor, getArguments() returns null there and onCreateView throws.
     */
    public static BuyerRequirementFragment newInstance(String id) {
        Bundle args = new Bundle();
        BuyerRequirementFragment fragment = new BuyerRequirementFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnItemSelectListener {
        void onSelect(int id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The sheet's return value is dropped, and the view inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        itemId = getArguments().getString("id");
        View view = inflater.inflate(R.layout.bottom_sheet_buyer_requirement, container, false);
        initViews(view);
        bindListeners();
        String url = "https://shop.example/h5-share/#/shopGoodsNotes";
        LogUtils.logDebug("url",url);
        // AgentWeb is bound to this fragment, not to its activity, and is hosted inside
        // webContainer at full width and height (-1 is MATCH_PARENT).
        AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        return view;
    }

    @Override
    public float getCornerRadius() {
        // Converts 16 dp to pixels for the sheet's corners; at a density of 3 this gives 48 px.
        return DensityUtils.dpToPx(AppContext.getContext(), 16.0F);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int getPeekHeight() {
        // PEEK_HEIGHT_AUTO makes the peek height follow the content height.
        return BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    }
}
