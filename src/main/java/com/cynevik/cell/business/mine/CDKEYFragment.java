/*
 * Bottom popup for redeeming a code. The user types the code, and confirm sends it trimmed under
 * the key code via ApiClient.updateItem. On success the popup sets the public redeemed flag and
 * then dismisses itself. Views are found and listeners attached in onShow, so they exist only once
 * the popup has been shown. Blank input is rejected locally with a toast, while a server failure
 * keeps the popup open and shows the error in the hint view.
 */
package com.cynevik.cell.business.mine;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.core.BottomPopupView;

import app.network.api.ApiClient;
import app.common.util.ToastUtil;
import app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CDKEYFragment extends BottomPopupView {
    private TextView titleText;
    private ImageView closeButton;
    private LinearLayout contentLayout;
    private EditText codeInput;
    private TextView confirmButton;
    private TextView hintText;

    public CDKEYFragment(@NonNull @NotNull Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_sheet_cdkey;
    }

    @Override
    public void onShow() {
        super.onShow();
        // This runs on every show, so showing the popup again finds the views again and replaces
        // the click listeners instead of stacking them.
        initView();
        initListener();
    }

    private void initView() {
        titleText = findViewById(R.id.tvTitle);
        closeButton = findViewById(R.id.ivClose);
        contentLayout = findViewById(R.id.ll1);
        codeInput = findViewById(R.id.et);
        confirmButton = findViewById(R.id.tvConfirm);
        hintText = findViewById(R.id.tvHint);
    }

    private void initListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with this button leaves redeemed false.
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as "   " counts as empty, so no request is sent.
                if (StringUtils.isTrimmedEmpty(codeInput.getText().toString())) {
                    ToastUtil.show("兑换码不能为空");
                    return;
                }
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("code", codeInput.getText().toString().trim());
                new ApiClient().updateItem(stringStringMap, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The flag is set before smartDismiss, so it is already true by the time
                        // the dismissal runs.
                        redeemed = true;
                        smartDismiss();
                        ToastUtil.show("兑换成功");
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        // The popup stays open with the server's message in the hint, so the user
                        // can correct the code and confirm again.
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(httpError.description);
                    }
                });
            }
        });
    }

    /**
     * Public so the caller can check the outcome; it stays false until a confirm request succeeds.
     */
    public boolean redeemed = false;
}
