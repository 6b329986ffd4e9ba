/*
 * An XPopup attach popup with three rows (message, share, report) and a count badge. The
 * constructor stores the count. onCreate finds the views, sets the badge from the count and wires
 * each row. A tap on a row passes a fixed position to the listener and then closes the popup.
 */
package com.cynevik.cell.business.mall.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPopup2 extends AttachPopupView {

    public interface ClickListener {
        /**
         * position is a fixed code and not an adapter index: 1 for clMessage, 2 for clShare and 3
         * for clReport.
         */
        void onItemSelected(int position);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The number shown in tvNum. A value of zero or less hides the badge.
     */
    private int num;

    public CustomAttachPopup2(@NonNull Context context, int num) {
        super(context);
        this.num = num;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_attach_popup2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConstraintLayout clMessage = findViewById(R.id.clMessage);
        ConstraintLayout clShare = findViewById(R.id.clShare);
        ConstraintLayout clReport = findViewById(R.id.clReport);
        TextView tvNum = findViewById(R.id.tvNum);
        // Any count above 99 shows as "99". For example, 5 shows "5" and 150 shows "99". With 0
        // the view is set to GONE, so it takes no space in the layout.
        if (num > 0) {
            tvNum.setVisibility(View.VISIBLE);
            if (num > 99) tvNum.setText("99");
            else tvNum.setText(num + "");
        } else {
            tvNum.setVisibility(View.GONE);
        }

        // setClickListener must be called before any row is tapped, because the handlers call the
        // listener without a null check. Each handler reports its position first and then calls
        // dismiss().
        clMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemSelected(1);
                dismiss();
            }
        });

        clShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemSelected(2);
                dismiss();
            }
        });

        clReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemSelected(3);
                dismiss();
            }
        });

    }

    @Override
    public void beforeShow() {
        super.beforeShow();
    }
}
