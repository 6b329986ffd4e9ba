/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and non-empty text. Focus and text-change callbacks add or remove that icon. A touch released
 * over the icon empties the text and notifies the registered listener. A static helper builds a
 * horizontal shake animation that callers can attach.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.cynevik.cell.R;

/**
 * 带清除功能的EditText
 */
public class ClearEditText extends AppCompatEditText
      implements View.OnFocusChangeListener, TextWatcher {
  private OnTextClearedListener listener;

  /**
   * 删除按钮的引用
   */
  private Drawable clearIcon;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    //有文本输入框样式(R.attr.editTextStyle)
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initClearIcon();
  }

  /**
   * 初始化删除图标（0左边，1顶部，2右边，3底部）
   */
  private void initClearIcon() {
    //画一个图标
    clearIcon = getCompoundDrawables()[2];
    // Falls back to the bundled clear drawable when the layout supplied no right-side drawable.
    if (clearIcon == null) {
      clearIcon = getResources().getDrawable(R.drawable.publish_clear);
    }
    //设置图标边界
    clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    // The drawable stays referenced in clearIcon, so it can be put back after being removed from
    // the right slot; the bounds set above are required because setCompoundDrawables does not size
    // drawables itself.
    setClearIconVisible(false);

    //绑定图标出现时要触发的事件
    setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  /**
   * Moves 10 px along x over 1000 ms, and CycleInterpolator(counts) makes the motion swing back
   * and forth counts times, so shake() gives five swings in one second.
   */
  public static Animation createShakeAnimation(int counts) {
    Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
    translateAnimation.setInterpolator(new CycleInterpolator(counts));
    translateAnimation.setDuration(1000);
    return translateAnimation;
  }

  public void shake() {
    setAnimation(createShakeAnimation(5));
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      //有焦点并且文本长度>0
      setClearIconVisible(getText().length() > 0);
    } else {
      setClearIconVisible(false);
    }
  }

  /**
   * 输入框监听事件
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * Also fires for programmatic setText, so clearing the text hides the icon without extra code.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    setClearIconVisible(s.length() > 0);
  }

  @Override public void afterTextChanged(Editable s) {
  }

  /**
   * 设置清除图标的显示与隐藏
   */
  public void setClearIconVisible(boolean visible) {
    // Only the right slot is swapped; the other three slots are re-read and passed back so they
    // keep their current drawables.
    Drawable right = visible ? clearIcon : null;
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
          getCompoundDrawables()[3]);
  }

  /**
   * Stores the callback that onTouchEvent invokes after the icon empties the text.
   */
  public void setOnSearchClickListener(OnTextClearedListener listener) {
    this.listener = listener;
  }

  public interface OnTextClearedListener {
    void onTextCleared(String text);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // A null right slot means the icon is hidden, so touches pass straight to the normal edit-text
    // handling.
    if (getCompoundDrawables()[2] == null) {//没有添加删除清空不做处理
      return super.onTouchEvent(event);
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Both checks use x only: a release counts as a tap on the icon when x lies in the icon-wide
      // strip just inside the right padding, e.g. width 500, padding 20, icon 40 gives 440 < x <
      // 480.
      boolean isInnerHeight = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
      boolean isInnerWidth =event.getX() < (getWidth() - getPaddingRight());
      if (isInnerHeight && isInnerWidth) {
        setText("");//清空文本
        if (null != listener) {
          listener.onTextCleared("");//设置回调
        }
      }
    }
    // The event is still passed to the superclass after clearing, so normal cursor and focus
    // handling still runs.
    return super.onTouchEvent(event);
  }
}
