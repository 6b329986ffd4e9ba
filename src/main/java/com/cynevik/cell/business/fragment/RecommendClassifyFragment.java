/*
 * Shows a tabbed feed of recommendation categories fetched from the network. It uses a tab strip,
 * a ViewPager holding one RecommendFlowFragment per category, and a dropdown popup for picking a
 * category. initData first finds the views and wires the dropdown, then asks helper for the
 * categories; classifyList, titles, fragments, the adapter, the page listener and the navigator
 * are all set up only in the success callback. classifyList is shared by the tab strip, the popup
 * and the selection listeners, which clear every checked flag and then check the current page's
 * entry. Each selection is also saved through BusinessUtils.saveCommunitySelected as "推荐" plus the
 * page index.
 */
package com.cynevik.cell.business.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.main.RecommendFlowFragment;
import com.cynevik.cell.entity.ClassifyBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.lxj.xpopup.core.BasePopupView;

import app.business.BusinessUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RecommendClassifyFragment extends BaseFragment {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private ConstraintLayout expandLayout;
    private TextView expandText;
    /**
     * Stays null until categories arrive; the adapter that reads it is only attached after it has
     * been filled.
     */
    private String[] titles;
    /**
     * One page per category, in the same order as classifyList and titles, so a position means the
     * same category in all three.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    // 分类的下拉框
    private List<ClassifyBean> classifyList = new ArrayList<>();

    /**
     * Must run before bindExpandClick and before the network callback, since both use these
     * fields.
     */
    private void initViews() {
        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.stl);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp);
        expandLayout = (ConstraintLayout) rootView.findViewById(R.id.clExpand);
        expandText = (TextView) rootView.findViewById(R.id.tv);
    }

    public static RecommendClassifyFragment newInstance() {
        return new RecommendClassifyFragment();
    }

    /**
     * The popup gets this same classifyList instance rather than a copy, so checked flags changed
     * inside the popup are the ones read back here and used by the tabs.
     */
    private void bindExpandClick() {
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示分类选择的弹窗
                CustomPartShadowPopupView popup = new CustomPartShadowPopupView(activity);
                popup.classifyList = classifyList;
                new XPopup.Builder(getContext())
                        .atView(expandText)
                        .isClickThrough(true)
                        .isLightStatusBar(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView basePopupView) {
                            }

                            @Override
                            public void onDismiss(BasePopupView basePopupView) {
                                // Acts only when the popup reports a pick, then jumps to the first
                                // checked category, or to 0 if none is checked; for example, four
                                // categories with the third checked give index 2.
                                if (popup.selected) {
                                    List<ClassifyBean> classifyList2 = popup.classifyList;
                                    int index = 0;
                                    for (int i=0;i<classifyList2.size();i++){
                                        if (classifyList2.get(i).isChecked()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    magicIndicator.onPageSelected(index);
                                    viewPager.setCurrentItem(index);
                                }
                            }
                        })
                        .asCustom(popup)
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        initViews();
        bindExpandClick();
        // Failure and empty data are ignored, leaving the pager and tab strip empty.
        helper.getClassifies(new BaseNetCallBack<List<ClassifyBean>>() {
            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(List<ClassifyBean> classifyBeans) {
                // The first category is pre-checked to match page 0, which the pager shows first.
                // Items are appended, so a second successful load would add duplicates to
                // classifyList.
                for (int i=0;i<classifyBeans.size();i++){
                    if (i==0){
                        classifyBeans.get(i).setChecked(true);
                    }
                    classifyList.add(classifyBeans.get(i));
                }
                // 构造子视图和标题
                titles = new String[classifyBeans.size()];
                for (int i=0;i<classifyBeans.size();i++){
                    titles[i] = classifyBeans.get(i).getTitle();
                    // Each page gets its position as a string plus the category id, so the third
                    // category receives "2".
                    fragments.add(RecommendFlowFragment.newInstance(""+i,classifyBeans.get(i).getId()));
                }
                // Viewpager Adapter
                RecommendPageAdapter recommendPageAdapter = new RecommendPageAdapter(getChildFragmentManager());
                viewPager.setAdapter(recommendPageAdapter);
                // Keeps up to 50 pages on each side alive, so with 50 or fewer categories no page
                // is torn down while swiping.
                viewPager.setOffscreenPageLimit(50);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                    @Override
                    public void onPageSelected(int position) {
                        // 缓存位置
                        BusinessUtils.saveCommunitySelected("推荐"+position);
                        // Clears every flag before checking the selected one, so only the current
                        // page's category stays checked for the popup.
                        for (int i=0;i<classifyList.size();i++){
                            classifyList.get(i).setChecked(false);
                        }
                        classifyList.get(position).setChecked(true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // 配置逻辑和适配器
                CommonNavigator commonNavigator = new CommonNavigator(activity);
                //设置index适配器
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                        // No indicator is drawn under the titles; selection is shown only by title
                        // colour and weight.
                        return null;
                    }
                    @Override
                    public int getCount() {
                        return classifyList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                        View contentView = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout,null);
                        ImageView iv = (ImageView) contentView.findViewById(R.id.title_img);
                        TextView textView = (TextView) contentView.findViewById(R.id.title_text);
                        // A non-blank icon shows the image alone, otherwise the title text; the
                        // selection colours below still apply to the hidden text view.
                        if (!StringUtils.isTrimmedEmpty(classifyList.get(index).getIcon())) {
                            textView.setVisibility(View.GONE);
                            iv.setVisibility(View.VISIBLE);
                            ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(classifyList.get(index).getIcon()),iv);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            iv.setVisibility(View.GONE);
                            textView.setText(classifyList.get(index).getTitle());
                        }
                        titleView.setContentView(contentView);
                        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                            @Override
                            public void onDeselected(int index, int totalCount) {
                                // Unselected titles are grey and normal weight, while onSelected
                                // makes them dark and bold.
                                textView.setTextColor(ContextCompat.getColor(context,R.color.col_999999));
                                Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL); // 正常字体
                                textView.setTypeface(typeface);
                            }

                            @Override
                            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                            }

                            @Override
                            public void onSelected(int index, int totalCount) {
                                textView.setTextColor(ContextCompat.getColor(context,R.color.col_22252e));
                                Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD); // 粗体字
                                textView.setTypeface(typeface);
                            }

                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            }
                        });

                        // 点击事件
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Repeats the same save and checked-flag update done in
                                // onPageSelected, using the tapped index.
                                viewPager.setCurrentItem(index);
                                BusinessUtils.saveCommunitySelected("推荐"+index);
                                for (int i=0;i<classifyList.size();i++){
                                    classifyList.get(i).setChecked(false);
                                }
                                classifyList.get(index).setChecked(true);
                            }
                        });
                        return titleView;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                // Binding forwards pager scrolls and page changes to the indicator, so the
                // highlighted title follows swipes.
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator,viewPager);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_classify;
    }

    /**
     * Reads the outer fragments and titles, so its count is fragments.size() and positions line up
     * with classifyList.
     */
    public class RecommendPageAdapter extends FragmentPagerAdapter {
        public RecommendPageAdapter(FragmentManager fm) {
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
            return titles[position];
        }
    }
}
