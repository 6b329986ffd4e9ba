/*
 * Collects an invite code, checks it with the server and, once it is accepted, loads the user
 * profile to pick the next screen: CompletionInfoActivity when the profile reports incomplete
 * information, otherwise MainActivity. submitInviteCode is reached from three places: the code box
 * filling up, the enter button and the skip button. All three go through the shared inviteCode
 * field. Callers open the screen through start, which passes the "type" extra that initData reads.
 * An event with code 163 finishes the screen.
 */
package com.cynevik.cell.business.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.hjq.bar.TitleBar;
import com.jkb.vcedittext.VerificationCodeEditText;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.network.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class InviteCodeActivity extends BaseActivity {

    private TextView skipButton;
    private TextView enterButton;
    private TextView hint1View;
    private TextView hint2View;
    private VerificationCodeEditText codeInput;
    private String type;
    private TitleBar titleBar6;
    /**
     * Code sent by the next submit. It is set when the code box completes or by the skip button,
     * and read by submitInviteCode.
     */
    private String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    /**
     * Puts the given type in the "type" extra, which initData compares with PrefKeys.REGISTER.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, InviteCodeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Views must be bound before the listeners below are attached, or those fields would still
        // be null.
        initView();
        type = getString("type");
        // In the register flow the title bar's left icon is cleared.
        if (type.equals(PrefKeys.REGISTER)) {
            titleBar6.setLeftIcon(null);
        }
        codeInput.setOnVerificationCodeChangedListener(new com.jkb.vcedittext.VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                Logger.e("输入完成" + s.toString());
                KeyboardUtils.hideSoftInput(activity);
                inviteCode = s.toString();
                submitInviteCode();
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blank or whitespace-only box text is rejected here. The request itself
                // sends the inviteCode field, not the box text.
                if (StringUtils.isTrimmedEmpty(codeInput.getText().toString())) {
                    ToastUtil.show("请输入邀请码");
                } else {
                    submitInviteCode();
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping submits the fixed code "000000" through the same check as a typed code,
                // so the next screen is chosen the same way.
                inviteCode = "000000";
                submitInviteCode();
            }
        });
    }

    private void initView() {
        titleBar6 = findViewById(R.id.titleBar);
        hint1View = findViewById(R.id.tvHint1);
        hint2View = findViewById(R.id.tvHint2);
        codeInput = findViewById(R.id.am_et);
        enterButton = findViewById(R.id.tvInviteEnter);
        skipButton = findViewById(R.id.tvSkip);
    }

    private void submitInviteCode() {
        Map<String, String> param = new HashMap<>();
        param.put("inviteCode", inviteCode);
        new ApiClient().checkInviteCode(param, new BaseNetCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Any response code other than "200" shows the server message and keeps the user
                // here. On "200" the profile is loaded to choose where to go.
                if (!baseBean.getCode().equals("200")) {
                    ToastUtil.show(baseBean.getMsg());
                } else {
                    ApiClient userApi = new ApiClient();
                    userApi.getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean data) {
                            // Neither branch finishes this screen. It is closed only by the code
                            // 163 event below.
                            if (!data.isCompletionInformation()) {
                                startActivity(new Intent(activity, CompletionInfoActivity.class));
                            } else {
                                startActivity(new Intent(activity, MainActivity.class));
                            }
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError httpError) {

                        }
                    });
                }
            }

            @Override
            public void onEmptyData() {

            }

            // Failures and empty responses, here and in the profile call, are ignored. No message
            // is shown and the user stays on this screen.
            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean event) {
        if (event.getCode() == 163) {
            finish();
        }
    }
}
