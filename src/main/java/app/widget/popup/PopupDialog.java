/*
 * Holds the builder used to open XPopup confirm popups; the outer class can't be instantiated and
 * only nests ConfirmDialogBuilder.
 */
package app.widget.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;

import app.widget.popup.callback.ConfirmCallback;

/**
 * XPopup 弹窗入口
 */
public final class PopupDialog {

    private PopupDialog() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * XPopup.Builder with confirmDialog, the confirm popup taking a ConfirmCallback.
     */
    public static class ConfirmDialogBuilder extends XPopup.Builder {

        public ConfirmDialogBuilder(Context context) {
            super(context);
        }

        /**
         * Passes every argument to asConfirm in the same order, so settings chained on the builder
         * beforehand still apply; ConfirmCallback is an OnConfirmListener, which is why it fits
         * the confirm slot.
         */
        public ConfirmPopupView confirmDialog(CharSequence title, CharSequence content, CharSequence cancelText,
                                              CharSequence confirmText, ConfirmCallback confirmCallback,
                                              OnCancelListener cancelListener, boolean hideCancel, int layoutId) {
            return asConfirm(title, content, cancelText, confirmText, confirmCallback, cancelListener, hideCancel,
                    layoutId);
        }
    }
}
