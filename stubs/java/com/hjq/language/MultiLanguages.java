// Stand-in for MultiLanguages (com.hjq.language), which Maven Central does not serve: keeps the
// application so the app language follows the system one (the library's default).
package com.hjq.language;

import android.app.Application;

public final class MultiLanguages {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
