/*
 * Bridges AMap location callbacks to a LocationResultListener. Each non-null fix is logged and
 * forwarded, with success true only when its error code is 0; failed fixes are passed on too, so
 * the receiver can read their code. A null location or a null listener drops the callback.
 */
package app.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public class LocationListenerAdapter implements AMapLocationListener {

    private LocationResultListener listener;

    public LocationListenerAdapter(LocationResultListener listener) {
        this.listener = listener;
    }

    public void setListener(LocationResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (null != listener) {
                Log.i("hehe", "你好啊--定位码：" + aMapLocation.getErrorCode());
                boolean success = aMapLocation.getErrorCode() == 0;
                //回调位置信息
                listener.onResult(success, aMapLocation);
            }
        }
    }
}
