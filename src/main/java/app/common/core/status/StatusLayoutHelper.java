/*
 * Turns each status a page can be in (loading, loading with an animation, hidden, empty, error,
 * custom) into calls on the StatusLayout that the given StatusView returns from getStatusLayout.
 * Almost every public method ends in one of four core methods: showLoading with no id, showLoading
 * with an animation id, showComplete, or the Drawable form of showLayout. The error and
 * resource-id paths resolve their icon and text first and then reach that Drawable form. The class
 * keeps no state of its own, so each call fully decides what the layout shows from its arguments
 * and the current network state.
 */
package app.common.core.status;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;

import app.common.util.AppContext;

/**
 * StatusView 的实现 (StatusActionHelper is the same class). The five states are showLoading,
 * showLoading(raw animation), showComplete, showEmpty, showError and showLayout; the other names
 * are the ones the pages use for them.
 */
public final class StatusLayoutHelper {

    /**
     * Throws on any call, including one made through reflection, so the class stays a holder of
     * static methods only.
     */
    private StatusLayoutHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 加载中
     */
    public static void showLoading(StatusView view) {
        // Resolves through the resource-id showLayout with a null listener, so a loading screen
        // offers no retry.
        showLayout(view, R.drawable.loading, R.string.loading, null);
    }

    /**
     * 加载中 (a Lottie animation from res/raw)
     */
    public static void showLoading(StatusView view, int id) {
        // Unlike the other states, this one sets no icon and plays the given raw animation
        // resource instead; getStatusLayout must not return null here because the layout is used
        // directly.
        StatusLayout layout = view.getStatusLayout();
        layout.show();
        layout.setAnimResource(id);
        // The hint is replaced with an empty string and the listener with null, so no text or
        // retry callback set by an earlier error call stays attached.
        layout.setHint("");
        layout.setOnRetryListener(null);
    }

    /**
     * 加载完成: hides the status layout
     */
    public static void showComplete(StatusView view) {
        StatusLayout layout = view.getStatusLayout();
        // This is the only core method that tolerates a null layout; it also skips hide() when the
        // layout is already hidden, so calling it repeatedly after content loads is harmless.
        if (layout == null || !layout.isShow()) {
            return;
        }
        layout.hide();
    }

    /**
     * 空数据
     */
    public static void showEmpty(StatusView view) {
        showLayout(view, R.drawable.status_empty_ic, R.string.no_content, null);
    }

    /**
     * 加载错误: the network message when offline, else the request-failed message
     */
    public static void showError(StatusView view, StatusLayout.StatusRetryListener listener) {
        // The layout's own context is used for the connectivity check and for resolving resources
        // in the next call.
        StatusLayout layout = view.getStatusLayout();
        // The check reports false when there is no connectivity service or no active connected
        // network. Connected gives the request-failed icon and text, offline gives the network
        // icon and text, and in both cases the same listener is attached.
        if (AppContext.isNetworkConnected(layout.getContext())) {
            showLayout(view, R.drawable.status_error_ic, R.string.status_layout_error_request, listener);
        } else {
            showLayout(view, R.drawable.status_nerwork_ic, R.string.status_layout_error_network, listener);
        }
    }

    public static void showLayout(StatusView view, int drawableId, int stringId,
                                  StatusLayout.StatusRetryListener listener) {
        // Assumes getStatusLayout returns non-null, since its context is read immediately.
        StatusLayout layout = view.getStatusLayout();
        // Resolves the drawable through ContextCompat and the string through getString, so both
        // ids must name existing resources in the layout's context, then hands off to the Drawable
        // overload.
        showLayout(view, ContextCompat.getDrawable(layout.getContext(), drawableId),
                layout.getContext().getString(stringId), listener);
    }

    public static void showLayout(StatusView view, Drawable drawable, CharSequence hint,
                                  StatusLayout.StatusRetryListener listener) {
        StatusLayout layout = view.getStatusLayout();
        // The layout is shown before its contents are set; icon, hint and listener are then
        // replaced together, so each call fully overwrites what the previous state put there.
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }

    // The names below are the pages' names for the states above.

    public static void showLoadingLayout(StatusView view) {
        // This alias and showLoadingView just below show the same static loading icon and text as
        // showLoading.
        showLoading(view);
    }

    public static void showLoadingView(StatusView view) {
        showLoading(view);
    }

    /**
     * This and the four aliases after it all end in showComplete, so they share its null and
     * already-hidden checks.
     */
    public static void showContent(StatusView view) {
        showComplete(view);
    }

    public static void hideLoading(StatusView view) {
        showComplete(view);
    }

    public static void dismissLoading(StatusView view) {
        showComplete(view);
    }

    public static void hideStatusLayout(StatusView view) {
        showComplete(view);
    }

    public static void hideStatusView(StatusView view) {
        showComplete(view);
    }

    /**
     * These aliases show the empty icon and text with no retry; showNoNetwork below also shows
     * this empty state, not the error state.
     */
    public static void showEmptyLayout(StatusView view) {
        showEmpty(view);
    }

    public static void showEmptyStatus(StatusView view) {
        showEmpty(view);
    }

    public static void showEmptyView(StatusView view) {
        showEmpty(view);
    }

    public static void showNoNetwork(StatusView view) {
        showEmpty(view);
    }

    /**
     * These six aliases run the full showError path, network check included; the three
     * set-listener names also display the error layout at once rather than only storing the
     * listener.
     */
    public static void showErrorLayout(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    public static void showNetError(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    public static void showRetryView(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    public static void setRetryListener(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    public static void setStatusListener(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    public static void setStatusRetryListener(StatusView view, StatusLayout.StatusRetryListener listener) {
        showError(view, listener);
    }

    /**
     * All nine id-taking aliases through setStatusBackground treat id as a raw animation resource
     * and play it exactly like showLoading(view, id).
     */
    public static void showStatusImage(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showIconStatus(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showStatus(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showStatusView(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showErrorCode(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showErrorStatus(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showMessage(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void showLoadingView(StatusView view, int id) {
        showLoading(view, id);
    }

    public static void setStatusBackground(StatusView view, int id) {
        showLoading(view, id);
    }

    /**
     * Sets the background color of the StatusLayout view itself.
     */
    public static void setStatusBarColor(StatusView view, int color) {
        view.getStatusLayout().setBackgroundColor(color);
    }

    public static void setStatusBarPadding(StatusView view, int padding) {
        StatusLayout layout = view.getStatusLayout();
        // Only the top padding is replaced; left, right and bottom keep their current values.
        layout.setPadding(layout.getPaddingLeft(), padding, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    /**
     * This and the eleven overloads after it pass the drawable id, string id and listener
     * unchanged to the resource-id showLayout; the name chosen makes no difference to what is
     * shown.
     */
    public static void showEmpty(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showCustomStatus(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showCustomView(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showEmptyView(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showErrorState(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showErrorView(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showErrorWithCode(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showErrorWithIcon(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showErrorWithRes(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showStatus(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showStatusLayout(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    public static void showStatusWithImage(StatusView view, int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawableId, stringId, listener);
    }

    /**
     * This and the ten overloads after it pass a ready Drawable and hint straight to the Drawable
     * showLayout.
     */
    public static void showEmptyState(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showCustomError(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showCustomLayout(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showCustomStatus(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showEmptyView(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    /**
     * Unlike showError(view, listener), this overload does no network check; it shows exactly the
     * drawable and hint it is given.
     */
    public static void showError(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showErrorDrawable(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showErrorView(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showErrorWithIcon(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showErrorWithRetry(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }

    public static void showStatusWithDrawable(StatusView view, Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        showLayout(view, drawable, hint, listener);
    }
}
