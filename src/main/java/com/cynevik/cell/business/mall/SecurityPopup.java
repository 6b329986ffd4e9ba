/*
 * Bottom sheet that shows a web page for one product. The goods id is kept from the constructor
 * until onCreate. onCreate binds the layout's views and wires both the close icon and the confirm
 * button to dismiss the sheet. It then opens an AgentWeb view that fills the container and loads a
 * page URL ending in that goods id. The sheet's height is 70% of the screen height.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import app.common.util.LogUtils;

import org.jetbrains.annotations.NotNull;

public class SecurityPopup extends BottomPopupView {

    private ImageView closeIcon;
    private LinearLayout webContainer;
    public boolean checked = false;
    private TextView confirmButton;
    private Activity activity;
    private String goodsId;

    /**
     * Both the activity and the goods id are needed later by onCreate, which builds the web view
     * on that activity.
     */
    public SecurityPopup(@NonNull @NotNull Activity context,String goodsId) {
        super(context);
        activity = context;
        this.goodsId = goodsId;
    }

    private void setListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initViews() {
        confirmButton = findViewById(R.id.tvConfirm);
        webContainer = findViewById(R.id.webView);
        closeIcon = findViewById(R.id.iv);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initViews must run before setListeners and the web load, since both use the views it
        // looks up and would otherwise hit null fields.
        initViews();
        setListeners();
        String url = "https://app.shop.example/h5-share/#/shopAssured?goodsId=" + goodsId;
        LogUtils.logDebug("url",url);
        // The parameters of -1, -1 are MATCH_PARENT for both width and height.
        AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public int getPopupHeight() {
        // Height is 70% of XPopupUtils.getScreenHeight's value, truncated; for 2000 this gives 1400.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_sheet_security;
    }
}
