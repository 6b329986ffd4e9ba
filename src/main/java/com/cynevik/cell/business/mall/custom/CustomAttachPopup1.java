/*
 * Small popup attached to an anchor view, offering four menu entries and a badge for a count given
 * at construction. onCreate sets the badge first. Each entry then reports a fixed number to the
 * listener and dismisses the popup: message area 1, share 2, store info 3, mall home 4.
 */
package com.cynevik.cell.business.mall.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPopup1 extends AttachPopupView {

    private OnMenuClickListener clickListener;
    private int count;

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    /**
     * The four menu entries read this callback at click time, so it can be set after the popup is
     * created.
     */
    public void setClickListener(OnMenuClickListener onMenuClickListener) {
        clickListener = onMenuClickListener;
    }

    public CustomAttachPopup1(@NonNull Context context, int count) {
        super(context);
        this.count = count;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_attach_popup1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConstraintLayout messageLayout = findViewById(R.id.clMessage);
        TextView shareText = findViewById(R.id.tvShare);
        TextView storeInfoText = findViewById(R.id.tvStoreInfo);
        TextView mallHomeText = findViewById(R.id.tvMallHome);
        TextView tvNumText = findViewById(R.id.tvNum);
        // Zero or less hides the badge with GONE. 1 to 99 shows the number, for example 5 shows
        // "5". Anything above 99 is capped, so 150 shows "99".
        if (count > 0) {
            tvNumText.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvNumText.setText("99");
            } else {
                tvNumText.setText(count + "");
            }
        } else {
            tvNumText.setVisibility(View.GONE);
        }

        messageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the popup is still showing.
                clickListener.onMenuClick(1);
                dismiss();
            }
        });
        shareText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMenuClick(2);
                dismiss();
            }
        });
        storeInfoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMenuClick(3);
                dismiss();
            }
        });
        mallHomeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMenuClick(4);
                dismiss();
            }
        });
    }

    @Override
    public void beforeShow() {
        // Adds nothing beyond the superclass behavior.
        super.beforeShow();
    }
}
