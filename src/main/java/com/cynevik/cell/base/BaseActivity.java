package com.cynevik.cell.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import app.annotation.PageTrack;
import app.network.api.ApiClient;
import app.shared.core.support.ActivityContract;
import app.shared.core.support.ActivityHelper;
import app.shared.core.support.ExtraDataAccessor;
import app.shared.core.support.PreferenceHelper;
import app.shared.core.support.ThreadHelper;
import app.shared.core.support.ThreadPoster;
import app.common.util.AppInfo;
import app.common.util.TrackUtils;

import com.hjq.bar.OnTitleBarListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Common base for screens: it inflates the layout, sets the orientation, wires the title bar back
 * button, keeps page-time tracking and releases resources on destroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityContract, ExtraDataAccessor, ThreadPoster {

  public BaseActivity activity;
  public ApiClient loadingHelper;
  public CompositeDisposable disposables;
  public TitleBar titleBar;

  public PictureCropParameterStyle cropStyle;

  /**
   * Helper and disposable container are made at construction, so subclasses can use them before
   * onCreate.
   */
  public BaseActivity() {
    this.loadingHelper = new ApiClient();
    this.disposables = new CompositeDisposable();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before findViewById for the title bar and before initData runs.
    setContentView(getLayoutId());
    // Cached so the anonymous listeners and getContext can reach this activity.
    activity = this;
    // Only classes annotated PageTrack register here; onDestroy unregisters under the same check,
    // so the pair stays balanced.
    if (getClass().isAnnotationPresent(PageTrack.class))
      EventBus.getDefault().register(this);
    // Android 8.0 (API 26) 使用 BEHIND，其余版本随传感器竖屏
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
    else
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    // A title bar is optional; layouts without the titleBar id skip the bar styling and the back
    // handler.
    titleBar = findViewById(R.id.titleBar);
    if (titleBar != null) {
      ImmersionBar.with(activity).titleBar(titleBar).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
      // Only the onLeftClick callback acts, closing the screen; the other two callbacks do nothing.
      titleBar.setOnTitleBarListener(new OnTitleBarListener() {
        @Override public void onTitleClick(View v) {
        }

        @Override public void onLeftClick(View v) {
          finish();
        }

        @Override public void onRightClick(View v) {
        }
      });
    }
    // initData runs last, after the layout, orientation and title bar are ready.
    initData();
  }

  public abstract int getLayoutId();

  /**
   * 初始化
   */
  public abstract void initData();

  /**
   * Unregistration, handler release and disposal all happen here, so pending posts and
   * subscriptions do not outlive the screen.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (getClass().isAnnotationPresent(PageTrack.class))
      EventBus.getDefault().unregister(this);
    releaseHandler();
    disposables.dispose();
  }

  /**
   * Page end and start use the same key, class name plus "_" plus channel, so each pause matches
   * the earlier resume.
   */
  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getClass().getName() + "_" + AppInfo.getChannel());
    TrackUtils.pageEnd(this);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(getClass().getName() + "_" + AppInfo.getChannel());
    TrackUtils.pageStart(this);
  }

  /**
   * 自定义配置PictureSelector样式风格
   */
  public static PictureSelectorUIStyle createPictureSelectorStyle() {
    // Static, so it uses the library's app context for sizes instead of an activity.
    PictureSelectorUIStyle pictureSelectorUIStyle = new PictureSelectorUIStyle();
    pictureSelectorUIStyle.isNewSelectStyle = true;
    pictureSelectorUIStyle.picture_statusBarBackgroundColor = Color.parseColor("#393a3e");
    pictureSelectorUIStyle.picture_container_backgroundColor = Color.parseColor("#000000");
    pictureSelectorUIStyle.picture_switchSelectNumberStyle = true;
    pictureSelectorUIStyle.picture_navBarColor = Color.parseColor("#393a3e");
    pictureSelectorUIStyle.picture_check_style = R.drawable.picture_cell_num_selector;
    pictureSelectorUIStyle.picture_top_leftBack = R.drawable.picture_icon_close;
    pictureSelectorUIStyle.picture_top_titleRightTextColor = new int[] { Color.parseColor("#53575e"), Color.parseColor("#FFFFFF") };
    pictureSelectorUIStyle.picture_top_titleRightTextSize = 14;
    pictureSelectorUIStyle.picture_top_titleTextSize = 18;
    pictureSelectorUIStyle.picture_top_titleArrowUpDrawable = R.drawable.picture_icon_wechat_up;
    pictureSelectorUIStyle.picture_top_titleArrowDownDrawable = R.drawable.picture_icon_wechat_down;
    pictureSelectorUIStyle.picture_top_titleTextColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_top_titleBarBackgroundColor = Color.parseColor("#393a3e");
    pictureSelectorUIStyle.picture_top_titleAlbumBackground = R.drawable.picture_album_bg;

    pictureSelectorUIStyle.picture_album_textSize = 16;
    pictureSelectorUIStyle.picture_album_backgroundStyle = R.drawable.picture_item_select_bg;
    pictureSelectorUIStyle.picture_album_textColor = Color.parseColor("#4d4d4d");
    pictureSelectorUIStyle.picture_album_checkDotStyle = R.drawable.picture_orange_oval;

    pictureSelectorUIStyle.picture_bottom_previewTextSize = 16;
    pictureSelectorUIStyle.picture_bottom_previewTextColor = new int[] { Color.parseColor("#9b9b9b"), Color.parseColor("#FFFFFF") };
    pictureSelectorUIStyle.picture_bottom_preview_editorTextSize = 16;
    pictureSelectorUIStyle.picture_bottom_preview_editorTextColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_bottom_completeTextColor = new int[] { Color.parseColor("#9b9b9b"), Color.parseColor("#FA632D") };
    // The alpha byte F2 makes this bar nearly opaque over the dark grey.
    pictureSelectorUIStyle.picture_bottom_barBackgroundColor = Color.parseColor("#F2393a3e");
    pictureSelectorUIStyle.picture_adapter_item_camera_backgroundColor = Color.parseColor("#999999");
    pictureSelectorUIStyle.picture_adapter_item_camera_textColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_adapter_item_camera_textSize = 14;

    pictureSelectorUIStyle.picture_adapter_item_camera_textTopDrawable = R.drawable.picture_icon_camera;
    pictureSelectorUIStyle.picture_adapter_item_textSize = 12;
    pictureSelectorUIStyle.picture_adapter_item_textColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_adapter_item_video_textLeftDrawable = R.drawable.picture_icon_video;
    pictureSelectorUIStyle.picture_adapter_item_audio_textLeftDrawable = R.drawable.picture_icon_audio;

    pictureSelectorUIStyle.picture_bottom_originalPictureTextSize = 14;
    pictureSelectorUIStyle.picture_bottom_originalPictureCheckStyle = R.drawable.picture_original_wechat_checkbox;
    pictureSelectorUIStyle.picture_bottom_originalPictureTextColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_top_titleRightTextDefaultBackground = R.drawable.picture_cell_send_button_default_bg;
    pictureSelectorUIStyle.picture_top_titleRightTextNormalBackground = R.drawable.picture_cell_send_button_bg;

    pictureSelectorUIStyle.isCompleteReplaceNum = true;
    pictureSelectorUIStyle.picture_top_titleRightDefaultText = R.string.picture_send;
    pictureSelectorUIStyle.picture_top_titleRightNormalText = R.string.picture_cancel;
    pictureSelectorUIStyle.picture_bottom_previewDefaultText = R.string.picture_preview;
    pictureSelectorUIStyle.picture_bottom_previewNormalText = R.string.picture_preview_num;
    pictureSelectorUIStyle.picture_bottom_completeDefaultText = R.string.picture_please_select;
    pictureSelectorUIStyle.picture_bottom_completeNormalText = R.string.picture_completed;
    pictureSelectorUIStyle.picture_adapter_item_camera_text = R.string.picture_take_picture;
    pictureSelectorUIStyle.picture_bottom_selectedText = R.string.picture_select;

    pictureSelectorUIStyle.picture_bottom_selectedCheckStyle = R.drawable.picture_cell_select_cb;
    pictureSelectorUIStyle.picture_bottom_selectedTextColor = Color.parseColor("#FFFFFF");
    pictureSelectorUIStyle.picture_bottom_selectedTextSize = 16;
    // 设置底部黑色半透明背景色
    pictureSelectorUIStyle.picture_bottom_gallery_backgroundColor = Color.parseColor("#F2393a3e");
    pictureSelectorUIStyle.picture_bottom_gallery_dividerColor = Color.parseColor("#666666");
    pictureSelectorUIStyle.picture_bottom_gallery_frameBackground = R.drawable.picture_cell_preview_gallery_border_bg;

    final Context context = PictureAppMaster.getInstance().getAppContext();
    // Without an app context the heights and padding stay at the library defaults.
    if (context != null) {
      pictureSelectorUIStyle.picture_top_titleBarHeight = ScreenUtils.dip2px(context, 48f);
      pictureSelectorUIStyle.picture_bottom_barHeight = ScreenUtils.dip2px(context, 45f);
      pictureSelectorUIStyle.picture_top_titleArrowLeftPadding = ScreenUtils.dip2px(context, 3f);
      pictureSelectorUIStyle.picture_bottom_gallery_height = ScreenUtils.dip2px(context, 80f);
    }
    return pictureSelectorUIStyle;
  }

  /**
   * 配置不同主题样式
   */
  public PictureParameterStyle createPictureParameterStyle() {
    // Builds the parameter style and, as a side effect, sets cropStyle, so call this before using
    // cropStyle.
    PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
    pictureParameterStyle.isChangeStatusBarFontColor = false;
    pictureParameterStyle.isOpenCompletedNumStyle = false;
    pictureParameterStyle.isOpenCheckNumStyle = true;
    pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");

    // 标题栏背景色
    pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
    // 图片列表背景色
    pictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);

    // 设置微信样式
    pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
    pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
    pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
    pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
    pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
    pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
    // 第一次选中的样式
    pictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
    // 第二次选中的样式
    pictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
    // 第一次选中的样式
    pictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_cell_send_button_default_bg;
    // 第二次选中的样式
    pictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_cell_send_button_bg;
    pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
    pictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
    pictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
    pictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;

    // 底部
    pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
    pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
    pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
    pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
    pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
    pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);
    pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);

    // 外部预览界面（预览视频与拍照）
    pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
    // 原图相关样式
    pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
    pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);

    // 其他
    pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    pictureParameterStyle.pictureTitleBarHeight = ScreenUtils.dip2px(getContext(), 48f);
    pictureParameterStyle.pictureTitleRightArrowLeftPadding = ScreenUtils.dip2px(getContext(), 3f);

    // 设置裁剪的属性
    cropStyle = new PictureCropParameterStyle(
            ContextCompat.getColor(getContext(), R.color.app_color_grey),
            ContextCompat.getColor(getContext(), R.color.app_color_grey),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(getContext(), R.color.white),
            pictureParameterStyle.isChangeStatusBarFontColor);

    return pictureParameterStyle;
  }

  /**
   * 判断点击位置是否在EditText的范围外，是则需要隐藏键盘
   */
  public boolean shouldHideKeyboard(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      int[] l = {
        0, 0
      };
      v.getLocationInWindow(l);
      // Bounds come from the window position plus size, e.g. left 40 and width 200 give right 240.
      int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
      // Edges count as outside, since the checks are strict.
      return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
    }
    return false;
  }

  /**
   * 点击外部隐藏软键盘
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is checked for the keyboard, so one tap hides it at most once.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // 获得当前得到焦点的View
      View v = getCurrentFocus();
      if (shouldHideKeyboard(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 点击空白处时，隐藏掉键盘
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    // Other events go to the window first and fall back to onTouchEvent when nothing consumes
    // them.
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  @Override public Context getContext() {
    // Returns null before onCreate has run.
    return activity;
  }

  @Override public Activity getRealActivity() {
    return ActivityHelper.getRealActivity(this);
  }

  @Override public Bundle getIntentExtras() {
    return getIntent().getExtras();
  }

  @Override public int getIntOrZero(String key) {
    return PreferenceHelper.getIntOrZero(this, key);
  }

  @Override public int getInt(String key, int defaultValue) {
    return PreferenceHelper.getInt(this, key, defaultValue);
  }

  @Override public double getDoubleOrZero(String key) {
    return PreferenceHelper.getDoubleOrZero(this, key);
  }

  @Override public double getDouble(String key, int defaultValue) {
    return PreferenceHelper.getDouble(this, key, defaultValue);
  }

  @Override public float getFloatValue(String key) {
    return PreferenceHelper.getFloatValue(this, key);
  }

  @Override public float getFloat(String key, int defaultValue) {
    return PreferenceHelper.getFloat(this, key, defaultValue);
  }

  @Override public void releaseHandler() {
    ThreadHelper.releaseHandler(this);
  }

  @Override public long getLongValue(String key, int defaultValue) {
    return PreferenceHelper.getLongValue(this, key, defaultValue);
  }

  @Override public Serializable getSerializable2(String key) {
    return PreferenceHelper.getSerializable2(this, key);
  }

  @Override public void runOnMainThread(Runnable action) {
    ThreadHelper.runOnMainThread(this, action);
  }

  @Override public boolean postOnUi(Runnable action) {
    return ThreadHelper.postOnUi(this, action);
  }

  @Override public Handler getHandler() {
    return ThreadHelper.getHandler(this);
  }

  @Override public boolean postDelayedOnUi(Runnable action, long delayed) {
    return ThreadHelper.postDelayedOnUi(this, action, delayed);
  }

  @Override public boolean postDelayed(Runnable action, long delayed) {
    return ThreadHelper.postDelayed(this, action, delayed);
  }

  @Override public boolean getBoolean(String key, boolean defaultValue) {
    return PreferenceHelper.getBoolean(this, key, defaultValue);
  }

  @Override public boolean containsKey(String key) {
    return PreferenceHelper.containsKey(this, key);
  }

  @Override public long getLongOrZero(String key) {
    return PreferenceHelper.getLongOrZero(this, key);
  }

  @Override public String getString(String key) {
    return PreferenceHelper.getString(this, key);
  }

  @Override public ArrayList getStringList(String key) {
    return PreferenceHelper.getStringList(this, key);
  }

  @Override public Parcelable getParcelable(String key) {
    return PreferenceHelper.getParcelable(this, key);
  }

  @Override public ArrayList getList(String key) {
    return PreferenceHelper.getList(this, key);
  }

  /**
   * 打开一个界面
   *
   * @param cls 目标界面
   */
  @Override public void openActivity(Class cls) {
    ActivityHelper.openActivity(this, cls);
  }
}
