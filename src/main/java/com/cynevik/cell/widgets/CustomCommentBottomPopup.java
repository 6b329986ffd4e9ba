/*
 * Bottom sheet that collects one comment under a hint supplied by the caller. The send button
 * rejects blank input with a toast; otherwise it sets sent and dismisses the sheet. The caller
 * then checks sent to tell a send from other dismissals and reads the text through getComment.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.util.StringUtils;
import app.common.util.ToastUtil;

public class CustomCommentBottomPopup extends BottomPopupView {

  /**
   * Set to true only by the send button, so it stays false if the sheet is closed any other way.
   */
  public boolean sent = false;
  private String hint;

  public CustomCommentBottomPopup(@NonNull Context context, String hint) {
    super(context);
    this.hint = hint;
  }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Override public void onDismiss() {
    super.onDismiss();
  }

  @Override public int getImplLayoutId() {
    return R.layout.custom_comment_bottom_popup;
  }

  @Override public void onShow() {
    super.onShow();
    TextView send = findViewById(R.id.tvSend);
    TextView commentText = findViewById(R.id.et_comment1);
    commentText.setHint(hint);
    send.setOnClickListener(new OnClickListener() {

      @Override public void onClick(View v) {
        // Whitespace-only input counts as empty because the text is trimmed before the check.
        if (StringUtils.isTrimmedEmpty(commentText.getText().toString().trim())) {
          ToastUtil.show("内容不能为空");
          return;
        }
        sent = true;
        smartDismiss();
      }
    });
  }

  public String getComment(){
    // Reads the live view text untrimmed, so any leading or trailing spaces are kept.
    return ((EditText) findViewById(R.id.et_comment1)).getText().toString();
  }

}
