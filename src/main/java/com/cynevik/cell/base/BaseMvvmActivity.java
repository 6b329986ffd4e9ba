/*
 * Base activity for data-binding screens: onCreate inflates the layout into binding, obtains the
 * ViewModel named by the first type argument, then calls initView for the subclass. A Gloading
 * holder, created on first use, switches the page between loading, success, failure and empty
 * states, and its retry is routed to onRetry. Touching outside a focused EditText hides the soft
 * keyboard, and activities annotated with PageTrack are registered with EventBus for their
 * lifetime.
 */
package com.cynevik.cell.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.billy.android.loading.Gloading;
import app.annotation.PageTrack;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvvmActivity<VM extends ViewModel, VDB extends ViewDataBinding> extends AppCompatActivity {

    public VDB binding;
    public VM viewModel;
    public BaseMvvmActivity self;
    public Gloading.Holder loader;

    /**
     * Wraps the activity only once; each state method calls this first, so any of them can be the
     * first call.
     */
    public void initLoader() {
        if (loader == null) {
            loader = Gloading.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    onRetry();
                }
            });
        }

    }

    public void onRetry() {
    }

    public void showLoading() {
        initLoader();
        loader.showLoading();
    }

    public void hideLoading() {
        initLoader();
        loader.showLoadSuccess();
    }

    public void showError() {
        initLoader();
        loader.showLoadFailed();
    }

    public void showEmpty() {
        initLoader();
        loader.showEmpty();
    }

    /**
     * 当前焦点是输入框且触摸点落在输入框范围之外时返回 true
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Window coordinates from getLocationInWindow are compared with the event position; bounds
        // are strict, so for an EditText at left 100 and width 200, giving right 300, a tap at x
        // 300 counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks for the keyboard, and the event is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's view tree and fall back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public abstract int getLayoutId();

    public abstract void initView();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 不是任务栈根部且由桌面图标启动时，直接关闭当前实例
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;//finish()之后仍会继续执行后面的代码，所以直接返回
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        // VM is read from the direct superclass's type arguments, so the concrete activity must
        // extend BaseMvvmActivity with explicit types; if its superclass is not parameterized, the
        // cast throws ClassCastException.
        Class modelClass = (Class<VM>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The provider keeps the same ViewModel instance across configuration changes.
        viewModel = (VM) ViewModelProviders.of(this).get(modelClass);

        self = this;

        // EventBus register throws if the class declares no @Subscribe method, so annotated
        // activities need at least one.
        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().register(this);
        }
        int requestedOrientation;
        // Only API 26 gets SCREEN_ORIENTATION_BEHIND; every other version is locked to portrait
        // following the sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        setRequestedOrientation(requestedOrientation);
        // Called last, so binding, viewModel and self are already set when the subclass sets up
        // its views.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same annotation test as onCreate, so only instances that were registered are
        // unregistered.
        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
