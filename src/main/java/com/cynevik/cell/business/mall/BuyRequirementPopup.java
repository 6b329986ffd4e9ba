/*
 * A bottom popup, 70% of the screen tall, that loads a fixed web page through AgentWeb into a
 * container from its layout when it is created. An icon in the same layout closes it. onCreate
 * calls findViews first, because bindListeners and the AgentWeb setup both use the fields it
 * fills.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.util.LogUtils;

import org.jetbrains.annotations.NotNull;

public class BuyRequirementPopup extends BottomPopupView {
    /**
     * Kept because AgentWeb.with is given this Activity rather than the popup's own context.
     */
    private Activity activity;
    private LinearLayout webContainer;
    private ImageView ivIcon;
    public BuyRequirementPopup(@NonNull @NotNull Activity context) {
        super(context);
        activity = context;
    }

    private void bindListeners() {
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findViews() {
        // The container's id is webView, but it is held as a LinearLayout and used only as the
        // parent for the AgentWeb view.
        webContainer = findViewById(R.id.webView);
        ivIcon = findViewById(R.id.iv);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        findViews();
        bindListeners();
        String url = "https://shop.example/h5-share/#/shopGoodsNotes";
        LogUtils.logDebug("url",url);
        AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    public int getPopupHeight() {
        // Scales the screen height and truncates, so a 2000 px tall screen gives a 1400 px popup.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7F);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_sheet_buyer_requirement;
    }
}
