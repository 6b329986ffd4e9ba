/*
 * Collects a real name, an ID number and photos of the ID card's front and back, then submits them
 * for identity verification. Text watchers and the photo picker result store each value in a field
 * and call updateSubmitState, which restyles the submit button. Both photo slots open the same
 * picker with request code 188, so pickTarget records which slot started it. On submit the trimmed
 * ID length is checked, the two photos are uploaded behind a loading popup, and the returned
 * object keys go into an AuthRequestBean. On success the activity posts event 171 and finishes.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.AuthRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.business.BusinessUtils;
import app.image.PictureImageEngine;
import app.event.EventBusUtil;
import app.common.util.ToastUtil;
import app.common.util.DateUtils2;
import app.image.ImageLoader;
import app.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证页面
 */
public class RealNameAuthActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText idNumberEdit;
    private ImageView idFrontImage;
    private ImageView idBackImage;
    private TextView submitView;

    /**
     * Camera icons overlaid on the two photo slots; each one is hidden once a photo for its slot
     * has been picked.
     */
    private ImageView cameraFrontImage;
    private ImageView cameraBackImage;

    /**
     * Latest raw text of the two inputs, copied in afterTextChanged; these untrimmed values are
     * what the request sends.
     */
    private String userName;
    private String idNumber;

    /**
     * Local paths of the picked front and back photos; each stays null until a pick for that slot
     * returns at least one item.
     */
    private String frontImagePath;
    private String backImagePath;

    // 当前是哪张图片
    private int pickTarget;

    /**
     * Runs after every text change and every picked photo. All four values must be non-blank after
     * trimming, so a name of only spaces keeps the shape25dp2, non-clickable style.
     */
    private void updateSubmitState() {
        if (!StringUtils.isTrimmedEmpty(userName) && !StringUtils.isTrimmedEmpty(idNumber)
                && !StringUtils.isTrimmedEmpty(frontImagePath) && !StringUtils.isTrimmedEmpty(backImagePath)) {
            submitView.setClickable(true);
            submitView.setBackgroundResource(R.drawable.shape25dp1);
        } else {
            submitView.setClickable(false);
            submitView.setBackgroundResource(R.drawable.shape25dp2);
        }
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RealNameAuthActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }


    private void initView() {
        nameEdit = findViewById(R.id.etName);
        idNumberEdit = findViewById(R.id.etIdNumber);
        idFrontImage = findViewById(R.id.ivIdFront);
        idBackImage = findViewById(R.id.ivIdBack);
        submitView = findViewById(R.id.tvSubmit);
        cameraFrontImage = findViewById(R.id.ivCameraFront);
        cameraBackImage = findViewById(R.id.ivCameraBack);
        // Starts in the disabled style because all four values are still null.
        submitView.setBackgroundResource(R.drawable.shape25dp2);
        submitView.setClickable(false);

        // Only afterTextChanged does work; it stores the whole text, so a paste or deletion
        // updates the field in one step.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userName = editable.toString();
                updateSubmitState();
            }
        });

        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idNumber = editable.toString();
                updateSubmitState();
            }
        });

        // Front and back use the same request code 188, so pickTarget (1 here, 2 for the back) is
        // what onActivityResult uses to tell them apart.
        idFrontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 挑一张图片
                pickTarget = 1;
                // Opens an image-only gallery with a camera entry, at most one pick, compression
                // at quality 80 and no cropping; the file names come from the click time.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .isWeChatStyle(true)
                        .setPictureUIStyle(createPictureSelectorStyle())
                        .setPictureStyle(createPictureParameterStyle())
                        .isUseCustomCamera(false)
                        .setLanguage(0)
                        .isPageStrategy(true)
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .setRecyclerAnimationMode(-1)
                        .isWithVideoImage(false)
                        .isMaxSelectEnabledMask(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .maxVideoSelectNum(1)
                        .minVideoSelectNum(0)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)
                        .setRequestedOrientation(-1)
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
                        .isEnableCrop(false)

                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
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

        // Same picker setup as the front slot; only pickTarget differs.
        idBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 挑一张图片
                pickTarget = 2;
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .isWeChatStyle(true)
                        .setPictureUIStyle(createPictureSelectorStyle())
                        .setPictureStyle(createPictureParameterStyle())
                        .isUseCustomCamera(false)
                        .setLanguage(0)
                        .isPageStrategy(true)
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                        .setRecyclerAnimationMode(-1)
                        .isWithVideoImage(false)
                        .isMaxSelectEnabledMask(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .maxVideoSelectNum(1)
                        .minVideoSelectNum(0)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)
                        .setRequestedOrientation(-1)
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
                        .isEnableCrop(false)

                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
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

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only 15 or 18 characters after trimming, without checking which
                // characters they are. For example, 18 characters plus a trailing space passes,
                // while 16 characters shows a toast and uploads nothing.
                if (idNumberEdit.getText().toString().trim().length() != 15 && idNumberEdit.getText().toString().trim().length() != 18) {
                    ToastUtil.show("请检查身份证号");
                    return;
                }
                // 先上传身份证正反面图片
                List<String> list = new ArrayList<>();
                // Front is added first, then back, so the upload receives them in that order.
                list.add(frontImagePath);
                list.add(backImagePath);
                // The popup is built on the first submit and reused by later ones. It is handed to
                // the upload helper and can be dismissed with Back.
                if (loadingPopup == null) {
                    loadingPopup = (LoadingPopupView) new com.lxj.xpopup.XPopup.Builder(activity)
                            .dismissOnBackPressed(Boolean.TRUE)
                            .isLightNavigationBar(true)
                            .asLoading(getString(R.string.uploading)).show();
                } else {
                    loadingPopup.show();
                }
                BusinessUtils.uploadImages(activity, list, loadingPopup, new BusinessUtils.UploadListCallback() {
                    @Override
                    public void onUploaded(ArrayList<String> objectKeys, ArrayList<String> imageWidth, ArrayList<String> imageHeight) {
                        // Runs only once the upload reports its keys. Name and number come from
                        // the fields as typed, not from the trimmed text checked above.
                        AuthRequestBean authRequestBean = new AuthRequestBean();
                        authRequestBean.setUserName(userName);
                        authRequestBean.setIdNumber(idNumber);
                        // The object keys of both photos are combined into one string by
                        // DateUtils2.listToString.
                        authRequestBean.setCertificatesUrl(DateUtils2.listToString(objectKeys));
                        loadingHelper.authenticate(authRequestBean, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                ToastUtil.show("提交成功，请等待审核");
                                // Posts event code 171 for subscribers elsewhere, then closes the
                                // page, so a successful submit cannot be repeated from here.
                                EventBusUtil.post(new EventMessageBean(171, ""));
                                RealNameAuthActivity.this.finish();
                            }

                            @Override
                            public void onEmptyData() {

                            }

                            @Override
                            public void onFailure(HttpError httpError) {

                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * Created in the submit handler; it stays null until the first submit.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 188 is handled here; resultCode is not checked.
        if (requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection returns early and keeps any photo picked earlier for that slot.
            if (selectList.size() == 0) {
                return;
            }
            // A pickTarget of 1 fills the front slot; any other value, including the initial 0,
            // fills the back slot. Only the first selected item is read, matching maxSelectNum(1).
            if (pickTarget == 1) {
                frontImagePath = BusinessUtils.getMediaPath(selectList.get(0));
                // Shows the picked file with a corner radius of 4 and hides the camera icon before
                // rechecking the submit state.
                ImageLoader.loadUrlRounded(activity, frontImagePath, idFrontImage, 4);
                cameraFrontImage.setVisibility(View.GONE);
                updateSubmitState();
            } else {
                backImagePath = BusinessUtils.getMediaPath(selectList.get(0));
                ImageLoader.loadUrlRounded(activity, backImagePath, idBackImage, 4);
                cameraBackImage.setVisibility(View.GONE);
                updateSubmitState();
            }
        }
    }
}
