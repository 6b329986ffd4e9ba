/*
 * Shows the about screen: getLayoutId supplies its layout, and initData runs initView to look up
 * the views, show the version name and attach one click handler per row. The rows either copy a
 * fixed contact address to the clipboard with a toast, hand contact off to
 * BusinessUtils.callService, or open WebActivity on a fixed page with a title. Handlers use the
 * activity field as context.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.base.WebActivity;

import com.blankj.utilcode.util.RomUtils;
import app.business.BusinessUtils;
import app.common.util.AppInfo;
import app.common.util.ClipboardUtils;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;

/**
 * 关于细胞界面
 */
public class AboutCellActivity extends BaseActivity {

    private TextView versionText;
    private ImageView copyIcon;
    private ConstraintLayout copyLayout;
    private ImageView rightIcon1, rightIcon, rightIcon2, rightIcon4;

    private ConstraintLayout contactLayout; // 联系我们
    private ConstraintLayout userAgreementLayout; // 用户协议
    private ConstraintLayout privacyPolicyLayout; // 隐私政策
    private ConstraintLayout copyrightLayout; // 知识版权声明
    private TextView tvFirstText;
    private TextView tvSecondText;

    /**
     * Static entry point that starts this screen from the given activity with an explicit intent
     * carrying no extras.
     */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, AboutCellActivity.class));
    }

    /**
     * Each lookup must match an id in activity_about_cell, otherwise the setText or
     * setOnClickListener call that follows throws on null.
     */
    private void initView() {
        // 版本号
        versionText = findViewById(R.id.tvVersion);
        copyIcon = findViewById(R.id.ivCopy);
        copyLayout = findViewById(R.id.cl1);
        rightIcon = findViewById(R.id.ivRight);
        rightIcon1 = findViewById(R.id.ivRight1);
        rightIcon2 = findViewById(R.id.ivRight2);
        rightIcon4 = findViewById(R.id.ivRight4);
        tvFirstText = findViewById(R.id.tv1);
        tvSecondText = findViewById(R.id.tv2);
        // Prefixes the version name with V, so a name of 2.3.1 shows as V2.3.1.
        versionText.setText("V" + AppInfo.getVersionName());
        /**
         *  点击复制邮箱地址
         */
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies a fixed address, then confirms with the copy_success string.
                ClipboardUtils.copyText(activity, "bd@app.example");
                ToastUtil.showToast(getString(R.string.copy_success));
            }
        });

        contactLayout = findViewById(R.id.clContact);
        userAgreementLayout = findViewById(R.id.clUserAgreement);
        privacyPolicyLayout = findViewById(R.id.clPrivacyPolicy);
        copyrightLayout = findViewById(R.id.clCopyrightNotice);

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contact handling is left entirely to BusinessUtils.callService with this
                // activity.
                BusinessUtils.callService(activity);
            }
        });
        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each policy row opens WebActivity with a fixed page and the title to show on it.
                WebActivity.start(activity, "https://app.example/share/#/userAgreement", "用户协议");
            }
        });
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录机型是否为vivo或oppo
                if (!RomUtils.isVivo() && !RomUtils.isOppo()) {
                    // RomUtils decides only which debug line is logged; both branches go on to
                    // open the same privacy page.
                    LogUtils.logDebug(AboutCellActivity.class.getSimpleName(), "不是vivo或oppo");
                } else {
                    LogUtils.logDebug(AboutCellActivity.class.getSimpleName(), "是vivo或oppo");
                }
                WebActivity.start(activity, "https://app.example/share/#/privacyPolicy", "隐私政策");
            }
        });
        copyrightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(activity, "https://app.example/share/#/service", "知识版权声明");
            }
        });
    }

    @Override
    public void initData() {
        // Only delegates to initView, so all view setup and click wiring happens there.
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_cell;
    }
}
