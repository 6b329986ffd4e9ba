/*
 * Abstract base for fragments whose content sits inside a FlexibleLayout that switches between
 * content, empty and network-error states. onCreateView builds that layout and then runs initData
 * and shows it. The layout's content view is inflated from getLayoutId, has its title, right
 * button and top bar looked up, and is passed to initViews. Loading through the layout creates the
 * presenter on the first call and calls reloadData after that. The presenter is attached on every
 * resume and detached on destroy, and subclasses supply the layout, views, data setup, presenter
 * and reload logic.
 */
package com.cynevik.cell.business.classification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cynevik.cell.R;

import app.core.base.BasePresenter;
import app.core.base.OnValueListener;

public abstract class BaseFragment<T extends BasePresenter, V> extends Fragment implements View.OnClickListener, OnValueListener<V> {

    public T presenter;
    public FlexibleLayout flexibleLayout;
    public Context context;
    public TextView titleView;
    public TextView rightView;
    private LinearLayout topLayout;

    public boolean isViewCreated;
    public boolean isLoaded;

    public abstract int getLayoutId();

    public abstract void initViews(View contentView);

    public abstract void initData();

    public abstract T createPresenter();

    public abstract void reloadData();

    public void onRightClick() {
    }


    /**
     * 创建弹性布局视图
     */
    private ViewGroup createFlexibleLayout(final LayoutInflater inflater, final ViewGroup container) {
        // Assigns the field while returning it, so flexibleLayout is already set when initData and
        // show run.
        return flexibleLayout = new FlexibleLayout(context) {
            @Override
            public ViewGroup createContentView() {
                return BaseFragment.inflateView(BaseFragment.this, inflater, container);
            }

            @Override
            public void onLoadData() {
                // 首次加载时创建 presenter，之后重新加载数据
                if (null == presenter) {
                    presenter = createPresenter();
                } else {
                    reloadData();
                }
            }
        };
    }

    /**
     * 生成布局视图
     */
    public static ViewGroup inflateView(BaseFragment baseFragment, LayoutInflater inflater, ViewGroup container) {
        return baseFragment.bindContentView(inflater, container);
    }

    private ViewGroup bindContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the inflated view is handed back to FlexibleLayout rather
        // than added to container here.
        ViewGroup contentView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        titleView = contentView.findViewById(R.id.tv_title);
        rightView = contentView.findViewById(R.id.tv_right);
        // Layouts without tv_right skip the listener, and onRightClick does nothing unless a
        // subclass overrides it.
        if (rightView != null) {
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
        topLayout = contentView.findViewById(R.id.top_layout);
        initViews(contentView);
        return contentView;
    }

    /**
     * Maps 0 to Empty, 1 to Normal and 2 to NetWorkError, and any other value leaves the state
     * unchanged. It needs onCreateView to have run first, because flexibleLayout is null before
     * then.
     */
    public void setLoadState(int state) {
        switch (state) {
            case 0:
                flexibleLayout.setState(FlexibleLayout.State.Empty);
                break;
            case 1:
                flexibleLayout.setState(FlexibleLayout.State.Normal);
                break;
            case 2:
                flexibleLayout.setState(FlexibleLayout.State.NetWorkError);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // 创建弹性布局
        ViewGroup flexibleView = createFlexibleLayout(inflater, container);
        initData();
        // 展示弹性布局
        flexibleLayout.show();
        // 页面布局创建完成
        isViewCreated = true;
        return flexibleView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is dereferenced without a null check, so it must have been created through
        // onLoadData before destroy.
        presenter.detachView();//释放
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != context) {
            context = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches on each resume and, like onDestroy, needs presenter to have been created by
        // onLoadData already.
        presenter.attachView(this);//初始化
    }

    /**
     * color is a resource id resolved through context, which onDestroyView clears, so call this
     * only while the view exists.
     */
    public void setTopBackgroundColor(int color) {
        if (topLayout != null) {
            topLayout.setBackgroundColor(ContextCompat.getColor(context, color));
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
