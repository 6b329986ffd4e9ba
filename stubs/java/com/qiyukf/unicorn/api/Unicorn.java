// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is
// reached. openServiceActivity shows a plain full-screen dialog with the title, the consult
// source and product card the app handed over, and the user set with setUserInfo; the last one
// opened is kept for a run to read, and the POP session list holds a session for it. With no
// service there are no messages and no unread count.
package com.qiyukf.unicorn.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.pop.POPManager;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static final List<UnreadCountChangeListener> UNREAD_LISTENERS = new ArrayList<>();
    private static String lastOpenedTitle;
    private static ConsultSource lastOpenedSource;
    /** The session id of the platform's own service, in the POP session list. */
    private static final String PLATFORM_SHOP_ID = "-1";

    public static boolean config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appContext = context.getApplicationContext();
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static boolean updateOptions(YSFOptions ysfOptions) {
        options = ysfOptions;
        return true;
    }

    public static void initSdk() {
        initialized = appContext != null && !TextUtils.isEmpty(appKey);
    }

    public static boolean isInit() {
        return initialized;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            UNREAD_LISTENERS.add(listener);
        } else {
            UNREAD_LISTENERS.remove(listener);
        }
    }

    /** The newest message; null, as no message is ever exchanged here. */
    public static IMMessage queryLastMessage() {
        return null;
    }

    /** Stand-in only: the title of the last consultation opened. */
    public static String getLastOpenedTitle() {
        return lastOpenedTitle;
    }

    /** Stand-in only: the source of the last consultation opened. */
    public static ConsultSource getLastOpenedSource() {
        return lastOpenedSource;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastOpenedTitle = title;
        lastOpenedSource = source;
        // the app's consultations name no shop: they go to the platform's own service
        String sent = source == null ? null : source.productDetail != null ? source.productDetail.getTitle() : source.title;
        POPManager.recordConsultation(PLATFORM_SHOP_ID, title, sent);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(padding, padding, padding, padding);
        page.setBackgroundColor(Color.WHITE);
        TextView close = line(page, "×");
        close.setTextSize(24);
        close.setOnClickListener(v -> dialog.dismiss());
        TextView titleView = line(page, title);
        if (titleView != null) {
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (source != null) {
            line(page, source.title);
            line(page, source.uri);
            line(page, source.custom);
            ProductDetail product = source.productDetail;
            if (product != null) {
                if (!TextUtils.isEmpty(product.getPicture()) && imageLoader != null) {
                    final ImageView picture = new ImageView(context);
                    page.addView(picture, new LinearLayout.LayoutParams(padding * 5, padding * 5));
                    imageLoader.loadImage(product.getPicture(), padding * 5, padding * 5, new ImageLoaderListener() {
                        @Override
                        public void onLoadComplete(Bitmap bitmap) {
                            picture.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Throwable e) {
                            picture.setImageDrawable(null);
                        }
                    });
                }
                TextView productTitle = line(page, product.getTitle());
                if (productTitle != null) {
                    productTitle.setTypeface(Typeface.DEFAULT_BOLD);
                }
                line(page, product.getDesc());
                line(page, product.getNote());
                TextView url = line(page, product.getUrl());
                if (url != null && options != null && options.onMessageItemClickListener != null) {
                    url.setTextColor(Color.BLUE);
                    url.setOnClickListener(v -> options.onMessageItemClickListener.onURLClicked(context, product.getUrl()));
                }
            }
        }
        if (userInfo != null) {
            line(page, userInfo.userId);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(page);
        dialog.setContentView(scrollView);
        dialog.show();
    }

    /** Adds a line of text, or nothing (null) when the text is empty. */
    private static TextView line(LinearLayout page, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView view = new TextView(page.getContext());
        view.setText(text);
        view.setPadding(0, 8, 0, 8);
        page.addView(view);
        return view;
    }
}
