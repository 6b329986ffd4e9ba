package com.cynevik.cell.business.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.SearchGoodsActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;
import app.core.base.OnPositionListener;
import app.core.base.OnSwitchListener;
import app.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked two-list category screen. The left list holds level-one categories and the right grid
 * holds, for each one, a title row followed by its level-two items, so left index i maps to the
 * i-th title row on the right.
 */
public class GangedRvActivity extends BaseActivity implements OnSwitchListener {
    private RecyclerView rv2;
    private LinearLayoutManager llm;
    private SortBean sortBean;
    private Context context;
    private boolean isFromLeft;
    private List<RightBean> list = new ArrayList<>();
    private SortAdapter mAdapter;
    private ClassifyDetailAdapter rightSortAdapter;
    private RecyclerView rv;
    private int selectedPosition;
    private boolean needToMove;
    private int endPosition;
    private GridLayoutManager gridLayoutManager;
    private String TAG = "GangedRvActivity";
    private LinearLayout llTitle;
    private LinearLayout llSearch;
    private ImageView ivBack;
    private ItemHeaderDecoration itemHeaderDecoration;

    private void initRv() {
        //左侧列表只显示一级分类名称
        ArrayList<SortBean.CategoryOneArrayBean> leftList = sortBean.getCategoryOneArray();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < leftList.size(); i++) {
            names.add(leftList.get(i).getName());
        }
        // A tap on the left marks the switch as coming from the left and scrolls the right grid to
        // that category's title.
        mAdapter = new SortAdapter(context, names, (id, position) -> {
            isFromLeft = true;
            selectedPosition = position;
            switchRightListItem(position, true);
        });
        rv2.setAdapter(mAdapter);
        initRight();
    }

    public void initRight() {
        gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows take all 3 spans so each category starts on a new grid row. Items
                // take 1 span, three per row. The list must already hold an entry for every
                // position asked for.
                boolean flag = list.get(position).isTitle();
                return flag ? 3 : 1;
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rightSortAdapter = new ClassifyDetailAdapter(context, list, new OnPositionListener() {
            @Override
            public void onPositionChanged(int id, int position) {
                //区分有效点击
                switch (id) {
                    case R.id.root:

                        break;
                    case R.id.content:
                        LogUtils.logDebug(GangedRvActivity.class.getSimpleName(), list.get(position).getName());
                        LogUtils.logDebug(GangedRvActivity.class.getSimpleName(),list.get(position).getJumpType()+"");
                        BusinessUtils.handleBannerSkip(activity,list.get(position).getJumpType(),list.get(position).getJumpParam(),list.get(position).getName());
                        break;
                    default:
                        break;
                }
            }
        });
        rv.setAdapter(rightSortAdapter);
        itemHeaderDecoration = new ItemHeaderDecoration(context, list);
        rv.addItemDecoration(itemHeaderDecoration);
        itemHeaderDecoration.setOnSwitchListener(this);
        //数据解析
        ArrayList<SortBean.CategoryOneArrayBean> leftList = sortBean.getCategoryOneArray();
        for (int i = 0; i < leftList.size(); i++) {
            //设置标题
            RightBean rightBean = new RightBean(leftList.get(i).getName());
            rightBean.setTitle(true);
            rightBean.setTitleName(leftList.get(i).getName());
            // The tag is the left index as a string, shared by a title and its items, so the
            // header decoration can tell which category is on screen.
            rightBean.setTag(String.valueOf(i));
            list.add(rightBean);
            //设置标题中item
            List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray = leftList.get(i).getCategoryTwoArray();
            for (int j = 0; j < categoryTwoArray.size(); j++) {
                RightBean elseBean = new RightBean(categoryTwoArray.get(j).getName());
                elseBean.setTag(String.valueOf(i));
                elseBean.setTitleName(leftList.get(i).getName());
                elseBean.setImg(categoryTwoArray.get(j).getImg());
                elseBean.setJumpType(categoryTwoArray.get(j).getJumpType());
                elseBean.setJumpParam(categoryTwoArray.get(j).getJumpParam());
                list.add(elseBean);
            }
        }
        // The adapter and decoration were built before the list was filled, so both must be told
        // about the new data here.
        rightSortAdapter.notifyDataSetChanged();
        itemHeaderDecoration.setData(list);
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {
        private ScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //如果是调用moveToPosition使列表滚动的话 同时needToMove动态变量为true
            if (needToMove) {
                needToMove = false;
                //锁定右侧需要置顶的位置
                int n = endPosition - gridLayoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < rv.getChildCount()) {
                    //获取滑动的距离
                    int top = rv.getChildAt(n).getTop();
                    //RecyclerView滑动起来
                    rv.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //滚动停止后，把endPosition对应的条目置顶
            if (needToMove && newState == RecyclerView.SCROLL_STATE_IDLE) {
                needToMove = false;
                int n = endPosition - gridLayoutManager.findFirstVisibleItemPosition();
                Log.d("n---->", String.valueOf(n));
                if (n >= 0 && n < rv.getChildCount()) {
                    int top = rv.getChildAt(n).getTop();
                    Log.d("top--->", String.valueOf(top));
                    rv.smoothScrollBy(0, top);
                }
            }
        }
    }


    /**
     * isItemClick is true for a tap on the left list and false when the right grid's header
     * decoration reports a new category. Only a tap scrolls the right grid. Both paths update the
     * left selection and the current header tag.
     */
    private void switchRightListItem(int position, boolean isItemClick) {
        Log.d(TAG + "-------->p", String.valueOf(position));
        //根据选中的是左侧侧列表里面的哪一项来决定右侧列表需要滚动的位置
        if (isItemClick) {
            mAdapter.setSelectedPosition(position);
            int p = 0;
            // Example: with level-two counts 4 and 5 and position 2, p = 9 and endPosition = 11,
            // because two title rows come before it.
            for (int i = 0; i < position; i++) {
                p += sortBean.getCategoryOneArray().get(i).getCategoryTwoArray().size();
            }
            //右侧应该显示的条目的位置
            endPosition = p + position;
            // Stop any fling first so the programmatic scroll is not overridden by leftover
            // momentum.
            rv.stopScroll();
            moveToPosition(endPosition);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(selectedPosition));
        } else {
            if (isFromLeft) {
                isFromLeft = false;
            }
            mAdapter.setSelectedPosition(position);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        //动画显示在中间
        moveLeftList(position);
    }


    private void moveLeftList(int n) {
        //获取此个条目的View
        View topView = rv2.getChildAt(n - llm.findFirstVisibleItemPosition());
        if (topView != null) {
            //条目顶部距离减去rv高度的一半，就是需要滚动的距离
            int mVh = topView.getTop() - rv2.getHeight() / 2;
            //滑动起来
            rv2.smoothScrollBy(0, mVh);
        }
    }

    //实现关联滚动
    private void moveToPosition(int n) {
        int firstItem = gridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = gridLayoutManager.findLastVisibleItemPosition();
        Log.d("first--->", firstItem + "");
        Log.d("last--->", lastItem + "");
        // A target at or above the first visible row lands at the top with a plain
        // scrollToPosition.
        if (n <= firstItem) {
            //显示当前屏幕之上
            rv.scrollToPosition(n);
        } else if (n <= lastItem) {
            //在当前屏幕内，直接滚动到顶部
            Log.d("pos---->", n + "" + "VS" + firstItem);
            // Visible child indices are offset by firstItem, so n - firstItem gives the target's
            // view.
            int top = rv.getChildAt(n - firstItem).getTop();
            Log.d("top---->", top + "");
            rv.scrollBy(0, top);
        } else {
            //在当前屏幕之下，先滚动到此项
            rv.scrollToPosition(n);
            //标记需要在滚动监听中再置顶
            needToMove = true;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ganged_rv;
    }

    private void initView() {
        rv2 = (RecyclerView) findViewById(R.id.rv_sort);
        // The layout manager is kept so moveLeftList can convert adapter positions into child
        // indices.
        llm = new LinearLayoutManager(context);
        rv2.setLayoutManager(llm);
        llTitle = findViewById(R.id.llTitle);
        llSearch = findViewById(R.id.llSearch);
        ivBack = findViewById(R.id.ivBack);
        //右
        rv = (RecyclerView) findViewById(R.id.rv);
        //监听
        rv.addOnScrollListener(new ScrollListener());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsActivity.start(activity, "from_classify_list", "");
            }
        });
    }

    @Override
    public void initData() {
        // context must be set before initView and initRv, which create views and adapters with it.
        context = this;
        initView();
        ImmersionBar.with(activity).titleBar(llTitle).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects a SortBean stored as Serializable under "data". Without extras, bundle is null
        // and this line throws.
        sortBean = ((SortBean) bundle.getSerializable("data"));
        initRv();
    }

    @Override
    public void onSwitchChanged(int position, boolean isItemClick) {
        switchRightListItem(position, isItemClick);
    }

}
