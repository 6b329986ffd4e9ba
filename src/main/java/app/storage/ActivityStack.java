package app.storage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理: keeps every live activity and the one in front
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Live activities once started, keyed by identity hash: an activity asking from its own
     * onCreate (the push click screen: is the app already running?) sees only the others
     */
    public final SimpleArrayMap<Integer, Activity> activities = new SimpleArrayMap<>();

    /** Live activities in creation order */
    private final List<Activity> stack = new ArrayList<>();

    private Activity currentActivity;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 当前最前台的 Activity (the last one created or resumed)
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activities.put(System.identityHashCode(activity), activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(System.identityHashCode(activity));
        stack.remove(activity);
        if (currentActivity == activity) {
            currentActivity = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
    }
}
