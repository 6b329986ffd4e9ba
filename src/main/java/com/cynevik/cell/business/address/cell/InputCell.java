/*
 * A form row inflated from XML, with a left name, a middle clearable input and a right-hand area
 * text, arrow and bottom line. Child views are looked up in onFinishInflate, so every setter and
 * getter here needs inflation to have finished, since the fields are null until then. Setters
 * change text, hints, input limits and visibility, and taps on the area text go through a click
 * throttle before reaching the listener set with setOnTvClickListener.
 */
package com.cynevik.cell.business.address.cell;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.widgets.ClearEditText;

import app.common.util.ClickThrottle;

/**
 * 类描述 输入cell
 */
public class InputCell extends LinearLayout {
    private TextView tvName;

    private ConstraintLayout clContainer;
    private ClearEditText clearEditText;
    private TextView tvArea;

    private ImageView arrowImage;
    private View lineView;

    public InputCell(Context context) {
        super(context);
    }

    public InputCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The ids looked up here must exist in the inflated layout, otherwise these fields stay
        // null and the later setters fail.
        tvName = (TextView) findViewById(R.id.tvName);
        tvArea = (TextView) findViewById(R.id.tvArea);
        clContainer = (ConstraintLayout) findViewById(R.id.cl);
        clearEditText= (ClearEditText) findViewById(R.id.clearEditText);
        arrowImage= (ImageView) findViewById(R.id.ivArrow);
        lineView=  findViewById(R.id.vLine);
        // Wiring runs only after tvArea has been found, since the click listener is attached to
        // it.
        bindListeners();
    }


    /**
     *   内容文本 Editext
     */
    public String getContent() {
        return clearEditText.getText().toString();
    }

    /**
     * 左侧文本 Name
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * 编辑文本 Editext hint
     */
    public void setHintText(String hintText) {
        clearEditText.setHint(hintText);
    }

    /**
     * Editext 内容
     */
    public void setContent(String content) {
        clearEditText.setText(content);
    }

    /**
     * 编辑文本 Editext 最大长度
     */
    public void setMaxLength(int length) {
        // Replaces the whole filter array with one length filter, so any filter set earlier is
        // dropped; for example setMaxLength(11) limits the input to 11 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        clearEditText.setFilters(filters);
    }

    /**
     * tvArea 隐藏显示
     */
    public void setTvNameVisible(boolean visible) {
        // Despite the method name, this toggles the right-hand area text tvArea, using GONE so the
        // row closes up when it is hidden.
        if (visible) {
            tvArea.setVisibility(View.VISIBLE);
        } else {
            tvArea.setVisibility(View.GONE);
        }
    }

    /**
     * 右侧按钮 隐藏显示
     */
    public void setIvArrowVisible(boolean visible) {
        // INVISIBLE keeps the arrow's space in the row, so the other views do not shift when it is
        // hidden.
        if (visible) {
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.INVISIBLE);
        }
    }

  /**
     * 底部下划线 隐藏显示
     */
    public void setVlineVisible(boolean visible) {
        if (visible){
            lineView.setVisibility(VISIBLE);
        }else {
            lineView.setVisibility(GONE);
        }

    }

    /**
     * 中间输入框 最大长度
     */
    public void setClearEditTextMaxLength(int maxLength) {
        // Same effect as setMaxLength: the single new length filter replaces all existing filters.
        clearEditText.setFilters( new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
    /**
     * 是否显示 中间输入框文本
     */
    public void setClearEditTextVisible(boolean visible) {
      if (visible)  clearEditText.setVisibility(VISIBLE);
      else clearEditText.setVisibility(GONE);
    }
    /**
     * 中间输入框输入类型
     */
    public void setInputType(int type){
        clearEditText.setInputType(type);
    }


    /**
     * 文本事件
     */

    private InputCell.OnAreaClickListener listener;

    /**
     * Stores a single listener; a later call replaces the earlier one, and passing null stops area
     * clicks from being forwarded.
     */
    public void setOnTvClickListener(InputCell.OnAreaClickListener listener) {
        this.listener = listener;
    }

    public interface OnAreaClickListener{
        void onAreaClick();
    }

    /**
     * Reads the listener at click time, so a listener registered after inflation still takes
     * effect.
     */
    public static InputCell.OnAreaClickListener getListener(InputCell cell){
        return cell.listener;
    }

    private void bindListeners() {

        tvArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickThrottle reports a fast click, the tap is dropped and the listener is
                // not called.
                if (ClickThrottle.isFastClick())
                    return;
                 // A null listener means the click is ignored, so taps before registration do
                 // nothing.
                 if (getListener(InputCell.this) != null){
                     getListener(InputCell.this).onAreaClick();
                 }

            }
        });

    }


    /**
     * 右侧文本 配置
     */

    public  void setTvAreaHint(String s){
        tvArea.setHint(s);
    }
    public  void  setTvAreaContent(String s){
        tvArea.setText(s);
    }
    /**
     * Returns the area's current text, which may be empty if only a hint was set with
     * setTvAreaHint.
     */
    public String getTvContent(){
        return tvArea.getText().toString();
    }



}
