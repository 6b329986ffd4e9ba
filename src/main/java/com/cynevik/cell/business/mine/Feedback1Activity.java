package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.publish.adapter.GridImageAdapter;
import com.cynevik.cell.entity.FeedBackResponseBean;
import com.cynevik.cell.entity.FeedbackRequestBean;
import com.cynevik.cell.entity.ReportRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.image.PictureImageEngine;
import app.cell.core.picture.PictureStyleConfig;
import app.common.util.DurationUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for either a feedback submission or a report, chosen by the "type" extra; "feedback"
 * selects feedback and any other value selects report.
 */
public class Feedback1Activity extends BaseActivity {

    private ConstraintLayout titleLayout;
    private TextView titleView;
    private RecyclerView recyclerView;
    private EditText contentEdit;
    private TextView wordsNumView;
    private TextView submitView;
    private GridImageAdapter imageAdapter;
    private FeedBackResponseBean feedbackResponse;
    private List<LocalMedia> selectedMedia;
    private LoadingPopupView loadingPopup;
    private int maxWords = 200;// 最大字数
    private int remainingWords;
    private String type;
    private String channelType;
    private String id;

    @Override
    public void initData() {
        // All four extras come from start(); type is compared with equals() below without a null
        // check, so this screen must be opened through start() with a non-null type.
        String json = getString("json");
        type = getString("type");
        channelType = getString("channel_type");
        id = getString("id");
        if (type.equals("feedback")) {
            titleBar.setTitle("意见反馈");
        } else {
            titleBar.setTitle("我要举报");
        }
        // The parsed entry supplies the title text here and, on submit, the reason key for
        // feedback or the reason value for a report.
        feedbackResponse = GsonUtil.fromJson(json, FeedBackResponseBean.class);
        // Must run before the TextWatcher is added, because contentEdit is only assigned inside
        // initView().
        initView();
        titleView.setText(feedbackResponse.getValue());
        setupImageList();
        // 设置TextWatcher来监听输入字数
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            private int selectionStart;

            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text after the change is kept here so afterTextChanged can tell whether the
                // limit was exceeded.
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only feedback requires content, so its submit button turns inactive again when
                // the text is cleared; a report stays submittable with empty text.
                if (type.equals("feedback")) {
                    if (s.length() == 0) {
                        submitView.setBackgroundResource(R.drawable.shape25dp2);
                        submitView.setClickable(false);
                    } else {
                        submitView.setBackgroundResource(R.drawable.shape25dp1);
                        submitView.setClickable(true);
                    }
                } else {
                    submitView.setBackgroundResource(R.drawable.shape25dp1);
                    submitView.setClickable(true);
                }
                remainingWords = maxWords - s.length();
                // This works out to s.length(), for example 37 characters gives "37/200"; the
                // "/200" suffix is hard-coded and must be kept in step with maxWords.
                wordsNumView.setText(maxWords - remainingWords + "/200");
                selectionStart = contentEdit.getSelectionStart();
                selectionEnd = contentEdit.getSelectionEnd();
                // Past the limit, the character just before the cursor is removed, for example
                // typing a 201st character drops that character and restores the cursor to where
                // it was.
                if (previousText.length() > maxWords) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Setting the text again fires this watcher a second time; at that point the
                    // length is within the limit, so the branch is skipped.
                    contentEdit.setText(s);
                    // 设置光标在最新插入文字的后面
                    contentEdit.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback1;
    }

    /**
     * Binds the views and sets the initial submit-button state and hint by type, matching the
     * rules in afterTextChanged.
     */
    private void initView() {
        titleLayout = findViewById(R.id.clTitle);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rv);
        contentEdit = findViewById(R.id.et);
        wordsNumView = findViewById(R.id.tvWordsNum);
        submitView = findViewById(R.id.tvSubmit);
        if (type.equals("feedback")) {
            submitView.setBackgroundResource(R.drawable.shape25dp2);
            submitView.setClickable(false);
        } else {
            submitView.setBackgroundResource(R.drawable.shape25dp1);
            submitView.setClickable(true);
        }
        if (type.equals("feedback")) {
            contentEdit.setHint("请留下您的宝贵意见…");
        } else {
            contentEdit.setHint("请填写举报理由（选填）");
        }
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only feedback is rejected here even though the button is enabled as
                // soon as the length is non-zero.
                if (type.equals("feedback") && StringUtils.isTrimmedEmpty(contentEdit.getText().toString())) {
                    ToastUtil.show("请留下您的宝贵意见…");
                    return;
                }
                // selectedMedia stays null until the picker returns, so in that case no upload
                // happens and the request carries an empty image string.
                if (selectedMedia == null) {
                    submit("");
                } else {
                    if (loadingPopup == null) {
                        loadingPopup = (LoadingPopupView) new com.lxj.xpopup.XPopup.Builder(activity)
                                .dismissOnBackPressed(Boolean.TRUE)
                                .isLightNavigationBar(true)
                                .asLoading(getString(R.string.uploading))
                                .show();
                    } else {
                        loadingPopup.show();
                    }
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : selectedMedia) {
                        // Content URIs cannot be read as file paths, so the copied path from
                        // getAndroidQToPath() is uploaded instead.
                        if (PictureMimeType.isContent(media.getPath())) {
                            paths.add(media.getAndroidQToPath());
                        } else {
                            paths.add(media.getPath());
                        }
                    }
                    BusinessUtils.uploadImages(activity, paths, loadingPopup, new BusinessUtils.UploadListCallback() {
                        @Override
                        public void onUploaded(ArrayList<String> paths, ArrayList<String> imageW, ArrayList<String> imageH) {
                            // The uploaded paths are joined into one string and sent as the image
                            // field of either request.
                            submit(DurationUtils.joinToString(paths));
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds and sends a feedback request or a report request; only on success is event 169 posted
     * and the screen closed, while a failure leaves the screen open with no message.
     */
    private void submit(String images) {
        if (type.equals("feedback")) {
            FeedbackRequestBean feedbackRequest = new FeedbackRequestBean();
            feedbackRequest.setReasonType(feedbackResponse.getKey() + "");
            feedbackRequest.setContext(contentEdit.getText().toString());
            feedbackRequest.setImage(images);
            loadingHelper.submitFeedback(feedbackRequest, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ToastUtil.show("意见反馈成功");
                    EventBusUtil.post(new EventMessageBean(169, ""));
                    finish();
                }

                @Override
                public void onFailure(HttpError httpError) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        } else {
            ReportRequestBean reportRequest = new ReportRequestBean();
            // For channel type "4", the id carries two parts; splitToList must yield at least two
            // entries, otherwise get(1) throws.
            if (channelType.equals("4")) {// id 中含有频道 id 和关联 id
                List<String> ids = DurationUtils.splitToList(id);
                reportRequest.setChannelId(ids.get(0));
                reportRequest.setRelatedId(ids.get(1));
            } else {
                reportRequest.setChannelId(id);
            }
            reportRequest.setChannelType(channelType);
            reportRequest.setContext(contentEdit.getText().toString());
            reportRequest.setImage(images);
            reportRequest.setReason(feedbackResponse.getValue());
            // Every report from this screen is sent with type "0".
            reportRequest.setType("0");
            loadingHelper.reportContent(reportRequest, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ToastUtil.show("举报成功");
                    EventBusUtil.post(new EventMessageBean(169, ""));
                    finish();
                }

                @Override
                public void onFailure(HttpError httpError) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        }
    }

    /**
     * Sets up a horizontal image strip with at most 3 images, plus picker and preview on click.
     */
    private void setupImageList() {
        // 2. 设置RecyclerView的布局管理器
        // 创建线性布局管理器：可以设置方向（垂直或水平），是否反转显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // 2.3 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        // 3. 首先创建一个图片适配器，
        //添加图片按钮被点击时的监听器
        GridImageAdapter.OnAddPicClickListener addImageListener = new GridImageAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureStyleConfig styleConfig = new PictureStyleConfig(activity, "WhiteStyle");
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(PictureImageEngine.getInstance())
                        .setPictureUIStyle(BaseActivity.createPictureSelectorStyle())
                        .setPictureStyle(createPictureParameterStyle())//动态自定义相册主题
                        .isWeChatStyle(true)
                        .isUseCustomCamera(false)//是否使用自定义相机
                        .setLanguage(0)//设置语言
                        .isPageStrategy(true)//分页模式
                        .setPictureStyle(styleConfig.getParameterStyle())//动态自定义相册主题
                        .setPictureCropStyle(styleConfig.getCropStyle())//动态自定义裁剪主题
                        .setPictureWindowAnimationStyle(styleConfig.getWindowAnimationStyle())//自定义相册启动退出动画
                        .setRecyclerAnimationMode(-1)//列表动画效果
                        .isWithVideoImage(false)//图片和视频是否可以同选
                        .isMaxSelectEnabledMask(true)//选择数到了最大阀值列表是否启用蒙层效果
                        .isAutomaticTitleRecyclerTop(true)//连续点击标题栏RecyclerView是否自动回到顶部
                        .maxSelectNum(3)//最大图片/视频/音频选择数
                        .minSelectNum(0)// 最小选择数
                        .maxVideoSelectNum(1)// 视频最大选择数
                        .minVideoSelectNum(0)//视频最小选择数
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                        .isOriginalImageControl(false)//是否显示原图控制按钮
                        .cameraFileName(System.currentTimeMillis() + ".jpg")
                        .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名
                        .renameCropFileName(System.currentTimeMillis() + ".jpg")// 重命名裁剪文件名
                        .selectionMode(2)//多选
                        .isSingleDirectReturn(false)// 单选模式下是否直接返回
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isCompress(true)
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(true)//同步true或异步false压缩
                        .withAspectRatio(1, 1)//裁剪宽高比
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .isEnableCrop(false)// 是否裁剪
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isOpenClickSound(false)// 是否开启点击声音
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(0)// 小于该大小(kb)的图片不压缩
                        .selectionData(imageAdapter.getData())
                        .forResult(188);//结果回调onActivityResult code
            }
        };

        // 2.2 创建RecyclerView的adapter
        imageAdapter = new GridImageAdapter(activity, addImageListener, 1);
        // Matches maxSelectNum(3) passed to the picker, so the strip and the picker enforce the
        // same limit.
        imageAdapter.setSelectMax(3);//可选择图片的数量
        // 2.4 适配器和RecyclerView绑定
        recyclerView.setAdapter(imageAdapter);

        //7. 设置列表项点击监听器
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            if (!selectList.isEmpty()) {
                // The position comes from the adapter's data, so it indexes selectList directly.
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {//判断文件类型，视频有视频预览界面、图片有图片预览界面、音频有音频视频界面
                    // getMimeType returns 2 for video and 3 for audio; every other value is
                    // previewed as an image.
                    case 2:
                        // 预览视频
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(activity)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置屏幕方向
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(PictureImageEngine.getInstance())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * Opens this screen; type "feedback" selects feedback mode, and channelType with id identify
     * the target of a report.
     */
    public static void start(Activity activity, String json, String type, String channelType, String id) {
        Intent i = new Intent(activity, Feedback1Activity.class);
        i.putExtra("json", json);
        i.putExtra("type", type);
        i.putExtra("channel_type", channelType);
        i.putExtra("id", id);
        activity.startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult() in the picker.
        if (requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setData(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
