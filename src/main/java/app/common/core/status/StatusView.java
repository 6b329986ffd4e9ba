/*
 * Lets any page that can hand out a StatusLayout gain every status method as an interface default,
 * with no body of its own beyond getStatusLayout. Each default passes this to the
 * StatusLayoutHelper method of the same name and arguments, and the helper does all the work.
 * Because each default calls the helper directly rather than another default, a page that
 * overrides one name, such as showLoading(), does not change what an alias like
 * showLoadingLayout() shows. Overloads with the same name are told apart only by their parameter
 * lists: no arguments, one int, one listener, or an icon, text and listener.
 */
package app.common.core.status;

import android.graphics.drawable.Drawable;

import com.cynevik.cell.StatusLayout;

/**
 * 状态视图: pages that own a StatusLayout implement this to show loading, empty and error states.
 * <p>
 * The pages override these methods under many names; each name forwards to StatusLayoutHelper,
 * where the names are grouped by what they show (StatusAction is the same interface).
 */
public interface StatusView {

    /**
     * The one abstract method. Every default reads it; only showComplete and its hiding aliases
     * accept a null result, while the other paths use the layout directly and need it non-null.
     */
    StatusLayout getStatusLayout();

    /** Reloads after an error; screens that offer a retry override it. */
    default void onRetry() {
    }

    /**
     * This and the next two defaults show the static loading icon and text with no retry listener.
     */
    default void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    default void showLoadingLayout() {
        StatusLayoutHelper.showLoadingLayout(this);
    }

    default void showLoadingView() {
        StatusLayoutHelper.showLoadingView(this);
    }

    /**
     * This and the next four defaults hide the layout when it is showing and do nothing when it is
     * null or already hidden.
     */
    default void showComplete() {
        StatusLayoutHelper.showComplete(this);
    }

    default void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    default void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }

    default void dismissLoading() {
        StatusLayoutHelper.dismissLoading(this);
    }

    default void hideStatusLayout() {
        StatusLayoutHelper.hideStatusLayout(this);
    }

    default void hideStatusView() {
        StatusLayoutHelper.hideStatusView(this);
    }

    /**
     * This and the next four defaults show the empty icon and text; showNoNetwork shows that same
     * empty state.
     */
    default void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    default void showEmptyLayout() {
        StatusLayoutHelper.showEmptyLayout(this);
    }

    default void showEmptyStatus() {
        StatusLayoutHelper.showEmptyStatus(this);
    }

    default void showEmptyView() {
        StatusLayoutHelper.showEmptyView(this);
    }

    default void showNoNetwork() {
        StatusLayoutHelper.showNoNetwork(this);
    }

    /**
     * This and the next six defaults pick the error icon and text from the current network state
     * and attach the listener; the set-listener names show the error layout immediately as well.
     */
    default void showError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, listener);
    }

    default void showErrorLayout(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorLayout(this, listener);
    }

    default void showNetError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showNetError(this, listener);
    }

    default void showRetryView(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showRetryView(this, listener);
    }

    default void setRetryListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setRetryListener(this, listener);
    }

    default void setStatusListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setStatusListener(this, listener);
    }

    default void setStatusRetryListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setStatusRetryListener(this, listener);
    }

    /**
     * This and the next eight defaults take a raw animation resource id, play it, clear the hint
     * and drop any retry listener.
     */
    default void showLoading(int id) {
        StatusLayoutHelper.showLoading(this, id);
    }

    default void showStatusImage(int id) {
        StatusLayoutHelper.showStatusImage(this, id);
    }

    default void showIconStatus(int id) {
        StatusLayoutHelper.showIconStatus(this, id);
    }

    default void showStatus(int id) {
        StatusLayoutHelper.showStatus(this, id);
    }

    default void showStatusView(int id) {
        StatusLayoutHelper.showStatusView(this, id);
    }

    default void showErrorCode(int id) {
        StatusLayoutHelper.showErrorCode(this, id);
    }

    default void showErrorStatus(int id) {
        StatusLayoutHelper.showErrorStatus(this, id);
    }

    default void showMessage(int id) {
        StatusLayoutHelper.showMessage(this, id);
    }

    default void showLoadingView(int id) {
        StatusLayoutHelper.showLoadingView(this, id);
    }

    /**
     * Colors the StatusLayout's own background.
     */
    default void setStatusBarColor(int color) {
        StatusLayoutHelper.setStatusBarColor(this, color);
    }

    /**
     * Replaces only the layout's top padding.
     */
    default void setStatusBarPadding(int padding) {
        StatusLayoutHelper.setStatusBarPadding(this, padding);
    }

    /**
     * This and the next twelve defaults resolve a drawable id and string id against the layout's
     * context and show them with the given listener.
     */
    default void showLayout(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showLayout(this, drawableId, stringId, listener);
    }

    default void showEmpty(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmpty(this, drawableId, stringId, listener);
    }

    default void showCustomStatus(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomStatus(this, drawableId, stringId, listener);
    }

    default void showCustomView(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomView(this, drawableId, stringId, listener);
    }

    default void showEmptyView(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmptyView(this, drawableId, stringId, listener);
    }

    default void showErrorState(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorState(this, drawableId, stringId, listener);
    }

    default void showErrorView(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorView(this, drawableId, stringId, listener);
    }

    default void showErrorWithCode(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithCode(this, drawableId, stringId, listener);
    }

    default void showErrorWithIcon(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithIcon(this, drawableId, stringId, listener);
    }

    default void showErrorWithRes(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithRes(this, drawableId, stringId, listener);
    }

    default void showStatus(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatus(this, drawableId, stringId, listener);
    }

    default void showStatusLayout(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatusLayout(this, drawableId, stringId, listener);
    }

    default void showStatusWithImage(int drawableId, int stringId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatusWithImage(this, drawableId, stringId, listener);
    }

    /**
     * This and the next eleven defaults show a ready drawable and hint with the given listener and
     * no network check, including showError with these three arguments.
     */
    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showLayout(this, drawable, hint, listener);
    }

    default void showEmptyState(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmptyState(this, drawable, hint, listener);
    }

    default void showCustomError(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomError(this, drawable, hint, listener);
    }

    default void showCustomLayout(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomLayout(this, drawable, hint, listener);
    }

    default void showCustomStatus(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomStatus(this, drawable, hint, listener);
    }

    default void showEmptyView(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmptyView(this, drawable, hint, listener);
    }

    default void showError(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, drawable, hint, listener);
    }

    default void showErrorDrawable(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorDrawable(this, drawable, hint, listener);
    }

    default void showErrorView(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorView(this, drawable, hint, listener);
    }

    default void showErrorWithIcon(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithIcon(this, drawable, hint, listener);
    }

    default void showErrorWithRetry(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithRetry(this, drawable, hint, listener);
    }

    default void showStatusWithDrawable(Drawable drawable, CharSequence hint, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatusWithDrawable(this, drawable, hint, listener);
    }
}
