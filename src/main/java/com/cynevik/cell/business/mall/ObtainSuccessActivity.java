package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseShareActivity;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.OrderDetailResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.business.BusinessUtils;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.DateUtils2;
import app.common.util.ImageSaveUtil;
import app.common.util.ScreenshotUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Full-screen poster page for an obtained item, with save and share actions on the captured
 * poster.
 */
public class ObtainSuccessActivity extends BaseShareActivity {

    private ConstraintLayout posterLayout;

    private ImageView goodsImage;
    private TextView titleHintView;
    private TextView titleView;
    private TextView priceHintView;
    private TextView timeHintView;
    private TextView priceView;
    private TextView timeView;
    private ImageView logoView;
    private TextView wechatView;
    private TextView friendCircleView;
    private TextView qqView;
    private TextView weiboView;
    private ImageView qrCodeView;
    private TextView sloganView;
    private ImageView closeButton;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ObtainSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_obtain_success;
    }

    @Override
    public void initData() {
        setTitle(null);
        // Forces the window to fill the screen on both axes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
        // Goods data comes from BusinessUtils, not from the intent, so it must be stored before
        // start.
        OrderDetailResponseBean detailBean = BusinessUtils.getGoodsData();
        ImageLoader.loadRoundedCornersImage(activity, BusinessUtils.firstImageUrl(detailBean.getHeadImg()), goodsImage, RoundedCornersTransformation.CornerType.TOP, 4);
        titleView.setText(detailBean.getTitle());
        priceView.setText(detailBean.getGoodsPrice() + "");
        String createTimeStr = detailBean.getCreateTime();
        // createTime is parsed as a numeric timestamp string; a non-numeric or null value throws
        // here.
        long createTime = Long.parseLong(createTimeStr);
        // Shown with the pattern yyyy/MM/dd, for example 2024/01/31 style output.
        timeView.setText(DateUtils2.formatTime(createTime, "yyyy/MM/dd"));

        // Slogan and QR image fill in only on success; failure and empty leave them blank.
        loadingHelper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean data) {
                sloganView.setText(data.getSlogan());
                ImageLoader.loadUrlPlain(data.getAndroidDownUrl(), qrCodeView);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void initListener() {
        // The weibo button saves the poster as a JPEG at quality 80 to the album and closes,
        // rather than sharing.
        weiboView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap captureImg = ScreenshotUtils.captureView(posterLayout);
                ImageSaveUtil.saveToAlbum(activity, captureImg, Bitmap.CompressFormat.JPEG, 80, true);
                ToastUtil.show("保存到相册成功");
                finish();
            }
        });
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked before capturing so no bitmap is made when sharing cannot proceed.
                if (!AppInstallUtil.isWechatInstalled(AppContext.getContext())) {
                    ToastUtil.show(getString(R.string.no_install_wechat));
                    return;
                }
                Bitmap captureImg = ScreenshotUtils.captureView(posterLayout);
                shareImage(captureImg, SHARE_MEDIA.WEIXIN);
            }
        });
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppInstallUtil.isQqInstalled(AppContext.getContext())) {
                    ToastUtil.show(getString(R.string.no_install_qq));
                    return;
                }
                Bitmap captureImg = ScreenshotUtils.captureView(posterLayout);
                shareImage(captureImg, SHARE_MEDIA.QQ);
            }
        });
        friendCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moments sharing goes through WeChat, so it uses the same install check.
                if (!AppInstallUtil.isWechatInstalled(AppContext.getContext())) {
                    ToastUtil.show(getString(R.string.no_install_wechat));
                    return;
                }
                Bitmap captureImg = ScreenshotUtils.captureView(posterLayout);
                shareImage(captureImg, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // Same raw id as the close icon in MallSpecFragment.
        closeButton = findViewById(2131296837);
        posterLayout = findViewById(R.id.cl);
        goodsImage = findViewById(R.id.iv);
        titleHintView = findViewById(R.id.tvTitleHint);
        titleView = findViewById(R.id.tvTitle);
        priceHintView = findViewById(R.id.tvObtainPriceHint);
        timeHintView = findViewById(R.id.tvObtainTimeHint);
        priceView = findViewById(R.id.tvObtainPrice);
        timeView = findViewById(R.id.tvObtainTime);
        logoView = findViewById(R.id.ivLogo);
        wechatView = findViewById(R.id.tvWechat);
        friendCircleView = findViewById(R.id.tvFriendCircle);
        qqView = findViewById(R.id.tvQq);
        weiboView = findViewById(R.id.tvWeibo);
        qrCodeView = findViewById(R.id.ivQrCode);
        sloganView = findViewById(R.id.tvSlogan);
    }
}
