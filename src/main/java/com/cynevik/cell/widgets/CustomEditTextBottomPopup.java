/*
 * Bottom sheet for editing two to four vote options, shown in up to four input rows. The caller
 * passes in a list; when the sheet opens, the rows are filled from that list. Buttons add or
 * remove rows three and four and resize the container. On completion the same list is rebuilt from
 * the non-blank fields and the text is posted to the server. The sheet dismisses with submitted
 * set only after the request succeeds, so the caller reads the list back through getComment.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.PublishRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.util.DensityUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.network.api.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomEditTextBottomPopup extends BottomPopupView {

    //默认两个选项
    private int voteCount = 2;
    /**
     * The list is shared with the caller: it is read to prefill the rows and is overwritten in
     * place by the complete button; voteCount tracks how many rows are visible and drives the add
     * button.
     */
    private List<PublishRequestBean.UserDynamicVoteListBean> voteOptions;
    /**
     * True only after a successful server response; the close button resets it to false.
     */
    public boolean submitted = false;

    public CustomEditTextBottomPopup(@NonNull Context context, List<PublishRequestBean.UserDynamicVoteListBean> voteOption) {
        super(context);
        this.voteOptions = voteOption;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    public void onShow() {
        super.onShow();
        LinearLayout ll = findViewById(R.id.ll);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Three or four options need a taller container (246 dp) than the default two rows (206
        // dp).
        if (voteOptions.size() >= 3){
            layoutParams.height = DensityUtils.dp2px(getContext(), 246);
        }else{
            layoutParams.height = DensityUtils.dp2px(getContext(), 206);
        }
        ll.setLayoutParams(layoutParams);

        TextView addOption = findViewById(R.id.addOption);
        EditText et1 = findViewById(R.id.et_comment1);
        EditText et2 = findViewById(R.id.et_comment2);
        EditText et3 = findViewById(R.id.et_comment3);
        EditText et4 = findViewById(R.id.et_comment4);
        ImageView ivClear3 = findViewById(R.id.ivClear3);
        ImageView ivClear4 = findViewById(R.id.ivClear4);
        ImageView close = findViewById(R.id.close);
        TextView complete = findViewById(R.id.tvComplete);
        ConstraintLayout cl1 = findViewById(R.id.cl1);
        ConstraintLayout cl2 = findViewById(R.id.cl2);
        ConstraintLayout cl3 = findViewById(R.id.cl3);
        ConstraintLayout cl4 = findViewById(R.id.cl4);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitted = false;
                smartDismiss();
            }
        });
        // Removing row three hides it, empties its text and shows the add button again. The
        // container shrinks back to 206 dp only when row four is also hidden, because otherwise
        // one extra row is still shown.
        ivClear3.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
              voteCount--;
              et3.setText("");
              cl3.setVisibility(View.GONE);
              addOption.setVisibility(View.VISIBLE);

              if (cl4.getVisibility() == View.GONE){
                ViewGroup.LayoutParams params = ll.getLayoutParams();
                params.height = DensityUtils.dp2px(getContext(), 206);
                ll.setLayoutParams(params);
              }
            }
        });
        ivClear4.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
              voteCount--;
              et4.setText("");
              cl4.setVisibility(View.GONE);
              addOption.setVisibility(View.VISIBLE);
              if (cl3.getVisibility() == View.GONE){
                ViewGroup.LayoutParams params = ll.getLayoutParams();
                params.height = DensityUtils.dp2px(getContext(), 206);
                ll.setLayoutParams(params);
              }
            }
        });
        // Rebuilds the list from scratch, in field order, skipping blank fields, so fields "A",
        // "", "C", "" give [A, C] and a count of 2.
        complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              voteOptions.clear();
              String s1 = et1.getText().toString();
              String s2 = et2.getText().toString();
              String s3 = et3.getText().toString();
              String s4 = et4.getText().toString();
              int haveWordsCount = 0;
              if (!StringUtils.isTrimmedEmpty(s1)) {
                haveWordsCount++;
                voteOptions.add(new PublishRequestBean.UserDynamicVoteListBean(s1));
              }
              if (!StringUtils.isTrimmedEmpty(s2)) {
                haveWordsCount++;
                voteOptions.add(new PublishRequestBean.UserDynamicVoteListBean(s2));
              }
              if (!StringUtils.isTrimmedEmpty(s3)) {
                haveWordsCount++;
                voteOptions.add(new PublishRequestBean.UserDynamicVoteListBean(s3));
              }
              if (!StringUtils.isTrimmedEmpty(s4)) {
                haveWordsCount++;
                voteOptions.add(new PublishRequestBean.UserDynamicVoteListBean(s4));
              }
                // Fewer than two filled options are rejected, and the partly built list is emptied
                // again.
                if (haveWordsCount < 2 ) {
                    ToastUtil.show("至少输入两个选项");
                    voteOptions.clear();
                    return;
                } else {
                    Map map = new HashMap<>();
                    // The posted text joins all four raw fields, blank ones included, so the
                    // example above is sent as "A,,C,".
                    map.put("context", s1 + "," + s2 + "," + s3 + "," + s4);
                    ApiClient apiClient = new ApiClient();
                    // Dismissal waits for a successful response. On failure the sheet stays open
                    // and shows the error, but voteOptions already holds the new options.
                    apiClient.confirmOrder(map, new BaseNetCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            submitted = true;
                            smartDismiss();
                        }

                        @Override
                        public void onFailure(HttpError httpError) {
                            ToastUtil.show(httpError.description);
                        }

                        @Override
                        public void onEmptyData() {

                        }
                    });

                }
            }
        });
        addOption.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // At a count of three, row three is shown. At four, row four is shown and row three is
            // shown again if it was the removed one; for example, with both extra rows open,
            // removing row three and then adding gives a count of 4 and brings row three back. Any
            // add means at least three rows, hence the 246 dp height.
            voteCount++;
            if (voteCount ==3){
              cl3.setVisibility(View.VISIBLE);
            }
            if (voteCount == 4 ){
              if (cl3.getVisibility() == View.GONE){
                cl3.setVisibility(View.VISIBLE);
              }
              cl4.setVisibility(View.VISIBLE);
              addOption.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params = ll.getLayoutParams();
            params.height = DensityUtils.dp2px(getContext(), 246);
            ll.setLayoutParams(params);
          }
        });

        // Restores the rows from the list passed in; a list of any other size, such as one option,
        // leaves the rows and the count as they already are.
        if (voteOptions.size() == 2){
            voteCount = 2;
            addOption.setVisibility(View.VISIBLE);
            cl1.setVisibility(View.VISIBLE);
            cl2.setVisibility(View.VISIBLE);
            cl3.setVisibility(View.GONE);
            cl4.setVisibility(View.GONE);

            et1.setText(voteOptions.get(0).getOption());
            et2.setText(voteOptions.get(1).getOption());
        }else if(voteOptions.size() == 3){
            voteCount = 3;

            addOption.setVisibility(View.VISIBLE);
            cl1.setVisibility(View.VISIBLE);
            cl2.setVisibility(View.VISIBLE);
            cl3.setVisibility(View.VISIBLE);
            cl4.setVisibility(View.GONE);

            et1.setText(voteOptions.get(0).getOption());
            et2.setText(voteOptions.get(1).getOption());
            et3.setText(voteOptions.get(2).getOption());

        }else if(voteOptions.size() == 4){
            voteCount = 4;
            addOption.setVisibility(View.GONE);
            cl1.setVisibility(View.VISIBLE);
            cl2.setVisibility(View.VISIBLE);
            cl3.setVisibility(View.VISIBLE);
            cl4.setVisibility(View.VISIBLE);

            et1.setText(voteOptions.get(0).getOption());
            et2.setText(voteOptions.get(1).getOption());
            et3.setText(voteOptions.get(2).getOption());
            et4.setText(voteOptions.get(3).getOption());

        }else if(voteOptions.size() == 0){
            addOption.setVisibility(View.VISIBLE);
            cl1.setVisibility(View.VISIBLE);
            cl2.setVisibility(View.VISIBLE);
            cl3.setVisibility(View.GONE);
            cl4.setVisibility(View.GONE);

            et1.setText("");
            et2.setText("");
        }
    }

    /**
     * Returns the same list instance that the complete button rewrites; check submitted to know
     * whether it holds confirmed options.
     */
    public List<PublishRequestBean.UserDynamicVoteListBean> getComment() {
        return voteOptions;
    }


}
