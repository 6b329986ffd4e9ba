/*
 * load does nothing; only inherited attach and detach apply.
 */
package app.core.base;

/**
 * 无需请求数据的Presenter
 */
public class SimplePresenter extends BasePresenter {
    @Override
    public void load() {

    }
}
