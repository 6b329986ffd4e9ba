/*
 * Edits the signed-in user's personal introduction. The field is pre-filled from the cached user
 * info, and a live counter shows the current length against maxLength. The title bar's right
 * button sends the trimmed text through loadingHelper.updateUserInfo; on success it posts an event
 * carrying the text and closes the screen. The left button closes without saving.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;

public class PersonalSignActivity extends BaseActivity {

    private EditText editText;
    /**
     * The same limit feeds both the input LengthFilter and the counter's denominator, so the two
     * stay in step when it changes.
     */
    private int maxLength = 50;
    private TextView countText;

    public static void launch(Activity activity){
        Intent intent = new Intent(activity,PersonalSignActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_sign;
    }

    private void initView() {
        editText = findViewById(R.id.et);
        countText = findViewById(R.id.textCount);
    }

    @Override
    public void initData() {
        // The views must be looked up first; every step below dereferences editText or countText.
        initView();
        String introduction = BusinessUtils.getUserInfo().getIntroduction();

        // A whitespace-only introduction counts as none: "   " leaves the field empty and shows
        // the hint with "0/50".
        if(!StringUtils.isTrimmedEmpty(introduction)){
            editText.setText(introduction);
            // The counter uses the untrimmed length, so "hi" gives "2/50".
            countText.setText(introduction.length()+"/"+maxLength);
        }else{
            editText.setHint("彰显自己的时刻到了，有趣的介绍更容易被关注哦～");
            countText.setText("0/"+maxLength);
        }
        //设置 editText 最大输入长度
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        //设置文本监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; both hold the same text after a change.
                String string = editText.getText().toString();

                // Only a truly empty string resets the counter. Spaces count toward the length, so
                // "  " shows "2/50".
                if(StringUtils.isEmpty(string)){
                    editText.setHint("彰显自己的时刻到了，有趣的介绍更容易被关注哦～");
                    countText.setText("0/"+maxLength);
                }else{
                    countText.setText(string.length()+"/"+maxLength);
                }
            }
        });

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
                // Leading and trailing spaces are stripped before sending.
                updateUserInfoRequestBean.setIntroduction(editText.getText().toString().trim());
                loadingHelper.updateUserInfo(updateUserInfoRequestBean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        //修改显示
                        EventBusUtil.post(new EventMessageBean(111,editText.getText().toString()));
                        // The screen closes only on success, so after a failure or empty data the
                        // edit stays open.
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

            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks every editor action as handled, so the default handling of
                // the keyboard's action key is skipped.
                return true;
            }
        });
    }
}
