/*
 * A bottom popup that shows the given lottery time, followed by a fixed notice, together with the
 * given code. It records in inviteClicked which of its two controls closed it. Views are bound in
 * onCreate, and after that the close and invite controls each dismiss the popup.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.lxj.xpopup.core.BottomPopupView;

public class RegisterSuccessPopup extends BottomPopupView {

    private ImageView closeView;
    private TextView timeView, codeView;
    private ConstraintLayout inviteLayout;

    /**
     * Stays false until the invite area is tapped, and the close button sets it back to false;
     * dismissing the popup any other way leaves its last value.
     */
    public boolean inviteClicked = false;
    private String lotteryTime;
    private String code;

    public RegisterSuccessPopup(@NonNull Context context, String time, String code) {
        super(context);
        this.lotteryTime = time;
        this.code = code;
    }

    @Override
    public int getImplLayoutId() {
        // The popup content layout must contain the four ids that bindViews looks up.
        return R.layout.item_register_success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        // String concatenation turns a null time into the text "null".
        timeView.setText(lotteryTime + " 开奖，请留意短信通知");
        codeView.setText(code);
        bindListeners();

    }

    private void bindViews() {
        closeView = findViewById(R.id.iv_close);
        timeView = findViewById(R.id.tvTime);
        codeView = findViewById(R.id.tvCode);
        inviteLayout = findViewById(R.id.clInvite);
    }

    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                inviteClicked = false;
            }
        });
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                inviteClicked = true;
            }
        });
    }

}
