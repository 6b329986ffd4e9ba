package com.cynevik.cell.business.order;

import android.content.Context;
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
import com.cynevik.cell.entity.ApplyRefundRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.business.BusinessUtils;
import app.common.util.DurationUtils;
import app.common.util.ToastUtil;
import app.event.EventBusUtil;
import app.image.PictureImageEngine;
import app.cell.core.picture.PictureStyleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund application screen: pick a reason, type a comment of up to 30 characters, optionally
 * attach up to 3 images, then confirm to submit.
 */
public class ApplicationDrawBackActivity extends BaseActivity {
    private ConstraintLayout titleLayout;
    private EditText contentEdit;
    private TextView wordsNumView, titleView, submitView;
    private RecyclerView pictureRecycler;
    /**
     * The limit of 30 is also hard-coded in the "/30" counter text in afterTextChanged, so both
     * must change together.
     */
    private int maxWords = 30;
    private int remainingWords;
    private GridImageAdapter imageAdapter;
    private String orderType, tradeNo, reasonCode;
    private List<LocalMedia> selectedMedia;
    private LoadingPopupView loadingPopup;

    /**
     * Both extras are read back in initData under the same keys, "orderType" and "tradeNo".
     */
    public static void launch(Context context, String orderType, String tradeNo) {
        Intent intent = new Intent(context, ApplicationDrawBackActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("tradeNo", tradeNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_draw_back;
    }

    @Override
    public void initData() {
        orderType = getString("orderType");
        tradeNo = getString("tradeNo");
        initView();
        initPictureList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied whatever the resultCode is; the picker is opened with
        // isReturnEmpty(true), so an empty selection replaces the previous list.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setData(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        titleLayout = findViewById(R.id.clTitle);
        titleView = findViewById(R.id.tvTitle);
        contentEdit = findViewById(R.id.et);
        wordsNumView = findViewById(R.id.tvWordsNum);
        pictureRecycler = findViewById(R.id.rv);
        submitView = findViewById(R.id.tvSubmit);
        submitView.setBackgroundResource(R.drawable.shape25dp2);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawBackReasonFragment bottomSheetFragment = new DrawBackReasonFragment();
                bottomSheetFragment.show(getSupportFragmentManager(), DrawBackReasonFragment.class.getSimpleName());
                bottomSheetFragment.setOnReasonSelectListener(new DrawBackReasonFragment.OnReasonSelectListener() {
                    @Override
                    public void onReasonSelected(String code, String text) {
                        // The sheet is dismissed before its state is copied, so reasonCode is only
                        // set by an actual choice in the list.
                        bottomSheetFragment.getDialog().dismiss();
                        ApplicationDrawBackActivity.this.reasonCode = code;
                        titleView.setText(text);
                        // The switch from shape25dp2 to shape25dp1 only changes the look of the
                        // submit button; the click check below still relies on the title text.
                        submitView.setBackgroundResource(R.drawable.shape25dp1);
                    }
                });
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason counts as chosen only once titleView no longer shows the placeholder
                // "退款原因". If that placeholder text in the layout changes, this check must change
                // with it.
                if (titleView.getText().toString().equals("退款原因")) {
                    ToastUtil.show("请选择退款原因");
                    return;
                }
                // Nothing picked yet means there are no images to upload, so the request is sent
                // with an empty pictures string. A list that came back empty from the picker is
                // not null and still goes through the upload path.
                if (selectedMedia == null) {
                    showRefundConfirm("");
                    return;
                }
                // The loading popup is built once and reused, so a second submit shows the same
                // instance.
                if (loadingPopup == null) {
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(ApplicationDrawBackActivity.this.activity).
                            dismissOnBackPressed(Boolean.TRUE).isLightNavigationBar(true).asLoading(getString(R.string.uploading)).show();
                } else {
                    loadingPopup.show();
                }
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    // Content URIs cannot be uploaded as a path, so the copied file path from
                    // getAndroidQToPath is used for them instead.
                    if (PictureMimeType.isContent(media.getPath())) {
                        paths.add(media.getAndroidQToPath());
                    } else {
                        paths.add(media.getPath());
                    }
                }
                BusinessUtils.uploadImages(ApplicationDrawBackActivity.this.activity, paths, loadingPopup, new BusinessUtils.UploadListCallback() {
                    @Override
                    public void onUploaded(ArrayList<String> objectKeys, ArrayList<String> imageWidth, ArrayList<String> imageHeight) {
                        // Only the object keys are sent; the width and height lists are ignored.
                        // The keys are joined into the single string the request expects.
                        showRefundConfirm(DurationUtils.join(objectKeys));
                    }
                });

            }
        });
    }

    /**
     * pictures is "" when nothing was attached, or the joined object keys. The request is sent
     * only after the user taps "确认" in the dialog.
     */
    private void showRefundConfirm(String pictures) {
        new XPopup.Builder(activity).
                asConfirm("温馨提示", "是否确认退款？", "再想想", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ApplyRefundRequestBean requestBean = new ApplyRefundRequestBean();
                        // The comment is trimmed, so input made only of whitespace is sent as an
                        // empty comment.
                        requestBean.setComment(contentEdit.getText().toString().trim());
                        requestBean.setOrderType(orderType);
                        requestBean.setPictures(pictures);
                        requestBean.setReasonCode(reasonCode);
                        requestBean.setTradeNo(tradeNo);
                        loadingHelper.applyRefund(requestBean, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void object) {
                                ToastUtil.show("退款申请已提交，等待受理");
                                // Event code 173 tells other screens that a refund was submitted.
                                // The screen closes only on success; on failure it stays open so
                                // the user can retry.
                                EventBusUtil.post(new EventMessageBean(173, ""));
                                finish();
                            }

                            @Override
                            public void onEmptyData() {

                            }

                            @Override
                            public void onFailure(HttpError httpError) {
                                // Only a toast is shown on failure. The loading popup is not
                                // touched here.
                                ToastUtil.show(httpError.description);
                            }
                        });
                    }
                }, null, false, R.layout.unbind_popup).show();
    }

    private void initPictureList() {
        pictureRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Images are laid out in one horizontal row. The adapter and the picker both cap the count
        // at 3 (setSelectMax and maxSelectNum), so change them together.
        imageAdapter = new GridImageAdapter(activity, onAddPicClickListener, 1);
        imageAdapter.setSelectMax(3);
        pictureRecycler.setAdapter(imageAdapter);
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence charSequence;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.charSequence = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows maxWords - remainingWords, which is just s.length(); for
                // example 12 typed characters give "12/30".
                remainingWords = maxWords - s.length();
                wordsNumView.setText(maxWords - remainingWords + "/30");

                selectionStart = contentEdit.getSelectionStart();
                selectionEnd = contentEdit.getSelectionEnd();
                // 超过字数上限时删除刚输入的字符
                if (charSequence.length() > maxWords) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // The cursor position is saved before setText, because setText moves the
                    // cursor to the start.
                    contentEdit.setText(s);
                    contentEdit.setSelection(tempSelection);
                }
            }


        });
        imageAdapter.setOnItemClickListener(new com.luck.picture.lib.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onPictureClick(view, position);
            }
        });
    }

    private void onPictureClick(View v, int position) {
        List<LocalMedia> selectList = imageAdapter.getData();
        // This guards against an empty list; position is taken to be a valid index into the
        // adapter's data.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getMimeType();
            int mediaType = PictureMimeType.getMimeType(pictureType);
            switch (mediaType) {
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ?
                            media.getPath() : media.getAndroidQToPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(activity).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(PictureImageEngine.getInstance())
                            .openExternalPreview(position, selectList);
                    break;
            }
        }
    }

    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Several options below are set twice. Because later builder calls override earlier
            // ones, the second setPictureStyle and isEnableCrop(false) are the values that take
            // effect, so cropping is off.
            PictureStyleConfig styleConfig = new PictureStyleConfig(activity, "WhiteStyle");
            PictureSelector
                    .create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureImageEngine.getInstance())
                    .setPictureUIStyle(BaseActivity.createPictureSelectorStyle())
                    .setPictureStyle(createPictureParameterStyle())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)

                    .setLanguage(0)
                    .isPageStrategy(true)
                    .setPictureStyle(styleConfig.getPictureParameterStyle())
                    .setPictureCropStyle(styleConfig.getCropParameterStyle())
                    .setPictureWindowAnimationStyle(styleConfig.getWindowAnimationStyle())
                    .setRecyclerAnimationMode(-1)

                    .isWithVideoImage(false)
                    .isMaxSelectEnabledMask(true)
                    .isAutomaticTitleRecyclerTop(true)
                    .maxSelectNum(3)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .minVideoSelectNum(0)
                    .imageSpanCount(4)
                    .isReturnEmpty(true)
                    .setRequestedOrientation(-1)
                    .isOriginalImageControl(false)
                    .cameraFileName(System.currentTimeMillis() + ".jpg")
                    .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名
                    .renameCropFileName(System.currentTimeMillis() + ".jpg")//重命名裁剪文件名
                    .selectionMode(2)
                    .isSingleDirectReturn(false)//单选模式下是否直接返回
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(true)// 裁剪
                    .withAspectRatio(1, 1)//裁剪比例
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)// 同步true or 异步false 压缩
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .isEnableCrop(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(0)// 小于多少kb的图片不压缩
                    .selectionData(imageAdapter.getData())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

}
