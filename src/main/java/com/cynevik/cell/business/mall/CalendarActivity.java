/*
 * A horizontal strip of thirteen year-month entries sits above a pager that holds one
 * CalendarFragment per month, and the two are kept in step. initData builds the months from six
 * months back to six months ahead in ascending order, makes one fragment for each, and starts both
 * the strip and the pager on the middle entry, which is the current month. Tapping a strip entry
 * moves the pager. A page change scrolls the strip, moves the checked flag to the matching entry
 * and puts its year in the title bar. Both listeners depend on dateBeans, fragments and pager
 * positions sharing the same indexes.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.DateAdapter;
import com.cynevik.cell.entity.DateBean;
import com.cynevik.cell.widgets.CenterLayoutManager;

import app.common.util.LogUtils;
import app.common.util.TrackUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarActivity extends BaseActivity {
    private static final String TAG = CalendarActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private CenterLayoutManager layoutManager;
    private DateAdapter dateAdapter;
    /**
     * Index i here is the same as fragments index i and pager position i. After initData it holds
     * thirteen entries, with index 6 being the current month.
     */
    private List<DateBean> dateBeans = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, CalendarActivity.class);
        context.startActivity(starter);
    }

    private void initView() {
        viewPager = findViewById(R.id.vp);
        recyclerView = findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        // Records an entry event for this screen before any view setup.
        TrackUtils.trackEvent(activity, "Calendar_enter_click");
        initView();

        //设置年月数据源
        layoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        dateAdapter = new DateAdapter(R.layout.item_date);
        recyclerView.setAdapter(dateAdapter);

        Calendar calendar = Calendar.getInstance();
        // Starts six months ahead. Calendar.add carries the change into the year, so from month 9
        // adding 6 gives month 3 of the next year.
        calendar.add(Calendar.MONTH, 6);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;

        DateBean dateBean = new DateBean();
        dateBean.setYear(year);
        dateBean.setMonth(month);
        dateBeans.add(dateBean);

        // Each pass steps back one month, covering five months ahead down to six months back. At i
        // == 5 the calendar is six steps below the +6 start, so that entry is the current month;
        // it is checked and its year becomes the title.
        for (int i = 0; i < 12; i++) {
            calendar.add(Calendar.MONTH, -1);
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;

            DateBean date = new DateBean();
            date.setYear(y);
            date.setMonth(m);
            if (i == 5) {
                date.setChecked(true);
                titleBar.setTitle(y + "年");
            }
            dateBeans.add(date);
        }
        // The list was built newest first. Reversing it gives ascending order, and the current
        // month lands at index 6 with six months on each side.
        Collections.reverse(dateBeans);
        LogUtils.logDebug(TAG, dateBeans.toString());
        dateAdapter.setNewData(dateBeans);


        for (DateBean bean : dateBeans) {
            // Year and month are passed as strings without zero padding, so month 3 is sent as
            // "3".
            fragments.add(CalendarFragment.newInstance(bean.getYear() + "", bean.getMonth() + ""));
        }

        DatePagerAdapter pagerAdapter = new DatePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With thirteen pages, a limit of 13 keeps every page inside the offscreen range, so no
        // month page is torn down as the user moves between months.
        viewPager.setOffscreenPageLimit(13);


        // Both the strip and the pager start at index 6, the current month checked in the loop
        // above.
        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 6);
        viewPager.setCurrentItem(6);


        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Changing the page also fires onPageSelected below, which runs the same check and
                // title update again.
                viewPager.setCurrentItem(position);
                for (DateBean bean : dateBeans) {
                    bean.setChecked(false);
                }
                dateBeans.get(position).setChecked(true);
                titleBar.setTitle(dateBeans.get(position).getYear() + "年");
                dateAdapter.notifyDataSetChanged();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the strip on the entry for the page just shown, whether the change came
                // from a swipe or from a strip tap.
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), i);
                // Clears every flag before setting one, so exactly one entry is checked;
                // notifyDataSetChanged then redraws the whole strip.
                for (int j = 0; j < dateBeans.size(); j++) {
                    dateBeans.get(j).setChecked(false);
                }
                dateBeans.get(i).setChecked(true);
                titleBar.setTitle(dateBeans.get(i).getYear() + "年");
                dateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }


    public class DatePagerAdapter extends FragmentStatePagerAdapter {

        public DatePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Thirteen after initData, one page per entry in dateBeans.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
