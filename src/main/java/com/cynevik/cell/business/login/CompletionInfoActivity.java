/*
 * Collects an avatar, a nickname and a gender, then passes them as extras to
 * ChooseInterestActivity. Picking a picture opens the gallery, with the camera allowed, crops it
 * square and compresses it, then uploads it under a time-stamped key. Only a finished upload sets
 * avatarKey and shows the round preview. The next-step button checks the three inputs in a fixed
 * order and stops with a toast at the first one missing. An event bus message closes the screen.
 */
package com.cynevik.cell.business.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivityCompletionInfoBinding;
import com.cynevik.cell.event.EventMessageBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.image.PictureImageEngine;

import com.hjq.bar.OnTitleBarListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善资料, the first step after registering: avatar, nickname and gender. The avatar is uploaded
 * when picked; the next step (ChooseInterestActivity) saves all of it with the interests.
 */
@PageTrack
public class CompletionInfoActivity extends BaseMvvmActivity<LoginViewModel, ActivityCompletionInfoBinding> {

    /**
     * Empty until an upload succeeds, and the next-step check treats empty as no avatar. A failed
     * or cancelled upload therefore keeps the user on this screen with the "upload an avatar"
     * toast.
     */
    private String avatarKey = "";
    /**
     * "0" male, "1" female (as in the login request); null until chosen.
     */
    private String gender;
    /**
     * Created on the first upload and reused after that, so repeated picks show the same popup.
     * Back presses do not dismiss it while an upload runs.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_completion_info;
    }

    @Override
    public void initView() {
        ImmersionBar.with(self).titleBar(binding.titleBar).statusBarDarkFont(true, 0.2f).init();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        binding.headLayout.setOnClickListener(v -> pickAvatar());
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text. Typing one letter shows it,
                // and deleting that letter hides it again.
                binding.clearImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the text fires onTextChanged with length 0, which hides this icon again.
        binding.clearImageView.setOnClickListener(v -> binding.editText.setText(""));
        binding.maleLayout.setOnClickListener(v -> selectGender("0"));
        binding.femaleLayout.setOnClickListener(v -> selectGender("1"));
        // Checks run in the order avatar, then trimmed nickname, then gender. A nickname of only
        // spaces trims to empty and is rejected, and a valid nickname is sent in trimmed form.
        binding.nextStepTextView.setOnClickListener(v -> {
            String name = binding.editText.getText().toString().trim();
            if (StringUtils.isEmpty(avatarKey)) {
                ToastUtil.show("请上传头像");
                return;
            }
            if (StringUtils.isEmpty(name)) {
                ToastUtil.show("请输入昵称");
                return;
            }
            if (gender == null) {
                ToastUtil.show("请选择性别");
                return;
            }
            // The extras carry the upload key, not the local file path, together with the trimmed
            // name and "0" or "1" for gender.
            Intent intent = new Intent(self, ChooseInterestActivity.class);
            intent.putExtra("headPortrait", avatarKey);
            intent.putExtra("name", name);
            intent.putExtra("gender", gender);
            startActivity(intent);
        });
    }

    /**
     * The chosen layout, its icon and its label are marked selected; the drawables show the state.
     */
    private void selectGender(String gender) {
        this.gender = gender;
        // Any value other than "0" counts as female here, so the male and female views always end
        // up in opposite states. Choosing one side deselects the other.
        boolean male = gender.equals("0");
        binding.maleLayout.setSelected(male);
        binding.maleImageView.setSelected(male);
        binding.maleTextView.setSelected(male);
        binding.femaleLayout.setSelected(!male);
        binding.femaleImageView.setSelected(!male);
        binding.femaleTextView.setSelected(!male);
    }

    private void pickAvatar() {
        // Single selection with a 1:1 crop and compression at quality 80. Cancelling does nothing,
        // so avatarKey and the preview keep their earlier state.
        PictureSelector.create(self)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .setPictureUIStyle(BaseActivity.createPictureSelectorStyle())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .compressQuality(80)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result uploads nothing. With single selection only the first
                        // item is read, and its path comes from BusinessUtils.getMediaPath.
                        if (!result.isEmpty()) {
                            uploadAvatar(BusinessUtils.getMediaPath(result.get(0)));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadAvatar(String path) {
        // The popup is built lazily here rather than in initView, so a screen that never uploads
        // never creates it.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(self)
                    .dismissOnBackPressed(false)
                    .asLoading(getString(R.string.uploading));
        }
        loadingPopup.show();
        // The key uses the current time in milliseconds, so at time 1234 ms the key is
        // userTop_image/1234_android.jpg. Each pick uploads under a new name.
        String key = "userTop_image/" + System.currentTimeMillis() + "_android.jpg";
        // The callback is what finishes an upload: it records the key, loads the local file as a
        // circle into the preview and hides the upload hint. key is a local variable, so a later
        // pick cannot change which key this callback stores.
        BusinessUtils.uploadImage(self, key, path, loadingPopup, () -> {
            avatarKey = key;
            ImageLoader.loadUrlCircle(path, binding.imageView);
            binding.uploadTextView.setVisibility(View.GONE);
        });
    }

    /**
     * 163 is posted when the main screen opens: the login steps close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Any other event code is ignored.
        if (eventMessageBean.getCode() == 163) {
            finish();
        }
    }
}
