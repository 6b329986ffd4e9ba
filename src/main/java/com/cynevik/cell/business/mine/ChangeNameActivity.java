/*
 * Edits the user's nickname. The field starts with the stored nickname from
 * BusinessUtils.getUserInfo, input is capped at maxLength characters by a LengthFilter, and a
 * counter shows the current length against that cap. The title bar's right action sends the
 * trimmed name to updateUserInfo. On success it posts an EventMessageBean with code 111 to the
 * event bus and closes. The left action closes without saving, and Enter is consumed so it does
 * nothing.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.ToastUtil;
import app.common.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;

public class ChangeNameActivity extends BaseActivity {

    private ClearEditText nameInput;
    private TextView countText;
    /**
     * This one cap is used by both the LengthFilter and the counter text, so changing it changes
     * both.
     */
    private int maxLength = 8;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initData() {
        initView();
        String nickname = BusinessUtils.getUserInfo().getNickname();
        if (!StringUtils.isEmpty(nickname)) {
            nameInput.setText(nickname);
            // The counter starts at the stored name's length, so a 5-character nickname shows 5/8.
            // The filter is installed only after this call, so a stored name longer than 8
            // characters is shown whole.
            countText.setText(nickname.length() + "/" + maxLength);
        } else {
            nameInput.setHint(R.string.please_enter_a_nickname);
            countText.setText("0/" + maxLength);
        }
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is read after every edit rather than just the changed range, so
                // typing, pasting and deleting all give the correct count.
                String text = nameInput.getText().toString();
                // An empty field restores the hint and shows 0/8. The count includes spaces
                // because this text is not trimmed, while the name that is saved is trimmed.
                if (StringUtils.isEmpty(text)) {
                    nameInput.setHint("请输入昵称");
                    countText.setText("0/" + maxLength);
                } else {
                    countText.setText(text.length() + "/" + maxLength);
                }
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A name made only of spaces is rejected here, even though the counter counted
                // those spaces.
                if (StringUtils.isEmpty(nameInput.getText().toString().trim())) {
                    ToastUtil.show("请输入昵称");
                    return;
                }
                //修改名字
                UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                requestBean.setNickname(nameInput.getText().toString().trim());
                loadingHelper.updateUserInfo(requestBean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The event is posted before finish, while this screen still exists. The
                        // failure callback is empty, so on failure the screen stays open for
                        // another try.
                        EventBusUtil.post(new EventMessageBean(111, ""));
                        finish();
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
            }
        });
        //回车并没有因为没有设置setonEditorActionListener
        //只有设置了EditorAction才会把回车键的事件event点击token给onEditorAction
        //设置为ture的话，当你按回车，其他控件就无法相应
        nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks every editor action as handled, so the keyboard's default
                // action for that key never runs.
                return true;
            }
        });
    }

    private void initView() {
        nameInput = findViewById(R.id.clearEditText);
        countText = findViewById(R.id.textCount);
    }

    /**
     * Callers open this screen only through this helper, and it passes no extras because the
     * nickname is read from the stored user info.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeNameActivity.class));
    }
}
