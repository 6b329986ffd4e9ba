/*
 * Builds and shows the app's dialogs on the given activity and returns each one already shown, so
 * the caller can dismiss it or add listeners. The plain notices use AlertDialog.Builder, whose
 * buttons also close the dialog, while the picture and coupon dialogs build their views in code
 * and size them with DensityUtils.dp2px. ConfirmListener carries the positive action back to the
 * caller.
 */
package app.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.business.mine.adapter.CouponDialogAdapter;
import com.cynevik.cell.entity.CouponDialogBean;

import app.image.ImageLoader;

/**
 * 通用弹窗
 */
public final class DialogUtils {

    private DialogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 图片弹窗 (活动、广告): a tap on the picture closes it and runs the listener.
     */
    public static Dialog showImageDialog(Activity activity, String imageUrl, final ConfirmListener listener) {
        final Dialog dialog = new Dialog(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        ImageLoader.loadUrlPlain(imageUrl, imageView);
        // The dialog closes before the listener runs, so a tap always ends the dialog whatever the
        // listener then does.
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        // The width is fixed at 300 dp and the height wraps the content; with adjustViewBounds the
        // picture keeps its aspect ratio inside that width.
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                DensityUtils.dp2px(activity, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without this the default dialog window background would show as a frame around the
        // picture.
        transparent(dialog);
        dialog.show();
        return dialog;
    }

    /**
     * 助力弹窗: the goods picture and a help button that runs the listener.
     */
    public static Dialog showHelpDialog(Activity activity, String imageUrl, final ConfirmListener listener) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        ImageLoader.loadUrlPlain(imageUrl, imageView);
        // The negative button has no listener, so it only closes the dialog; a tap on the positive
        // button runs the listener and AlertDialog closes the dialog as well.
        return new AlertDialog.Builder(activity)
                .setTitle("好友邀请你为TA助力")
                .setView(imageView)
                .setPositiveButton("帮TA助力", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }

    public static Dialog showOpenNotifyDialog(Activity activity, final ConfirmListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("打开通知，第一时间获取活动提醒")
                .setPositiveButton("去开启", (d, which) -> listener.onConfirm())
                .setNegativeButton("暂不开启", null)
                .show();
    }

    public static Dialog showAddCartSuccess(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage("加入购物车成功")
                .setPositiveButton("确定", null)
                .show();
    }

    public static Dialog showRegisterSuccessDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("登记成功")
                .setMessage("请留意中签结果公布")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * 优惠券弹窗: the bag's title and its coupons; the caller adds a dismiss listener.
     */
    public static Dialog showCouponDialog(Activity activity, CouponDialogBean bean) {
        Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(activity, 12);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText(bean.getTitle());
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each coupon from bean.getCouponList() gets one row built from R.layout.item_coupon.
        CouponDialogAdapter adapter = new CouponDialogAdapter(R.layout.item_coupon);
        adapter.setList(bean.getCouponList());
        recyclerView.setAdapter(adapter);
        // The fixed 320 dp height keeps a long coupon list scrolling inside the dialog instead of
        // growing past the screen.
        content.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 320)));

        TextView close = new TextView(activity);
        close.setText("我知道了");
        close.setGravity(Gravity.CENTER);
        close.setPadding(padding, padding, padding, padding);
        // The close text only dismisses, so any follow-up action has to come from a listener that
        // the caller attaches to the returned dialog.
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);

        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    private static void transparent(Dialog dialog) {
        // getWindow can return null, so the background is changed only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Callback for the positive action of the image, help and notify dialogs; it is called from a
     * click, on the main thread.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
