package app.shared.core.support;

import android.app.Activity;
import android.content.Context;

/**
 * 界面能力: the context a screen runs in, and opening other screens from it
 */
public interface ActivityContract {

    Context getContext();

    default Activity getRealActivity() {
        return ActivityHelper.getRealActivity(this);
    }

    default void openActivity(Class cls) {
        ActivityHelper.openActivity(this, cls);
    }
}
