package app.location;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果回调
 *
 */
public interface LocationResultListener {
    /**
     * 定位结束
     *
     * @param status  是否成功
     */
    void onResult(boolean status, AMapLocation aMapLocation);
}
