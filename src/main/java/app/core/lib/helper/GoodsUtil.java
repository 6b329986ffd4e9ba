/*
 * Static helpers for mall goods cells. Image URLs and page jumps go to BusinessUtils, while
 * setTitleStatus builds the title text itself, prefixing a coloured tag and image icons through
 * spans.
 */
package app.core.lib.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallGoodsBean;

import app.business.BusinessUtils;
import app.core.text.CenterImageSpan;

/**
 * 商城首页商品 helpers
 */
public final class GoodsUtil {

    private GoodsUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The first picture of a comma-separated list, as a full URL.
     */
    public static String resolveUrl(String images) {
        return BusinessUtils.firstImageUrl(images);
    }

    public static String resolveImageUrl(String images) {
        // Gives the same result as resolveUrl, since both forward to BusinessUtils.firstImageUrl.
        return resolveUrl(images);
    }

    /**
     * Opens the page of a search shortcut; fromType is where the jump started.
     */
    public static void jump(Activity activity, int type, String skipPage, String title, String fromType) {
        BusinessUtils.jumpToPage(activity, type, skipPage, title);
    }

    /**
     * 标题: a red 秒杀 tag, then the 预售 and 限定 icons before the title.
     */
    public static void setTitleStatus(Context context, boolean limit, boolean preSell, boolean seckill, String title,
                                      TextView titleView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (seckill) {
            builder.append("秒杀 ");
            // The seckill text is always at index 0, so the colour covers its two characters and
            // leaves the trailing space plain.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F02F8B")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (preSell) {
            int start = builder.length();
            builder.append("[ ");
            // The icon replaces only the "[", and the space keeps it apart from what follows. With
            // all three flags the text is "秒杀 [ [ title", with icons at 3 and 5 and the title
            // starting at 7.
            builder.setSpan(new CenterImageSpan(context, R.drawable.mall_presell2), start, start + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (limit) {
            int start = builder.length();
            builder.append("[ ");
            builder.setSpan(new CenterImageSpan(context, R.drawable.goods_icon1), start, start + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A null title leaves just the prefixes.
        builder.append(title == null ? "" : title);
        titleView.setText(builder);
    }

    public static void setTagViews(MallGoodsBean item, ImageView limitView, TextView discountView, ImageView labelView,
                                   LinearLayout handPriceLayout, TextView handPriceView, TextView newProductView,
                                   LinearLayout tagLayout) {
        BusinessUtils.showGoodsLabels(item, limitView, discountView, labelView, handPriceLayout, handPriceView, tagLayout);
        // The new-product view is handled here rather than in BusinessUtils.showGoodsLabels. It is
        // hidden with GONE, so it takes no space.
        newProductView.setVisibility(item.isNewProduct() ? View.VISIBLE : View.GONE);
    }
}
