package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.login.MyInterestActivity;
import com.cynevik.cell.business.mine.fragments.SelectSexBottomSheetFragment;
import com.cynevik.cell.entity.UpdateUserInfoRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.bigkoo.pickerview.view.TimePickerView;

import app.storage.ActivityStack;
import app.annotation.PageTrack;
import app.event.EventBusUtil;
import app.business.BusinessUtils;
import app.common.util.LogUtils;
import app.common.util.PickerDialogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.image.PictureImageEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人资料
 */
@PageTrack
public class EditInfoActivity extends BaseActivity {
    /**
     * View fields are filled by initView, which initData calls before bindUserInfo and
     * initListener use them.
     */
    private TextView tvIntroduction;
    private ImageView iv;
    private ConstraintLayout clName;
    private TextView tvName;
    private ConstraintLayout clGender;
    private TextView tvGender;
    private ImageView ivGender;
    private ConstraintLayout cl;
    private TextView tvDate;
    private ConstraintLayout clPersonalSign;
    private ConstraintLayout clMyInterest;
    public LoadingPopupView loadingPopup;

    /**
     * Storage key of the most recent avatar upload; the upload callback reads this field rather
     * than its local key, so it always refers to the last upload started.
     */
    private String mUploadKey = "";

    /**
     * 生日弹框
     */
    private TimePickerView pvTime;

    /**
     * The picker is cached after the first call, so its initially selected date is read from the
     * user info only once; a birthday changed later does not move the starting selection.
     */
    private TimePickerView getTimePicker() {
        if (null != pvTime) {
            return pvTime;
        }
        //控制时间范围
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        UserInfoBean userInfoBean = BusinessUtils.getUserInfo();
        // The birthday is expected as "yyyy-MM-dd"; the month is shifted to Calendar's 0-based
        // field, for example "1995-07-20" becomes set(1995, 6, 20). Any other form throws here.
        if (!StringUtils.isTrimmedEmpty(userInfoBean.getBrithday())) {
            String birthday = userInfoBean.getBrithday();
            String[] data = birthday.split("-");
            selectedDate.set(Integer.parseInt(data[0]), Integer.parseInt(data[1]) - 1, Integer.parseInt(data[2]));
        }


        // Earliest selectable date is 1 January 1940; endCalendar is left at the current time, so
        // future dates cannot be picked.
        startCalendar.set(1940, 0, 1);


        //时间选择器
        pvTime = PickerDialogUtils.createTimePickerWithFields(activity, (ViewGroup) findViewById(android.R.id.content), startCalendar, endCalendar, selectedDate, true, true, true,
                false, false,
                false, new PickerDialogUtils.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date, View v) {
                        // Same pattern as the stored birthday, so the value sent, the value shown
                        // and the value parsed above all agree.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                        requestBean.setBrithday(dateFormat.format(date));
                        loadingHelper.updateUserInfo(requestBean, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // The date label is only updated once the server accepts the
                                // change; a failed request leaves the old text in place.
                                tvDate.setText(dateFormat.format(date));
                                // Event code 111 makes update() below fetch fresh user info and
                                // rebind this screen.
                                EventBusUtil.post(new EventMessageBean(111, ""));
                            }

                            @Override
                            public void onFailure(HttpError httpError) {

                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });

                    }
                });


        return pvTime;
    }


    private void bindUserInfo() {
        UserInfoBean userInfoBean = BusinessUtils.getUserInfo();
        loadAvatar(userInfoBean.getHeadPortrait());

        tvName.setText(userInfoBean.getNickname());

        // The labels are set opposite to the check name: "男" is shown when isFemale is true. The
        // gender update below sends "1" for female and "0" for male.
        if (BusinessUtils.isFemale(userInfoBean.getGender())) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }

        BusinessUtils.setGenderIcon(userInfoBean.getGender(), ivGender);

        tvIntroduction.setText(userInfoBean.getIntroduction());

        // An empty or blank birthday shows the "请选择" placeholder instead.
        if (StringUtils.isTrimmedEmpty(userInfoBean.getBrithday())) {
            tvDate.setText("请选择");

        } else {
            tvDate.setText(userInfoBean.getBrithday());
        }

    }

    private void loadAvatar(String key) {
        String url = BusinessUtils.toImageUrl(key);
        // The avatar is drawn with a 2-unit white border.
        ImageLoader.loadColorBorderImage(activity, url, iv, 2, ContextCompat.getColor(activity, R.color.white));
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditInfoActivity.class));
    }


    private void initListener() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 188 must match the requestCode check in onActivityResult.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .isWeChatStyle(true)
                        .setPictureUIStyle(BaseActivity.createPictureSelectorStyle())
                        .setPictureStyle(createPictureParameterStyle())
                        .isUseCustomCamera(false)
                        .setLanguage(0)
                        .isPageStrategy(true)
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle
                                .ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .setRecyclerAnimationMode(-1)
                        .isWithVideoImage(false)
                        .isMaxSelectEnabledMask(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .maxVideoSelectNum(1)
                        .minVideoSelectNum(0)// 视频最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(-1)//屏幕旋转方向
                        .isOriginalImageControl(false)
                        .cameraFileName(System.currentTimeMillis() + ".jpg")
                        .renameCompressFile(System.currentTimeMillis() + ".jpg")
                        .renameCropFileName(System.currentTimeMillis() + ".jpg")
                        .selectionMode(2)
                        .isSingleDirectReturn(false)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .synOrAsy(true) //同步true或异步false 压缩
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isOpenClickSound(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(0)
                        .forResult(188);

            }
        });

        clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeNameActivity.start(activity);
            }
        });

        clGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SelectSexBottomSheetFragment fragment = new SelectSexBottomSheetFragment();
                fragment.show(getSupportFragmentManager(), SelectSexBottomSheetFragment.class.getSimpleName());
                fragment.setOnSexSelectedListener(new SelectSexBottomSheetFragment.SexSelectListener() {
                    @Override
                    public void onSexSelected(int viewId) {
                        switch (viewId) {
                            case R.id.tvFemale: {
                                // The label changes at once, before the server replies, so a
                                // failed request leaves the screen showing a value that was not
                                // saved.
                                tvGender.setText(R.string.female);
                                fragment.getDialog().dismiss();
                                UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                                //1:女
                                requestBean.setGender("1");
                                loadingHelper.updateUserInfo(requestBean, new BaseNetCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        ToastUtil.show(getString(R.string.update_success));
                                        EventBusUtil.post(new EventMessageBean(111, ""));
                                    }

                                    @Override
                                    public void onFailure(HttpError httpError) {

                                    }

                                    @Override
                                    public void onEmptyData() {

                                    }
                                });
                                break;
                            }
                            case R.id.tvMale: {
                                tvGender.setText(R.string.male);
                                fragment.getDialog().dismiss();
                                UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                                //0:男
                                requestBean.setGender("0");
                                loadingHelper.updateUserInfo(requestBean, new BaseNetCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        ToastUtil.show(getString(R.string.update_success));
                                        EventBusUtil.post(new EventMessageBean(111, ""));
                                    }

                                    @Override
                                    public void onFailure(HttpError httpError) {

                                    }

                                    @Override
                                    public void onEmptyData() {

                                    }
                                });
                                break;
                            }
                        }
                    }
                });


            }
        });

        clPersonalSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalSignActivity.launch(activity);
            }
        });

        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show() is called on the cached picker returned by getTimePicker.
                getTimePicker().show();
            }
        });

        clMyInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyInterestActivity.start(activity);
            }
        });
    }

    private void initView() {
        tvIntroduction = findViewById(R.id.tvIntroduction);
        iv = findViewById(R.id.iv);
        clName = findViewById(R.id.clName);
        tvName = findViewById(R.id.tvName);
        clGender = findViewById(R.id.clGender);
        tvGender = findViewById(R.id.tvGender);
        ivGender = findViewById(R.id.ivGender);
        cl = findViewById(R.id.cl);
        tvDate = findViewById(R.id.tvDate);
        clPersonalSign = findViewById(R.id.clPersonalSign);
        clMyInterest = findViewById(R.id.clMyInterest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initData() {
        initView();
        bindUserInfo();
        // Only logs how many activities are on the stack; nothing else in this screen depends on
        // it.
        SimpleArrayMap activityMap
                = ActivityStack.getInstance().activities;
        if (activityMap.size() == 0) {
            LogUtils.logDebug(EditInfoActivity.class.getSimpleName(), "无activity");
        } else {
            LogUtils.logDebug(EditInfoActivity.class.getSimpleName(), "有activity,size=" + activityMap.size());
        }
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may return no items, since isReturnEmpty is on; the size check skips the
        // upload in that case.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);


                String path;
                // When the image is both compressed and cropped, the compressed file is used.
                // Otherwise the Android Q copy is preferred when it exists, and the original path
                // is used when it does not.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    if (media.isCompressed() && media.isCut()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getAndroidQToPath();
                    }
                } else {
                    if (media.isCompressed() && media.isCut()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                }

                // The loading popup is built once and shown again on later uploads; the same
                // instance is passed to uploadImage.
                if (null == loadingPopup) {
                    loadingPopup = (LoadingPopupView) new com.lxj.xpopup.XPopup.Builder(activity)
                            .dismissOnBackPressed(true)
                            .isLightNavigationBar(true)
                            .asLoading(getString(R.string.uploading))
                            .show();
                } else {
                    loadingPopup.show();
                }

                // The millisecond timestamp gives each upload a distinct key, for example
                // "userTop_image/1700000000000_android.jpg".
                String key = "userTop_image/" + System.currentTimeMillis() + "_android.jpg";
                mUploadKey = key;
                BusinessUtils.uploadImage(activity, key, path, loadingPopup, new BusinessUtils.UploadSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                        // Only the storage key is saved as the head portrait; loadAvatar turns it
                        // back into a URL through toImageUrl.
                        requestBean.setHeadPortrait(mUploadKey);
                        loadingHelper.updateUserInfo(requestBean, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                EventBusUtil.post(new EventMessageBean(111, ""));
                            }

                            @Override
                            public void onFailure(HttpError httpError) {

                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread because it rebinds views; code 111 is posted by every successful
     * profile update on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean bean) {
        if (bean.getCode() == 111) {
            BusinessUtils.fetchUserInfo(new BusinessUtils.UserInfoCallback() {
                @Override
                public void onUserInfo(UserInfoBean userInfoBean) {
                    // The new user info passed to this callback is not used directly; bindUserInfo
                    // reads the stored user info again through BusinessUtils.getUserInfo.
                    bindUserInfo();
                }
            });
        }
    }
}
