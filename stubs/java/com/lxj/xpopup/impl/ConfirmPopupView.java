// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: title, content and
// cancel/confirm buttons. With a bindLayoutId the layout supplies views with the ids tv_title,
// tv_content, tv_cancel and tv_confirm (the library's contract); otherwise they are built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Builds its own views only when no bindLayoutId is given, and then unlike the library's styled
 * default layout.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence cancelText,
                                CharSequence confirmText, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHideCancel = isHideCancel;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        if (bindLayoutId != 0) {
            super.initPopupContent();
        } else {
            // Without a bindLayoutId this builds a bare white 280dp box of unstyled TextViews,
            // where the library inflates its own styled confirm layout; part() depends on this
            // exact order: title, content, then a row holding cancel and confirm.
            Context context = getContext();
            int padding = XPopupUtils.dp2px(context, 16);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(padding, padding, padding, padding);
            box.addView(new TextView(context), 0);
            box.addView(new TextView(context), 1);
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(new TextView(context));
            buttons.addView(new TextView(context));
            box.addView(buttons);
            addView(box, new LayoutParams(XPopupUtils.dp2px(context, 280), LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView part(String name, int builtIndex) {
        if (bindLayoutId != 0) {
            return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
        }
        LinearLayout box = (LinearLayout) getChildAt(0);
        return builtIndex < 2 ? (TextView) box.getChildAt(builtIndex)
                : (TextView) ((LinearLayout) box.getChildAt(2)).getChildAt(builtIndex - 2);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = part("tv_title", 0);
        TextView contentView = part("tv_content", 1);
        TextView cancelView = part("tv_cancel", 2);
        TextView confirmView = part("tv_confirm", 3);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else if (bindLayoutId == 0) {
            // Fixed text written in code, whereas the library takes its default button labels from
            // string resources.
            cancelView.setText("取消");
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else if (bindLayoutId == 0) {
            confirmView.setText("确定");
        }
        if (isHideCancel) {
            cancelView.setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
