// Stand-in for TitleBar (com.hjq.bar), which Maven Central does not serve: a bar with a left
// view (back icon by default), a centred title and a right view, built in code. Reads the
// layout attributes title, leftTitle, rightTitle, leftIcon, rightIcon, titleColor and
// backButton by name, so it needs no resources of its own.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = newPart(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = newPart(Gravity.CENTER, padding);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        rightView = newPart(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
        boolean backButton = true;
        boolean leftIconSet = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // The match is on the attribute's name alone, so an android:title or other
                // same-named attribute of any namespace is read too. The library reads only its
                // own declared attributes.
                String name = attrs.getAttributeName(i);
                int resId = attrs.getAttributeResourceValue(i, 0);
                String value = attrs.getAttributeValue(i);
                if ("title".equals(name)) {
                    titleView.setText(resId != 0 ? getResources().getText(resId) : value);
                } else if ("leftTitle".equals(name)) {
                    leftView.setText(resId != 0 ? getResources().getText(resId) : value);
                } else if ("rightTitle".equals(name)) {
                    rightView.setText(resId != 0 ? getResources().getText(resId) : value);
                } else if ("leftIcon".equals(name)) {
                    setLeftIcon(resId);
                    leftIconSet = true;
                } else if ("rightIcon".equals(name)) {
                    setRightIcon(resId);
                } else if ("titleColor".equals(name)) {
                    titleView.setTextColor(resId != 0 ? ContextCompat.getColor(context, resId) : Color.parseColor(value));
                } else if ("backButton".equals(name)) {
                    backButton = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
        if (backButton && !leftIconSet) {
            setLeftIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
    }

    private TextView newPart(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setRightTitleColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitleSize(int unit, float size) {
        rightView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
