/*
 * Bottom sheet that shows a trade-guarantee web page for one goods id. `newInstance` stores the id
 * in the arguments, and `onCreateView` reads it back and builds the page address from it. It then
 * loads the page with AgentWeb into a container view. The close and confirm controls do not
 * dismiss the sheet; they report their view ids to an optional `ActionListener`, so the host
 * decides what happens. The sheet opens fully expanded with rounded corners and a height set by
 * its content.
 */
package com.cynevik.cell.business.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.cynevik.cell.R;
import com.just.agentweb.AgentWeb;

import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;

/**
 * 交易保障
 */
public class SecurityFragment extends SuperBottomSheetFragment {

    private ImageView closeButton;
    private LinearLayout webContainer;
    private TextView confirmView;

    private String goodsId;
    /**
     * When no listener has been set, clicks on close and confirm do nothing at all.
     */
    private ActionListener listener;

    /**
     * The listener receives `R.id.iv` for the close button and `R.id.tvConfirm` for confirm, so it
     * can tell the two apart by id.
     */
    public interface ActionListener {
        void onAction(int actionResId);
    }

    private void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(R.id.iv);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(R.id.tvConfirm);
                }
            }
        });
    }

    /**
     * Can be called before or after the view is created, because the click handlers read this
     * field only when a click happens.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before `initListeners`, which attaches handlers to the views found here.
     */
    private void initView(View view) {
        confirmView = view.findViewById(R.id.tvConfirm);
        webContainer = view.findViewById(R.id.webView);
        closeButton = view.findViewById(R.id.iv);
    }

    /**
     * Use this factory instead of the constructor: `onCreateView` reads the "id" argument it
     * stores.
     */
    public static SecurityFragment newInstance(String id) {
        SecurityFragment fragment = new SecurityFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        goodsId = arguments.getString("id");
        View inflate = inflater.inflate(R.layout.bottom_sheet_security, container, false);
        initView(inflate);
        initListeners();
        // The goods id is appended as is, as the value of the page's goodsId query parameter.
        String url = "https://app.shop.example/share/#/shopAssured?goodsId=" + goodsId;
        LogUtils.logDebug("url", url);
        // The web view is placed inside `webContainer`, filling it in both directions, with
        // AgentWeb's default loading indicator, and then starts loading the URL.
        AgentWeb.with(this).setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        return inflate;
    }

    @Override
    public float getCornerRadius() {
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
