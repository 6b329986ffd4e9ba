package app.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import app.common.util.PermissionUtils;

/**
 * 运行时权限申请: the callback gets true when every permission is granted.
 */
public final class PermissionRequester {

    private static int requestCount;

    private PermissionRequester() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(ComponentActivity activity, String[] permissions, final ResultCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= PermissionUtils.hasPermission(activity, permission);
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        // Registered on the registry directly, so a request can start at any point of the
        // activity's life; it is unregistered once answered.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission_request_" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    callback.onResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(permissions);
    }

    public interface ResultCallback {
        void onResult(Boolean granted);
    }
}
