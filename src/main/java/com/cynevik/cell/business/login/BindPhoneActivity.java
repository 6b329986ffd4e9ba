/*
 * Binds a phone number to a pending login. The user enters an 11-character phone number and asks
 * for a code through the view model, then enters a 4-character code and agrees to the terms. On
 * submit, the page reads a saved login request from MMKV, saves its head-portrait image to a local
 * file, uploads that file to object storage, and sends the login with the uploaded object key. The
 * loginRequest and objectKey fields carry this state from the click handler, through the upload
 * callback, to viewModel.login. A login result stores the token, fetches user info, sets the push
 * alias and then opens either the main page or the completion page.
 */
package com.cynevik.cell.business.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivityBindPhoneBinding;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.business.BusinessUtils;
import app.business.OssUploadConfig;
import app.network.api.ApiClient;
import app.core.text.AgreementSpan;
import app.common.util.AppContext;
import app.common.util.AppInfo;
import app.common.util.ImageSaver;
import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import com.hjq.bar.OnTitleBarListener;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class BindPhoneActivity extends BaseMvvmActivity<LoginViewModel, ActivityBindPhoneBinding> {
    /**
     * Parsed in the submit handler from the JSON stored under PrefKeys.LOGIN_REQUEST and filled
     * with the phone and code. It gets the uploaded object key as its head portrait only after the
     * upload succeeds.
     */
    private LoginRequestBean loginRequest;
    /**
     * Set in uploadAvatar before the upload starts and read back in the upload's success callback.
     */
    private String objectKey;
    /**
     * A new countdown is created for every send-code result whose code is "200". onDestroy cancels
     * the latest one so it no longer touches the views.
     */
    private CountDownTimer timer;


    /**
     * Called once from initView. It wires the title bar, the send-code and submit buttons, and the
     * observers that react to the send-code and login results.
     */
    private void initListener(){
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
        // 获取验证码
        binding.getCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneEditText.getText().toString();
                if (StringUtils.isTrimmedEmpty(phone)){
                    ToastUtil.show(getString(R.string.input_phone));
                    return;
                }
                // Only the length is checked, so any 11 characters are sent as the mobile value.
                if (phone.length()!=11){
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("mobile",phone);
                // The reply comes back through viewModel.codeResult, and its observer below starts
                // the resend countdown.
                viewModel.sendCode(map);
            }
        });
        // 注册登录
        binding.enterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneEditText.getText().toString().trim();
                String code = binding.codeEditText.getText().toString().trim();
                if (StringUtils.isTrimmedEmpty(phone)){
                    ToastUtil.show(getString(R.string.input_phone));
                    return;
                }
                if (phone.length()!=11){
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isTrimmedEmpty(code)){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The code is trimmed first, so " 1234 " passes, while "123" or "12345" are
                // rejected.
                if (code.length()!=4){
                    ToastUtil.show("请输入正确的验证码");
                    return;
                }
                // The agreement box must be ticked before any saving, uploading or network call
                // begins.
                if (!binding.checkBox.isChecked()){
                    ToastUtil.show("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // The earlier stored login request supplies the remaining login fields and the
                // image source for the avatar. An empty string is the default when nothing was
                // stored.
                String login_request = MMKV.defaultMMKV().getString(PrefKeys.LOGIN_REQUEST, "");
                loginRequest = GsonUtil.fromJson(login_request,LoginRequestBean.class);
                loginRequest.setMobile(phone);
                loginRequest.setCode(code);
                // 保存图片
                ImageSaver.saveImage(self,loginRequest.getHeadPortrait(), new ImageSaver.SaveCallback() {
                    @Override
                    public void onSaved(String localPath, Uri imageUri) {
                        uploadAvatar(localPath,imageUri);
                    }
                });
            }
        });
        viewModel.codeResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean baseBean) {
                // Only code "200" starts a 60-second countdown that ticks every 1000 ms. The
                // server message is shown as a toast for every result, success or not.
                if (baseBean.getCode().equals("200")){
                    timer = new CountDownTimer(60*1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the remainder, so 45,300 ms left shows "45s".
                            // The button stays grey and unclickable while the countdown runs.
                            binding.getCodeTextView.setText(millisUntilFinished/1000 + "s");
                            binding.getCodeTextView.setTextColor(ContextCompat.getColor(self, R.color.color_9A9A9A));
                            binding.getCodeTextView.setClickable(false);
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the button is clickable again, gets its
                            // normal colour back and shows the resend label.
                            binding.getCodeTextView.setTextColor(ContextCompat.getColor(self, R.color.col_22252e));
                            binding.getCodeTextView.setClickable(true);
                            binding.getCodeTextView.setText("重新发送");
                        }
                    };
                    timer.start();
                }
                ToastUtil.show(baseBean.getMsg());
            }
        });
        viewModel.loginInfo.observe(this, new Observer<LoginInfo>() {
            @Override
            public void onChanged(LoginInfo loginInfo) {
                KeyboardUtil.hideKeyboard(self,binding.phoneEditText);
                // The token is stored before the user-info request is made.
                MMKV.defaultMMKV().putString(PrefKeys.TOKEN,loginInfo.getToken());
                ApiClient userApi = new ApiClient();
                userApi.getUserInfo(new BaseNetCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        // The id parsed as an int is the push-alias sequence and getId is the
                        // alias. A non-numeric id throws NumberFormatException here.
                        JPushInterface.setAlias(self,Integer.parseInt(data.getIcellId()),data.getId());
                        // Users whose information is complete get the flag stored and go to the
                        // main page; everyone else goes to CompletionInfoActivity. This page is
                        // not finished in either branch.
                        if (data.isCompletionInformation()) {
                            MMKV.defaultMMKV().putBoolean(PrefKeys.COMPLETION_INFORMATION, true);
                            MainActivity.start(self);
                        }else {
                            startActivity(new Intent(self, CompletionInfoActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(HttpError error) {
                        ToastUtil.show(error.description);
                        // A failed user-info request shows the error and calls
                        // BusinessUtils.saveToken with an empty string.
                        BusinessUtils.saveToken("");
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });
    }

    /**
     * Logs both byte counts, then on the UI thread formats the percentage with at most two
     * fraction digits. For example, 1,000 of 3,000 bytes formats as "33.33".
     */
    private void onUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Logger.e( "currentSize = " + currentSize + "totalSize = " + totalSize);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                numberFormat.format((float) currentSize / (float) totalSize * 100);
            }
        });
    }

    /**
     * 用户协议和隐私政策
     */
    private void setupProtocolText() {
        // The agreement line is the read-and-agree text followed by two clickable titles joined by
        // a connector. Each title is an AgreementSpan whose Bundle carries spanType "from_login"
        // and a spanJson that names the document.
        binding.protocolTextView.setText(R.string.i_have_read_and_agree);

        SpannableString protocolSpannable = new SpannableString("《" + AppInfo.getAppName() + "用户协议》");
        Bundle bundle = new Bundle();
        bundle.putString("spanType", "from_login");
        bundle.putString("spanJson", "user_protocol");
        AgreementSpan protocolClickableSpan = new AgreementSpan(self, bundle);
        // The span covers the whole bracketed title, from 0 to its length, so tapping any
        // character of it opens the document.
        protocolSpannable.setSpan(protocolClickableSpan, 0, protocolSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.protocolTextView.append(protocolSpannable);

        binding.protocolTextView.append("和");

        SpannableString privacySpannable = new SpannableString("《隐私协议》");
        Bundle bundle1 = new Bundle();
        bundle1.putString("spanType", "from_login");
        bundle1.putString("spanJson", "privacy_protocol");
        AgreementSpan privacyClickableSpan = new AgreementSpan(self, bundle1);
        privacySpannable.setSpan(privacyClickableSpan, 0, privacySpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.protocolTextView.append(privacySpannable);

        // The transparent highlight removes the tap highlight colour. LinkMovementMethod is what
        // lets the clickable spans receive taps.
        binding.protocolTextView.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.transparent));
        binding.protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uploads the saved avatar file. On success it sends the login with the new object key; on
     * failure it logs and shows a toast, and no login is sent.
     */
    private void uploadAvatar(String localPath, Uri localUri){
        String objectKeyPrefix = "userTop_image";
        // The millisecond timestamp varies the key, e.g. 123456789 gives
        // "userTop_image/123456789_android.jpg".
        objectKey = objectKeyPrefix + "/" + System.currentTimeMillis() + "_android.jpg";
        OssUploadConfig ossUploadConfig = new OssUploadConfig.OssUploadConfigBuilder(self)
                .withAccessKeyId("YOUR_ACCESS_KEY_ID")
                .withAccessKeySecret("YOUR_ACCESS_KEY_SECRET")
                .withBucketName(System.getProperty("cell.oss.bucket", "YOUR_BUCKET_NAME"))
                .withEndPoint(System.getProperty("cell.oss.endpoint", "https://oss-accelerate.aliyuncs.com/"))
                .withLocalFilePath(localPath)
                .withObjectKey(objectKey)
                .build();
        // The key pair from the config is handed to the storage client as plain-text credentials.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossUploadConfig.getAccessKeyId(), ossUploadConfig.getAccessKeySecret());
        OSS oss = new OSSClient(getApplicationContext(), ossUploadConfig.getEndPoint(), credentialProvider);
        PutObjectRequest put;
        // On API level 29 (Q) and above, the request uses the content Uri from ImageSaver; older
        // versions upload from the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put = new PutObjectRequest(ossUploadConfig.getBucketName(), ossUploadConfig.getObjectKey(), localUri);
        }else {
            put = new PutObjectRequest(ossUploadConfig.getBucketName(), ossUploadConfig.getObjectKey(), ossUploadConfig.getLocalFilePath());
        }
        put.setProgressCallback((new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                onUploadProgress(request,currentSize,totalSize);
            }
        }));
        // The completion callback decides what happens next: success leads to login, failure leads
        // to a toast.
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.e( "PutObjectUploadSuccess");
                Logger.e( "ETag" + result.getETag());
                Logger.e( "RequestId" + result.getRequestId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Switched to the UI thread before login. The head portrait becomes the
                        // object key, and the login result arrives through the loginInfo observer.
                        loginRequest.setHeadPortrait(objectKey);
                        viewModel.login(loginRequest);
                    }
                });
            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each one is logged only when present.
                if (clientException != null)
                { Logger.e( clientException.getMessage());
                }
                if (serviceException != null)
                {
                    Logger.e( "ErrorCode" + serviceException.getErrorCode());
                    Logger.e( "RequestId" + serviceException.getRequestId());
                    Logger.e( "HostId" + serviceException.getHostId());
                    Logger.e( "RawMessage" + serviceException.getRawMessage());
                }
                // The failure toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.upload_fail));
                    }
                });
            }
        });

        // Blocks the calling thread until the upload task and its callback have finished.
        task.waitUntilFinished();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        // The title bar is placed below the status bar, and the status bar is set to dark icons.
        // Then the agreement text is built and the listeners are wired.
        ImmersionBar.with(self).titleBar(binding.titleBar).statusBarDarkFont(true, 0.2f).init();
        setupProtocolText();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer stays null until a send-code result with code "200" arrives.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the main thread. Event code 163 finishes this page, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getCode()) {
            case 163:
                finish();
                break;
            default:
                break;
        }
    }

}
