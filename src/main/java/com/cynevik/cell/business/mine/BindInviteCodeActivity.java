/*
 * Lets the user bind a friend's invite code once. On setup it asks the server through
 * getInviteCode whether a code is already bound, and if so it switches the screen to its bound
 * look with that code filled in. While the user types, a listener toggles a hint and the input's
 * alignment. The bind button sends the trimmed input to saveSettings under the key inviteCode. A
 * reported binding and a successful bind both end in showBoundState, which disables the input and
 * the button so the code cannot be edited or sent again from here.
 */
package com.cynevik.cell.business.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.InviteCodeBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.ToastUtil;
import app.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BindInviteCodeActivity extends BaseActivity {
    private EditText inviteCodeInput;
    private TextView bindButton;
    private TextView hintText;
    private ConstraintLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_invite_code;
    }

    private void initView() {
        inviteCodeInput = findViewById(R.id.et);
        bindButton = findViewById(R.id.tvBind);
        hintText = findViewById(R.id.tvHint);
        container = findViewById(R.id.cl);
    }

    @Override
    public void initData() {
        // Views are looked up before the listeners and the network call because both of them
        // dereference these fields.
        initView();
        initListener();
        loadingHelper.getInviteCode(new BaseNetCallBack<InviteCodeBean>() {
            @Override
            public void onSuccess(InviteCodeBean data) {
                // Only an already bound account changes the screen; an unbound one keeps the
                // editable default layout. Setting the text also fires the TextWatcher, which
                // hides the hint and centers the code because it is not blank.
                if (data.isBindInvite()) {
                    showBoundState();
                    inviteCodeInput.setText(data.getFriendsInviteCode());
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failure shows the server's description as a toast, and an empty response
                // leaves the screen unchanged.
                ToastUtil.show(httpError.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void initListener() {
        inviteCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "  " counts as empty, so the hint shows and the
                // text aligns to the start. Any visible character hides the hint and centers the
                // input.
                if (StringUtils.isTrimmedEmpty(s.toString())) {
                    hintText.setVisibility(View.VISIBLE);
                    inviteCodeInput.setGravity(Gravity.START);
                } else {
                    hintText.setVisibility(View.GONE);
                    inviteCodeInput.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> stringStringMap = new HashMap<>();
                // The input is trimmed before sending, so "ab12 " is sent as "ab12".
                stringStringMap.put("inviteCode", inviteCodeInput.getText().toString().trim());
                loadingHelper.saveSettings(stringStringMap, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtil.show("绑定邀请码成功");
                        // The UI locks only after the server confirms the bind; on failure the
                        // input stays editable so the user can retry.
                        showBoundState();
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        ToastUtil.show(httpError.description);
                    }
                });
            }
        });
    }

    private void showBoundState() {
        container.setBackgroundResource(R.drawable.shape8dp6);
        inviteCodeInput.setEnabled(false);
        bindButton.setBackgroundResource(R.drawable.shape25dp2);
        // Making the button unclickable, together with the disabled input, keeps a bound code from
        // being submitted a second time.
        bindButton.setClickable(false);
        bindButton.setText("已绑定");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindInviteCodeActivity.class));
    }
}
