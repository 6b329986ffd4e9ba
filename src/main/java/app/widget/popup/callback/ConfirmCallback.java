package app.widget.popup.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 弹窗确认回调 (an XPopup OnConfirmListener)
 */
public interface ConfirmCallback extends OnConfirmListener {
}
