package app.common.util;

import android.os.Environment;

public class StorageUtils {

  /**
   * Utility class; the constructor throws to stop instances being created.
   */
  private StorageUtils() {
    throw new java.lang.UnsupportedOperationException(
        "cannot be instantiated"); //prevent to be called inside the class
  }

  /**
   * get storage directory on device if SD card mounted then storage is SD card otherwise storage is
   * phone
   *
   * @return directory path
   */
  public static String getStorageDirectory() {
    // Falls back to the app's private data path when external storage is not mounted.
    return isExternalStorageMounted() ? Environment.getExternalStorageDirectory()
        .getAbsolutePath()
        : Environment.getDataDirectory()
            + "/data/"
            + AppContext.getInstance().getPackageName();

  }

  /**
   * @return is sd alive
   */
  public static boolean isExternalStorageMounted() {
    // Read-only mounts report a different state, so they count as not mounted here.
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
