/*
 * Base for presenters: holds one view callback between attachView and detachView, and leaves
 * loading to subclasses.
 */
package app.core.base;

public abstract class BasePresenter {
    public OnValueListener viewCallBack;

    public void attachView(OnValueListener callback) {
        this.viewCallBack = callback;
    }

    public void detachView() {
        this.viewCallBack = null;
    }

    public abstract void load();
}
