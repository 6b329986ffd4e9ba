package app.image;

import android.annotation.SuppressLint;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynevik.cell.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Glide创建的RequestOptions缓存
 */
public class RequestOptionsCache {

    private static final String DEFAULT_KEY = "DEFAULT_OPTION";
    private static final String DEFAULT_ARGB_KEY = "DEFAULT_OPTION_ARGB";
    private static final String CORNER_KEY = "CORNER_OPTION";
    private static final String CIRCLE_KEY = "CIRCLE_OPTION";
    private static final String CIRCLE_NO_CACHE_KEY = "CIRCLE_OPTION_NO_CACHE";
    private static final String SQUARE_KEY = "SQUARE_OPTION";

    private static final String RECT_NO_PLACEHOLDER_KEY = "RECT_OPTION_NO_PLACE_HOLDER";

    private static Map<String, RequestOptions> optionsCache = new HashMap<>();


    @SuppressLint("CheckResult")
    public static RequestOptions circleNoCacheOptions() {
        // Lazy single-entry cache; the HashMap is unsynchronized, so concurrent first calls may
        // build two instances, of which the last stored wins.
        if (optionsCache.get(CIRCLE_NO_CACHE_KEY) == null) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            // The return value is discarded, so this only works because these calls change the
            // instance in place; centerCrop here comes after the circle crop.
            requestOptions.centerCrop()
                    .placeholder(R.drawable.default_image)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            optionsCache.put(CIRCLE_NO_CACHE_KEY, requestOptions);
            return requestOptions;
        } else {
            return optionsCache.get(CIRCLE_NO_CACHE_KEY);
        }
    }

    /**
     * 实现圆型列表图
     * <p>
     * 创建请求对象
     *
     * @return
     */
    @SuppressLint("CheckResult")
    public static RequestOptions circleOptions() {

        // Same as the no-cache variant but caches on disk while still skipping the memory cache.
        if (optionsCache.get(CIRCLE_KEY) == null) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            requestOptions.centerCrop()
                    .placeholder(R.drawable.default_image)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            optionsCache.put(CIRCLE_KEY, requestOptions);
            return requestOptions;
        } else {
            return optionsCache.get(CIRCLE_KEY);
        }
    }

    /**
     * 默认带圆角的
     *
     * @return
     */
    public static RequestOptions defaultOptions() {
        if (optionsCache.get(DEFAULT_KEY) == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_image)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .transform(new CornerRadiusTransformation());
            optionsCache.put(DEFAULT_KEY, requestOptions);
            return requestOptions;
        } else
            return optionsCache.get(DEFAULT_KEY);
    }


    /**
     * 默认带圆角的
     *
     * @return
     */
    public static RequestOptions defaultArgbOptions() {
        if (optionsCache.get(DEFAULT_ARGB_KEY) == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_image)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .transform(new CornerRadiusTransformation())
                    .format(DecodeFormat.PREFER_ARGB_8888);
            optionsCache.put(DEFAULT_ARGB_KEY, requestOptions);
            return requestOptions;
        } else
            return optionsCache.get(DEFAULT_ARGB_KEY);
    }


    /**
     * 获取没有占位图的矩阵options
     *
     * @return
     */
    public static RequestOptions rectNoPlaceholderOptions() {
        if (optionsCache.get(RECT_NO_PLACEHOLDER_KEY) == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            optionsCache.put(RECT_NO_PLACEHOLDER_KEY, requestOptions);
            return requestOptions;
        } else
            return optionsCache.get(RECT_NO_PLACEHOLDER_KEY);
    }

    /**
     * 获取圆角半径的请求choices
     *
     * @param corner
     * @return
     */
    public static RequestOptions cornerOptions(int corner) {
        // 每个圆角半径单独缓存
        String key = CORNER_KEY + "_" + corner;
        if (optionsCache.get(key) == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .transform(new CornerRadiusTransformation(corner));
            optionsCache.put(key, requestOptions);
            return requestOptions;
        } else {
            return optionsCache.get(key);
        }
    }

    /**
     * 获取正方形的request
     *
     * @return
     */
    public static RequestOptions squareOptions() {
        if (optionsCache.get(SQUARE_KEY) == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            optionsCache.put(SQUARE_KEY, requestOptions);
            return requestOptions;
        } else {
            return optionsCache.get(SQUARE_KEY);
        }
    }


}
