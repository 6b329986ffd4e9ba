package com.cynevik.cell.business.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.info.adapter.KeyWordAdapter;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.MyWebView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.core.JsBridge;
import app.business.BusinessUtils;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.common.util.AppInstallUtil;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoDetailActivity extends BaseActivity implements StatusView {

    private InfoResponseBean info;

    private StatusLayout statusLayout;

    private MyWebView webView;

    private TextView titleView;
    private TextView nameView;
    private TextView sourceView;
    private TextView timeView;

    private RecyclerView keywordList;
    private KeyWordAdapter keyWordAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    private String id;
    private String[] keywords;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void initView() {

        webView = findViewById(R.id.llDetail);
        titleView = findViewById(R.id.tvTitle);
        nameView = findViewById(R.id.tvName);
        sourceView = findViewById(R.id.tvSource);
        timeView = findViewById(R.id.tvTime);
        keywordList = findViewById(R.id.rvKeyword);
        //错误界面
        statusLayout = findViewById(R.id.statusLayout);
    }

    private void setupKeywordList() {
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        layoutManager1.setFlexDirection(FlexDirection.ROW);

        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setAlignItems(AlignItems.STRETCH);
        keywordList.setLayoutManager(layoutManager1);
        keyWordAdapter = new KeyWordAdapter(R.layout.item_keyword);
        keywordList.setAdapter(keyWordAdapter);
    }

    private void loadData() {
        Map<String, String> requestBean = new HashMap<>();
        requestBean.put("id", id);
        loadingHelper.getInfoDetail(requestBean, new BaseNetCallBack<InfoResponseBean>() {
            @Override
            public void onSuccess(InfoResponseBean data) {
                statusLayout.setVisibility(View.GONE);

                info = data;
                webView.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);


                titleView.setText(info.getTitle());
                nameView.setText(info.getAuthorName());
                sourceView.setText("来源：" + info.getSource());
                timeView.setText(TimeUtils.formatTime(Long.parseLong(info.getCreateTime())));
                List<String> keywordList = new ArrayList<>();
                if (!StringUtils.isTrimmedEmpty(data.getKeyword())) {
                    keywordList = DurationUtils.toStringList(data.getKeyword());
                }
                keyWordAdapter.setList(keywordList);

                //处理图片链接
                keywords = extractImageSrcs(info.getContent());
                webView.addJavascriptInterface(new JsBridge(InfoDetailActivity.this.activity, keywords), "imagelistener");

                webView.setWebViewClient(new ArticleWebViewClient());


            }

            @Override
            public void onFailure(HttpError error) {
                if (error.businessCode.equals("-407")) {
                    ToastUtil.show(error.description);
                    finish();
                } else showError(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        showContent();
                        loadData();
                    }
                });
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void initData() {
        id = getString("id");

        initView();
        BusinessUtils.initImmersionBar(this.activity, this.titleBar);
        setupKeywordList();
        titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA media) {
                        switch (media) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                break;
                            case QQ:
                                if (!AppInstallUtil.isQQInstalled(activity)) {
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                break;
                        }
                        UMWeb web = new UMWeb("https://app.example/share/#/article?id=" + info.getId());
                        web.setTitle(info.getTitle());//标题
                        web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(info.getImages())));  //缩略图
                        web.setDescription(info.getDescr());//描述

                        new ShareAction(activity)
                                .withMedia(web)
                                .setPlatform(media)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        Map<String, String> requestBean = new HashMap<>();
                                        requestBean.put("articleId", info.getId() + "");
                                        loadingHelper.shareInfo(requestBean, new BaseNetCallBack<Void>() {
                                            @Override public void onSuccess(Void data) {

                                            }

                                            @Override public void onEmptyData() {

                                            }

                                            @Override public void onFailure(HttpError error) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), platform.toString());
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(),
                                                "onError" + throwable.toString());

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onCancel");
                                    }
                                })
                                .share();
                    }
                });
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        loadData();
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showNoNetwork() {
        StatusLayoutHelper.showNoNetwork(this);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, listener);
    }

    @Override
    public void showEmpty(int iconId, int textId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmpty(this, iconId, textId, listener);
    }

    @Override
    public void showEmptyState(Drawable drawable, CharSequence content, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmptyState(this, drawable, content, listener);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showStatusImage(int resId) {
        StatusLayoutHelper.showStatusImage(this, resId);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 正则表达式提取字符串中的图片URL，未匹配到时返回 null.
     */
    public static String[] extractImageSrcs(String str) {
        List<String> imageSrcList = new ArrayList<String>();
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find()) {
            //input : <img src="www.baidu.com/xxx.png">
            //group(1) : <img src="www.baidu.com/xxx.png," return :"
            //group(2) : <img src="www.baidu.com/xxx.png," return :"www.baidu.com/xxx.png"
            //group(3) : <img src="www.baidu.com/xxx.png," return :.png"
            //根据字符串规则判断出取出来的是带引号的
            String group = m.group(1);
            String src;
            if (group != null && group.trim().length() != 0) {
                src = m.group(2);
            } else {
                //不带引号时，取第一个空白前的部分
                src = m.group(2).split("\\s+")[0];
            }
            imageSrcList.add(src);
        }
        if (imageSrcList.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            return null;
        }
        return imageSrcList.toArray(new String[imageSrcList.size()]);
    }

    //=====================WebView===========================

    public class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            //添加图片点击的js监听
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        //注入js函数监听
        private void addImageClickListener(WebView myWebView) {
            final String imgUrlJs = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    " +
                    "objs[i].onclick=function()   " +
                    "   {   " +
                    "       window.imagelistener.openImage(this.src);" +
                    "      }  " +
                    "}" +
                    "})()";
            myWebView.loadUrl(imgUrlJs);
        }

    }

}
