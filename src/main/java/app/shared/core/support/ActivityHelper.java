package app.shared.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * ActivityContract 的实现
 */
public final class ActivityHelper {

    private ActivityHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The Activity behind the context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getRealActivity(ActivityContract contract) {
        Context context = contract.getContext();
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void openActivity(ActivityContract contract, Class cls) {
        Context context = contract.getContext();
        Intent intent = new Intent(context, cls);
        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
