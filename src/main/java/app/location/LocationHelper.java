/*
 * Wraps one AMap location client per helper. The constructor builds the client with a cached,
 * battery-saving, single-fix option; setListener attaches the receiver, restartLocation begins a
 * request, and stopLocation destroys the client. getInstance and create both build a fresh helper,
 * so each caller owns its own client and nothing is shared.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 获取定位请使用{@link LocationHelper}
 */
public class LocationHelper {
    private LocationHelper(Context context) {
        client = new AMapLocationClient(context);
        client.setLocationOption(getLocationOption());
    }

    /**
     * This is not a cached singleton: it forwards to create, so two calls give two clients, and
     * each must be stopped.
     */
    public static LocationHelper getInstance(Context context) {
        return create(context);
    }

    public static LocationHelper create(Context context) {
        return new LocationHelper(context);
    }

    private AMapLocationClientOption option;
    private AMapLocationClient client;

    /**
     * 获取位置配置选项
     *
     * @return： {@link AMapLocationClientOption}
     */
    public AMapLocationClientOption getLocationOption() {
        // The option is built once and kept in the field, so the constructor and any later caller
        // get the same object.
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            /**
             * 设置单次定位
             */
            option.setOnceLocation(true);
            /**
             * 设置获取最新的定位结果
             */
            option.setOnceLocationLatest(true);
            /**
             *设置发起连续定位请求的间隔 3s
             */
            option.setInterval(3000);
            /**
             * 设置返回地址信息
             * */
            option.setNeedAddress(true);
            /**
             * 设置强制刷新WIFI
             */
            option.setWifiScan(true);
            /**
             * 设置定位时不允许模拟位置
             */
            option.setMockEnable(false);
            /**
             * 设置网络请求超时时间 30s
             */
            option.setHttpTimeOut(30000);
            /**
             * 关闭缓存机制
             */
            option.setLocationCacheEnable(false);
        }
        return option;
    }


    /**
     * 添加监听事件
     */
    public boolean setListener(AMapLocationListener aMapLocationListener) {
        // A null listener is refused with false instead of clearing the current one; true means
        // the listener was handed to the client.
        if (aMapLocationListener == null) {
            return false;
        }
        client.setLocationListener(aMapLocationListener);
        return true;
    }

    /**
     * 重启定位
     */
    public void restartLocation() {
        if (client != null) {
            // A running request is stopped before starting so that each call begins a new one;
            // after stopLocation the client is null and this does nothing.
            if (client.isStarted()) {
                client.stopLocation();

            }
            //启动定位
            client.startLocation();
        }
    }

    /**
     * 关闭定位: stops location and destroys the client, which holds the context and the location
     * service; a helper is not used again after this.
     */
    public void stopLocation() {
        if (client != null) {
            if (client.isStarted()) {
                client.stopLocation();

            }
            client.onDestroy();
            client = null;
        }
    }

    /**
     * 移除监听事件
     */
    public void unregisterListener(AMapLocationListener aMapLocationListener) {
        // Unlike the other methods, this uses client without a null check, so it has to be called
        // before stopLocation clears the field.
        if (aMapLocationListener != null) {
            client.unRegisterLocationListener(aMapLocationListener);
        }
    }


}
