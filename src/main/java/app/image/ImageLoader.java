package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cynevik.cell.R;

import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.common.util.StringUtils;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide图片加载的简单封装
 *
 */
public class ImageLoader {


    /**
     * 从url加载圆角图片<br>
     *
     * @param context
     * @param url
     * @param img
     * @param radius
     * @param mBorderWidth 描边宽度
     * @param mBorderColor 描边颜色
     * @param corner
     */
    public static void loadBorderedImage(Context context, String url, ImageView img, int radius, int mBorderWidth, int mBorderColor, int corner) {
        // CenterCrop runs before the border transformation so the border is drawn on the already
        // filled, cropped bitmap; radius is converted from dp, the border width is passed
        // unconverted.
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(),
                        new CircleBorderTransformation(context, DensityUtils.dp2px(context, radius), 0, mBorderWidth,
                                mBorderColor, corner))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(context) ties the request to that context's lifecycle; an Activity context
        // cancels the load when the Activity is destroyed.
        Glide.with(context).load(url).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(img);
    }

    public static void loadColorBorderImage(Context context, String url, ImageView img, int strokeWidth, int mBorderColor) {
        // strokeWidth arrives in dp and is converted to pixels here; callers should not convert it
        // first.
        strokeWidth = DensityUtils.dp2px(context, strokeWidth);
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new CropCircleWithBorderTransformation(strokeWidth, mBorderColor)))
                .into(img);
    }

    public static void loadRoundedCornersImage(Context context, String url, ImageView img, RoundedCornersTransformation.CornerType cornerType,
                                               int radius) {
        // Order matters: cropping first fixes the final size, so the rounded corners land on the
        // visible edges rather than being cut off.
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, radius), 0, cornerType))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(url).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(img);
    }

    /****
     * glide支持resize，可以设置要加载的图片的宽高
     * @param radius
     * @param cornerType
     * @param width
     * @param height
     */
    public static void loadRoundedCornersResized(Context context, String url, ImageView img, RoundedCornersTransformation.CornerType cornerType,
                                                 int radius, int width, int height) {
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, radius), 0, cornerType))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // override fixes the decode size in pixels, unlike radius which is in dp; the rounding is
        // applied to the overridden size.
        Glide.with(context).load(url).override(width, height).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(img);
    }


    /***
     * 加载圆角图片
     * @param imageUrl
     * @param imageView
     */
    public static void loadCornerRadiusUrl(String imageUrl, ImageView imageView, int cornerRadius) {
        // Uses the application context, so the request is not cancelled when the caller's screen
        // goes away and may finish after the view is gone.
        Glide.with(AppContext.getContext()).load(imageUrl)
                .apply(RequestOptionsCache.cornerOptions(cornerRadius))
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    public static void loadCornerRadiusResource(int drawableId, ImageView imageView, int cornerRadius) {
        Glide.with(AppContext.getContext()).load(drawableId)
                .apply(RequestOptionsCache.cornerOptions(cornerRadius))
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /**
     * 加载Gif
     *
     * @param resId
     * @param iv
     */
    public static void loadGif(int resId, ImageView iv) {
        Glide.with(AppContext.getContext()).asGif().load(resId).into(iv);
    }

    /**
     * 加载只放一次的Gif动效
     *
     * @param resId
     * @param iv
     */
    public static void loadGifLoopOnce(int resId, final ImageView iv) {
        // asGif makes the load fail rather than fall back when the resource is not an animated
        // GIF.
        Glide.with(AppContext.getContext()).asGif()
                .load(resId)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                                boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Setting the loop count before returning false makes the GIF play once
                        // when Glide starts it on the view.
                        resource.setLoopCount(1);
                        return false;
                    }
                })
                .into(iv);
    }

    public static void loadBitmapFitWidthCorner(final Context context, String imageUrl, final ImageView imageView,
                                                final int dpRadius) {
        // Loads into a custom target, so the bitmap is not set by Glide; onResourceReady sizes the
        // view and sets the bitmap itself.
        Glide.with(context).asBitmap().load(Uri.parse(imageUrl))
                .apply(RequestOptionsCache.defaultOptions())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        // Despite its name this width is dpRadius converted to pixels, so the view
                        // becomes that wide and its height follows the image's aspect ratio.
                        int screenWidth = DensityUtils.dp2px(context, dpRadius);
                        // Integer math; e.g. width 300 for a 600x400 image gives 300*400/600 =
                        // 200. A zero image width would throw ArithmeticException.
                        int newImgHeight = screenWidth * imgHeight / imgWidth;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

                        // Layout params are changed but requestLayout is not called; the new size
                        // takes effect on the next layout pass, which setImageBitmap usually
                        // triggers.
                        if (lp != null) {
                            lp.height = newImgHeight;
                            lp.width = screenWidth;
                        }

                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /***
     * 加载后图片填充至屏幕宽度
     * @param imageUrl
     * @param imageView
     */
    public static void loadBitmapFitWidth(final Context context, String imageUrl, final ImageView imageView) {
        Glide.with(context).asBitmap().load(Uri.parse(imageUrl))
                .apply(RequestOptionsCache.squareOptions())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        // View width becomes the full screen width; e.g. 1080 wide and a 720x1440
                        // image gives height 1080*1440/720 = 2160.
                        int screenWidth = DensityUtils.getScreenWidth(context);

                        // 按照图片的宽高比例，以屏幕宽度为准，修改图片的高度
                        int newImgHeight = screenWidth * imgHeight / imgWidth;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

                        if (lp != null) {
                            lp.height = newImgHeight;
                            lp.width = screenWidth;
                        }

                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /***
     * 加载后图片填充至屏幕宽度
     * @param imageUrl
     * @param imageView
     */
    public static void loadBitmapCornerFitWidth(final Context context, String imageUrl, final ImageView imageView, int cornerRadius) {

        Glide.with(context).asBitmap().load(Uri.parse(imageUrl))
                .apply(RequestOptionsCache.cornerOptions(cornerRadius))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        int screenWidth = DensityUtils.getScreenWidth(context);

                        // 按照图片的宽高比例，以屏幕宽度为准，修改图片的高度
                        int newImgHeight = screenWidth * imgHeight / imgWidth;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        // Unlike the methods above, there is no null check on the layout params,
                        // so the view must already be attached to a parent.
                        lp.height = newImgHeight;
                        lp.width = screenWidth;
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    public static void loadLocalBitmapFitWidth(final Context context, int resId, float marginDp, final ImageView imageView) {

        // Decodes synchronously on the calling thread without Glide or caching; a missing or
        // non-bitmap resource gives null and then a NullPointerException below.
        Bitmap imgBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        int marginPx = DensityUtils.dp2px(context, marginDp);

        int imgWidth = imgBitmap.getWidth();
        int imgHeight = imgBitmap.getHeight();
        // The margin is removed on both sides; e.g. screen 1080 px and 16 dp at density 3 gives
        // 1080 - 2*48 = 984 px.
        int screenWidth = DensityUtils.getScreenWidth(context) - 2 * marginPx;

        // 按照图片的宽高比例，以屏幕宽度为准，修改图片的高度
        int newImgHeight = screenWidth * imgHeight / imgWidth;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = newImgHeight;
        lp.width = screenWidth;
        imageView.setImageBitmap(imgBitmap);
    }

    /****
     * 加载Uri圆角图片
     * @param context
     * @param model
     * @param dpRadius
     * @param imageView
     */
    public static void loadModelRounded(Context context, Object model, ImageView imageView, int dpRadius) {
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, dpRadius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // model may be anything Glide can load, such as a Uri, File, resource id or url string.
        Glide.with(context).load(model).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /****
     * 加载圆角的url图
     * @param context
     * @param url
     * @param imageView
     * @param dpRadius
     */
    public static void loadUrlRounded(Context context, String url, ImageView imageView, int dpRadius) {
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, dpRadius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /****
     * 加载圆角的url图，保持原始比例
     * @param context
     * @param url
     * @param imageView
     * @param dpRadius
     */
    public static void loadUrlInsideRounded(Context context, String url, ImageView imageView, int dpRadius) {
        // CenterInside keeps the whole image without cropping, so the corners are rounded on the
        // scaled image rather than on the view bounds.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterInside(), new RoundedCornersTransformation(DensityUtils.dp2px(context, dpRadius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /**
     * @param context
     * @param url
     * @param imageView
     * @param dpRadius
     * @param width
     * @param height
     */
    public static void loadUrlRoundedResized(Context context, String url, ImageView imageView, int dpRadius,
                                             int width, int height) {
        RequestOptions options = new RequestOptions()
                // 缩放，指定的位置需要裁剪，保证图片铺满
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(context, dpRadius),
                        0, RoundedCornersTransformation.CornerType.ALL))
                //开启硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).override(width, height).apply(options)
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }


    /**
     * 加载圆图
     *
     * @param imageUrl
     * @param imageView
     */
    public static void loadUrlCircle(String imageUrl, final ImageView imageView) {
        Glide.with(AppContext.getContext()).load(imageUrl)
                .apply(RequestOptionsCache.circleOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /**
     * 加载圆图
     *
     * @param drawableId
     * @param imageView
     */
    public static void loadResourceCircle(int drawableId, final ImageView imageView) {
        Glide.with(AppContext.getContext()).load(drawableId)
                .apply(RequestOptionsCache.circleOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /**
     * 加载Uri圆图
     *
     * @param uri
     * @param imageView
     */
    public static void loadUriCircle(Uri uri, final ImageView imageView) {
        Glide.with(AppContext.getContext()).load(uri)
                .apply(RequestOptionsCache.circleOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }


    /**
     * 加载带默认图及放至有淡入淡出
     *
     * @param imageUrl
     * @param imageView
     */
    public static void loadUrlDefault(Context context, String imageUrl, final ImageView imageView) {


        // Uri.parse throws NullPointerException on a null url, unlike the url-string loads, which
        // hand null to Glide.
        Uri uri = Uri.parse(imageUrl);
        Glide.with(context).load(uri)
                .apply(RequestOptionsCache.defaultOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /****
     * 加载带默认图及放至有淡入淡出的url
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadUrlDefaultArgb(Context context, String imageUrl, final ImageView imageView) {
        Uri uri = Uri.parse(imageUrl);
        Glide.with(context).load(uri)
                .apply(RequestOptionsCache.defaultArgbOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    /**
     * 加载带默认图及放至有淡入淡出
     *
     * @param uri
     * @param imageView
     */
    public static void loadUriDefault(Uri uri, final ImageView imageView) {
        Glide.with(AppContext.getContext()).load(uri)
                .apply(RequestOptionsCache.defaultOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }


    /**************以下是基础的加载方法************/

    /**
     * 加载普通图片，无占位图
     *
     * @param imageUrl 图片链接
     * @param imageView
     */
    public static void loadUrlPlain(String imageUrl, final ImageView imageView) {
        // No options at all: no placeholder, the view is left as it was until the image arrives.
        Glide.with(AppContext.getContext()).load(imageUrl)
                .into(imageView);
    }

    /**
     * 加载普通图片，无占位图，并规定尺寸
     *
     * @param imageUrl 图片链接
     * @param width    图片宽度
     * @param height   图片高度
     * @param imageView
     */
    public static void loadUrlSized(String imageUrl, final ImageView imageView, int width, int height) {
        Glide.with(AppContext.getContext()).load(imageUrl).override(width, height)
                .into(imageView);

    }


    /**
     * 加载本地资源图
     *
     * @param resourceId  资源ID
     * @param imageView ImageView控件
     */
    public static void loadResourceDefault(Context context, int resourceId, final
    ImageView imageView) {

        Glide.with(context)
                .load(resourceId)
                .apply(RequestOptionsCache.defaultOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imageView);
    }

    public static void loadUrlOrPlaceholder(Context context, String imgUrl, ImageView imgView) {
        // An empty url skips Glide and shows the default image straight away; squareOptions only
        // shows it on error.
        if (StringUtils.isEmpty(imgUrl)) {

            imgView.setImageResource(R.drawable.default_image);
            return;
        }
        Glide.with(context).load(imgUrl)
                .apply(RequestOptionsCache.squareOptions())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .into(imgView);
    }

}
