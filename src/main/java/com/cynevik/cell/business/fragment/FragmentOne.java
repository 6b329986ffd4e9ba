/*
 * Builds the community screen: a three-tab pager of child fragments, plus header shortcuts to
 * search and to the daily page. Tab taps and swipes both write the active tab's key through
 * BusinessUtils, so the stored selection follows the pager however the user moves. Building the
 * view starts two network calls. One checks reward status and toggles the read badge, and runs
 * only when a non-blank token is stored. The other reads config that may reveal a clickable
 * activity icon. An EventBus event with code 165 reruns the reward-status check later.
 */
package com.cynevik.cell.business.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmFragment;
import com.cynevik.cell.base.TaskWebActivity;
import com.cynevik.cell.business.daily.DailyActivity;
import com.cynevik.cell.business.main.BrandFlowFragment;
import com.cynevik.cell.business.main.FollowFragment;
import com.cynevik.cell.business.search.searchhome.SearchActivity;
import com.cynevik.cell.databinding.Fragment1Binding;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.CrazyValueBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import app.annotation.PageTrack;
import app.login.LoginRequired;
import app.common.util.StringUtils;
import app.common.util.TrackUtils;
import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.image.ImageLoader;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区
 */
@PageTrack
public class FragmentOne extends BaseMvvmFragment<OneViewModel, Fragment1Binding> {

    /**
     * Page fragments in tab order; OneTabAdapter reads this list and titles by the same index, so
     * both must keep equal length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until initView fills it, so the adapter must not be asked for titles before then.
     */
    private String[] titles;
    public static final String COMMUNITY_TAG = "COMMUNITY";


    @Override
    public int getLayoutId() {
        return R.layout.fragment1;
    }

    @Override
    public void initImmersionBar() {
        // Pads rootLayout below the status bar, asks for dark status-bar icons with 0.2f as the
        // fallback alpha, and paints the navigation bar white.
        ImmersionBar.with(activity)
                .titleBar(binding.rootLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void initView() {
        TrackUtils.onEvent(activity, "Munity_enter_click");
        // Loops the sign-in GIF in the header; RESOURCE caching stores the decoded result on disk
        // so later loads skip decoding the raw drawable.
        Glide.with(activity).asGif().load(R.drawable.sign).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.icon);
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startSearchActivity(activity, "from_main");
            }
        });
        binding.dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDaily();
            }
        });

        // Index i of titles labels index i of fragments, and the pager shows them in this order.
        titles = new String[]{"关注", "推荐", "最新"};
        fragments.add(FollowFragment.newInstance());
        fragments.add(RecommendClassifyFragment.newInstance());
        fragments.add(BrandFlowFragment.newInstance());

        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        FragmentOne.OneTabAdapter adapter = new FragmentOne.OneTabAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabs.setViewPager(binding.viewPager);
        // Opens on the middle tab, position 1, which is why the key seeded below is the one
        // position 1 stores.
        binding.slidingTabs.setCurrentTab(1);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds
        // a page.
        binding.viewPager.setOffscreenPageLimit(3);

        // Seeds the stored key for the initial tab, because the listeners are attached after
        // setCurrentTab and never see that first selection.
        BusinessUtils.saveCommunitySelected("推荐0");
        // Maps positions 0, 1 and 2 to one stored key each; any other position stores nothing.
        binding.slidingTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    BusinessUtils.saveCommunitySelected("关注");
                } else if (position == 1) {
                    BusinessUtils.saveCommunitySelected("推荐0");
                } else if (position == 2) {
                    BusinessUtils.saveCommunitySelected("品牌");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Mirrors the tab listener so swipes update the stored key too; both use the same mapping,
        // so a change seen by both writes the same key.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    BusinessUtils.saveCommunitySelected("关注");
                } else if (position == 1) {
                    BusinessUtils.saveCommunitySelected("推荐0");
                } else if (position == 2) {
                    BusinessUtils.saveCommunitySelected("品牌");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ApiClient request = new ApiClient();
        // The reward-status call is skipped when the token is null, empty or only whitespace.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            request.getCrazyValue(new BaseNetCallBack<CrazyValueBean>() {
                @Override
                public void onSuccess(CrazyValueBean data) {
                    // true shows readText and false hides it; empty data and failures leave the
                    // badge as it was.
                    if (data.isIsReceive()) {
                        binding.readText.setVisibility(View.VISIBLE);
                    } else {
                        binding.readText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onEmptyData() {
                }


                @Override
                public void onFailure(HttpError error) {

                }
            });
        }

        request.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean data) {
                // The icon shows only when isPopup and jumpType both equal 1; for example isPopup
                // 1 with jumpType 2 hides it, as does any isPopup other than 1. Empty or failed
                // responses leave it untouched.
                if (data.getIsPopup() == 1) {
                    if (data.getJumpType() == 1) {
                        binding.activityIcon.setVisibility(View.VISIBLE);
                        ImageLoader.loadUrlPlain("https://img1.media.example/nar_chun_icon.png", binding.activityIcon);
                        binding.activityIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The page address is a fixed share prefix followed by the path
                                // the config returned.
                                TaskWebActivity.start(activity, "https://app.media.example/web-share/#/" + data.getActivityShareWebUrl());
                            }
                        });
                    } else {
                        binding.activityIcon.setVisibility(View.GONE);
                    }
                } else {
                    binding.activityIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }


    @LoginRequired
    private void toDaily() {
        DailyActivity.openGoldDial(activity, "from_community");
    }

    /**
     * Fired by loadGifAndWait once the sign-in GIF has played through one time.
     */
    public interface DelayCallback {
        void onDelayFinished();
    }

    /**
     * 播放一次签到动图，并在整段动图播放完之后回调。
     */
    private void loadGifAndWait(DelayCallback callback) {
        // The reflection below looks up Glide's private classes, fields and methods by name; if
        // any lookup or call throws, the exception is printed and the callback is never posted.
        Glide
                .with(activity)
                .asGif()
                .load(R.drawable.sign)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; the callback is
                        // not called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Walks GifDrawable.state to GifState.frameLoader to
                            // GifFrameLoader.gifDecoder, because the per-frame delays are read
                            // from the decoder.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);

                            Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);

                            Class frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);

                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Object gifState = stateField.get(resource);
                            Object frameLoader = frameLoaderField.get(gifState);
                            Object gifDecoder = gifDecoderField.get(frameLoader);

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            // get the duration of the entire gif
                            resource.setLoopCount(1);
                            // Sums each frame's delay in milliseconds; for example frames of 100,
                            // 100 and 300 ms give 800 ms, the length of one pass now that the loop
                            // count is 1.
                            int duration = 0;
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                                duration += delay;
                            }
                            // 延迟处理，播放完成之后回调接口
                            binding.icon.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Null-checked, so a caller may pass no callback and just play
                                    // the GIF once.
                                    if (callback != null) {
                                        callback.onDelayFinished();
                                    }
                                }
                            }, duration);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // False lets Glide still set the GIF into binding.icon after the delay has
                        // been scheduled.
                        return false;
                    }
                })
                .into(binding.icon);
    }

    /**
     * As an inner class it reads the outer fragments and titles; getItem hands back the instances
     * built in initView rather than new ones.
     */
    public class OneTabAdapter extends FragmentStatePagerAdapter {

        public OneTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if position is outside titles; getCount comes from fragments, so the two must
            // stay the same length.
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void updateData(EventMessageBean event) {

        // Only code 165 is handled. It repeats initView's reward-status request, again only when a
        // non-blank token is stored, so the read badge refreshes by the same rules.
        if (event.getCode() == 165) {
            if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                new ApiClient().getCrazyValue(new BaseNetCallBack<CrazyValueBean>() {
                    @Override
                    public void onSuccess(CrazyValueBean data) {
                        if (data.isIsReceive()) {
                            binding.readText.setVisibility(View.VISIBLE);
                        } else {
                            binding.readText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEmptyData() {
                    }


                    @Override
                    public void onFailure(HttpError error) {

                    }
                });
            }
        }

    }

}
