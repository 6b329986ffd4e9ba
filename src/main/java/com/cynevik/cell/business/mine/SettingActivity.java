/*
 * Settings screen that connects each row of its layout to a screen or an action: account, address,
 * blacklist, feedback, about, recommendation management, cell certification, customer service,
 * cache clearing and logout. initData first binds the views, then shows the current cache size,
 * then installs the click listeners, so every handler relies on fields that initView assigned.
 * Cache clearing splits its work between the UI thread and CachedThreadPool, then posts back to
 * refresh the size label. The certification and help handlers read the user through
 * BusinessUtils.getUserInfo when tapped, so they see whatever profile is stored at that moment.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.business.BusinessUtils;
import app.storage.CacheUtils;
import app.storage.CachedThreadPool;
import app.common.util.ToastUtil;
import app.common.util.LogUtils;
import app.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    private TextView logoutText;
    /**
     * Assigned once in initView and read by the click handlers below, so these fields are null
     * until initData has run.
     */
    private ConstraintLayout accountSecurityLayout, shippingAddressLayout, cellCertificationLayout, blackListLayout, clearCacheLayout, feedbackLayout, aboutLayout, helpLayout;
    private ConstraintLayout recommendManageLayout;
    private TextView cacheSizeText;

    /**
     * Launch helper that passes no extras, so the screen needs nothing from the caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // Must come before the next two steps, because both read fields that initView assigns.
        initView();
        // The size is measured once here and measured again only after a cache clear, in
        // refreshCacheSize.
        cacheSizeText.setText(CacheUtils.getCacheSize(activity));

        initListener();
    }

    private void initListener() {

        // Clears the visitor-entry flag, opens the login screen, logs out through BusinessUtils,
        // then asks UMShareAPI to revoke the QQ and WeChat authorizations. The two revocations run
        // asynchronously and independently, and their results are only logged, so a failed
        // revocation neither blocks nor undoes the logout.
        logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.saveVisitorEnter(false);
                openActivity(LoginActivity.class);
                BusinessUtils.logout();
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        LogUtils.logDebug(SettingActivity.class.getSimpleName(), "qq删除授权成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.logDebug(SettingActivity.class.getSimpleName(), "qq删除授权失败" + throwable.toString());
                    }

                    // Cancel and start need no handling here; only completion and errors are
                    // logged.
                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        LogUtils.logDebug(SettingActivity.class.getSimpleName(), "微信删除授权成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.logDebug(SettingActivity.class.getSimpleName(), "微信删除授权失败" + throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
            }
        });

        accountSecurityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountAndSecurityActivity.start(activity);
            }
        });
        shippingAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressListActivity.start(activity, "1");
            }
        });

        blackListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListActivity.start(activity);
            }
        });

        clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide requires clearMemory on the main thread, so the in-memory cache is dropped
                // directly in the click handler while the disk work goes to the pool.
                GlideHelper.getGlide(activity).clearMemory();

                CachedThreadPool
                        .getInstance()
                        .execute(() -> clearCacheInBackground());
            }

            // Runs on a pool thread and clears the app cache and then Glide's disk cache, which
            // Glide forbids on the main thread. It then posts back, because the size label may
            // only be changed from the UI thread.
            private void clearCacheInBackground() {
                CacheUtils.clearCache(activity);
                GlideHelper.getGlide(activity).clearDiskCache();
                postOnUi(() -> refreshCacheSize());
            }

            // Measures the size again instead of assuming zero, so the label shows whatever the
            // clear left behind.
            private void refreshCacheSize() {
                cacheSizeText.setText(CacheUtils.getCacheSize(activity));
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.start(activity, "feedback", "", "");
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutCellActivity.launch(activity);
            }
        });

        cellCertificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "2": real-name verification passed, "1": still under review
                String realNameStatus = BusinessUtils.getUserInfo().getRealNameVerification();
                // Any status other than "2" shows the confirm dialog, and the branch is decided
                // only when the user confirms. For example, "1" shows a review-pending toast,
                // while "0" or any other value opens RealNameAuthActivity. The cancel listener is
                // null, so cancel only closes the dialog.
                if (!realNameStatus.equals("2")) {
                    new XPopup.Builder(activity)
                            .asConfirm("温馨提示", "在进行细胞认证前，请先进行实名认证", "取消", "实名认证",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (realNameStatus.equals("1")) {
                                                ToastUtil.show("实名认证审核中,请耐心等待");
                                            } else {
                                                RealNameAuthActivity.launch(activity);
                                            }
                                        }
                                    }, null, false, R.layout.unbind_popup)
                            .show();
                } else {
                    // Users who have already passed go straight to the certification web page
                    // inside WebActivity.
                    WebActivity.start(activity, "https://web.example/share/#/identify", "细胞认证");
                }
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the IM customization before the session opens, then builds the visitor
                // profile from the stored user. userId is the icell id, and data holds three
                // key/value entries in this order: real_name (the nickname), mobile_phone and
                // avatar (the head portrait turned into a full URL by toImageUrl).
                BusinessUtils.setupImCustomization();
                YSFUserInfo info = new YSFUserInfo();
                info.userId = BusinessUtils.getUserInfo().getIcellId();
                List<QIYuUserInfoBean> list = new ArrayList<>();
                QIYuUserInfoBean realName = new QIYuUserInfoBean();
                realName.setKey("real_name");
                realName.setValue(BusinessUtils.getUserInfo().getNickname());
                QIYuUserInfoBean mobilePhone = new QIYuUserInfoBean();
                mobilePhone.setKey("mobile_phone");
                mobilePhone.setValue(BusinessUtils.getUserInfo().getPhone());
                QIYuUserInfoBean avatar = new QIYuUserInfoBean();
                avatar.setKey("avatar");
                avatar.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
                list.add(realName);
                list.add(mobilePhone);
                list.add(avatar);
                // GsonUtil turns the bean list into the JSON array string that YSFUserInfo.data
                // carries.
                String json = GsonUtil.toJson(list);
                info.data = json;
                // The service screen opens only after setUserInfo succeeds. Failures and
                // exceptions are ignored, so on error the tap has no visible effect.
                Unicorn.setUserInfo(info, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ConsultSource source = new ConsultSource(null, "会话列表", null);
                        Unicorn.openServiceActivity(SettingActivity.this.getContext(), "细胞客服", source);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        });
        recommendManageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendManageActivity.launch(activity);
            }
        });
    }


    /**
     * Looks up each view by id in the layout returned by getLayoutId, and must run before any
     * handler or initData reads these fields.
     */
    private void initView() {
        logoutText = findViewById(R.id.tvQuitLogin);
        accountSecurityLayout = findViewById(R.id.clAccountAndSecurity);
        shippingAddressLayout = findViewById(R.id.clShippingAddress);
        cellCertificationLayout = findViewById(R.id.clCellCertification);
        blackListLayout = findViewById(R.id.clBlackList);
        clearCacheLayout = findViewById(R.id.clClearCache);
        cacheSizeText = findViewById(R.id.tvCacheSize);
        feedbackLayout = findViewById(R.id.clFeedback);
        aboutLayout = findViewById(R.id.clAbout);
        helpLayout = findViewById(R.id.clHelp);
        recommendManageLayout = findViewById(R.id.clRecommendManage);
    }

}
