package com.cynevik.cell.business.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.entity.TopicDetailResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopicDetailActivity extends BasePublishActivity {

    private ImageView headerImage;
    private AppBarLayout appBarLayout;
    private TextView titleView;
    private TextView countView;
    private TextView introView;
    private TextView followButton;
    private Toolbar toolbar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Toolbar titleToolbar;
    private ImageView backButton;
    private TextView nameView;
    private ImageView shareButton;
    private TopicDetailResponseBean topicDetail;
    private String[] tabTitles = new String[]{"最热", "最新"};
    private ImageView publishButton;
    private String topicId;
    private boolean followStatus;
    private int statusBarHeight = 0;
    private String title;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);

    }

    @Override
    public void initData() {
        topicId = getString("id");
        statusBarHeight = DensityUtils.getStatusBarHeight(activity);
        initView();
        ImmersionBar.with(activity)
                .titleBar(titleToolbar)
                .init();
        adjustStatusBarPadding(activity, appBarLayout);
        backButton.setImageResource(R.drawable.back_white);
        shareButton.setImageResource(R.drawable.share_icon2);
        initListener();
        fragments.add(TopicListFragment.newInstance(Integer.parseInt(topicId), 0));
        fragments.add(TopicListFragment.newInstance(Integer.parseInt(topicId), 1));
        TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(1);
        tabLayout.setCurrentTab(1);
        loadTopicDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }


    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (verticalOffset < -10) {
                    backButton.setImageResource(R.drawable.back_black);
                    shareButton.setImageResource(R.drawable.share_icon1);


                } else {
                    backButton.setImageResource(R.drawable.back_white);
                    shareButton.setImageResource(R.drawable.share_icon2);

                }
                int alpha = (int) Math.abs(255f / totalScrollRange * verticalOffset);
                titleToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                nameView.setTextColor(Color.argb(alpha, 0, 0, 0));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.showShareSheet(
                        activity,
                        new BusinessUtils.ShareCallback() {
                            @Override
                            public void onShare(SHARE_MEDIA share_media) {
                                switch (share_media) {
                                    case WEIXIN:
                                    case WEIXIN_CIRCLE:
                                        if (!AppInstallUtil.isWeixinInstalled(activity)) {
                                            ToastUtil.show("您还没有安装微信客户端哦");
                                            return;
                                        }
                                        break;
                                    case QQ:
                                        if (!AppInstallUtil.isQqInstalled(activity)) {
                                            ToastUtil.show("您还没有安装QQ客户端哦");
                                            return;
                                        }
                                        break;
                                }

                                //发送分享
                                UMWeb link = new UMWeb("https://share.example/web-share/#/topic?id=" + topicDetail.getId());
                                link.setTitle(topicDetail.getTitle());
                                link.setThumb(new UMImage(
                                        activity,
                                        BusinessUtils.toImageUrl(topicDetail.getImage()))
                                );
                                link.setDescription(topicDetail.getIntroduce());
                                new ShareAction(activity).withMedia(link)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        }
                );

            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFollow();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });


    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Map<String, String> map = new HashMap<>();
            map.put("topicId", topicDetail.getId());
            loadingHelper.shareTopic(map, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    LogUtils.logDebug(TopicDetailActivity.class.getSimpleName(), "话题分享接口调用成功");
                }

                @Override
                public void onFailure(HttpError httpError) {
                }

                @Override
                public void onEmptyData() {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.logDebug(
                    TopicDetailActivity.class.getSimpleName(),
                    "onError" + throwable.toString()
            );
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.logDebug(TopicDetailActivity.class.getSimpleName(), "onCancel");
            switch (share_media) {

            }

        }
    };

    @LoginRequired
    private void toFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", topicId);
        loadingHelper.syncProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (followStatus) {
                    followStatus = false;
                    //取消关注
                    followButton.setText("关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp_white1);
                    followButton.setTextColor(ContextCompat.getColor
                            (AppContext.getContext(), R.color.white));
                } else {
                    followStatus = true;
                    //关注
                    followButton.setText("已关注");
                    followButton.setBackgroundResource(R.drawable.shape14dpbbb);
                    followButton.setTextColor(ContextCompat.getColor
                            (AppContext.getContext(), R.color.white));

                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

    }

    @LoginRequired
    @Override
    public void toPublish() {
        PublishActivity.start(activity, "from_topic_detail", null, topicId, title);
    }


    private void initView() {

        headerImage = (ImageView) findViewById(R.id.iv_header);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        titleView = (TextView) findViewById(R.id.tv1);
        countView = (TextView) findViewById(R.id.tv2);
        introView = (TextView) findViewById(R.id.tv3);
        followButton = (TextView) findViewById(R.id.tvStatus);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        titleToolbar = (Toolbar) findViewById(R.id.toolbar1);
        backButton = (ImageView) findViewById(R.id.iv_back);
        nameView = (TextView) findViewById(R.id.tvName);
        shareButton = (ImageView) findViewById(R.id.ivShare);
        publishButton = (ImageView) findViewById(R.id.ivPublish);

    }


    public class TopicPagerAdapter extends FragmentPagerAdapter {

        public TopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    public void adjustStatusBarPadding(Context context, View headerView) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            if (lp != null) {
                int height = headerView.getLayoutParams().height;
                if (height > 0) {
                    int sbHeight = DensityUtils.getStatusBarHeightPx(context);
                    lp.height = height + sbHeight;
                }
            }
            headerView.setPadding(headerView.getPaddingLeft(),
                    headerView.getPaddingTop() + DensityUtils.getStatusBarHeightPx(context) - 5,
                    headerView.getPaddingRight(), headerView.getPaddingBottom());
        }
    }

    private void loadTopicDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", topicId);
        loadingHelper.getTopicDetail(map, new BaseNetCallBack<TopicDetailResponseBean>() {
            @Override
            public void onSuccess(TopicDetailResponseBean data) {
                topicDetail = data;
                titleView.setText(data.getTitle());
                countView.setText(data.getCountUser() + "人参与");
                introView.setText(data.getIntroduce());
                followStatus = data.isFollowStatus();
                title = data.getTitle();
                if (data.isFollowStatus()) {
                    followButton.setText("已关注");
                    followButton.setBackgroundResource(R.drawable.shape14dpbbb);
                    followButton.setTextColor(ContextCompat.getColor
                            (AppContext.getContext(), R.color.white));
                } else {

                    followButton.setText("关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp_white1);
                    followButton.setTextColor(ContextCompat.getColor
                            (AppContext.getContext(), R.color.white));

                }
                nameView.setText(data.getTitle());
                String backImg = data.getBackImg();
                if (StringUtils.isTrimmedEmpty(backImg)) {
                    ImageLoader.loadResourceDefault(activity, R.drawable.ic_beijijng, headerImage);
                } else {
                    ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(backImg), headerImage);
                }

            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
                if (httpError.businessCode.equals("-1")
                        || httpError.businessCode.equals("-407")) {
                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
