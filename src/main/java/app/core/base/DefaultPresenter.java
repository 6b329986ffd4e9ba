/*
 * Presenter with a no-op load; attach and detach come from the base.
 */
package app.core.base;

/**
 * 无需请求数据的Presenter
 */
public class DefaultPresenter extends BasePresenter {
    @Override
    public void load() {

    }
}
