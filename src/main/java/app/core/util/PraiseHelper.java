/*
 * Forwards a dynamic's like toggle to BusinessUtils.praiseDynamic, passing the like animation
 * view, the count text view and the dynamic item.
 */
package app.core.util;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.entity.DynamicListBean;

import app.business.BusinessUtils;

/**
 * 动态点赞 (BusinessUtils.praiseDynamic)
 */
public final class PraiseHelper {

    private PraiseHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void togglePraise(LottieAnimationView likeView, TextView countView, DynamicListBean bean) {
        BusinessUtils.praiseDynamic(likeView, countView, bean);
    }
}
