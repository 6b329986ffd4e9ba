/*
 * Builds and shows the agreement prompt. The message text carries two clickable AgreementSpan
 * links, the dialog closes only through its buttons, and the choice goes to the caller's listener.
 * Agreement is also stored in MMKV under PrefKeys.AGREEMENT_ACCEPTED.
 */
package app.core.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import app.cell.core.config.PrefKeys;
import app.common.util.AppInfo;

/**
 * 用户协议与隐私政策弹窗, shown on first start; the SDKs start only after the user agrees.
 */
public final class AgreementDialog {

    private AgreementDialog() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void show(Activity activity, final AgreementDialogListener listener) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("欢迎使用").append(AppInfo.getAppName())
                .append("！我们非常重视您的个人信息和隐私保护。在使用我们的服务前，请您仔细阅读并充分理解");
        message.append(agreementLink(activity, "《用户协议》", "user_protocol"));
        message.append("和");
        message.append(agreementLink(activity, "《隐私政策》", "privacy_protocol"));
        message.append("。点击“同意”即表示您已阅读并同意上述协议的全部内容。");

        // Not cancelable, so the back key and outside taps do nothing and the user must either
        // agree or decline.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // Remembered, so the dialog is not shown again and the SDKs start with the app.
                    MMKV.defaultMMKV().encode(PrefKeys.AGREEMENT_ACCEPTED, true);
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.cancel())
                .show();
        // The message view exists only once show() has built the dialog, so it is looked up
        // afterwards. If it is not found, the result is null and the links stay untappable.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            // The agreement links need LinkMovementMethod to receive taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Wraps the link text in an AgreementSpan whose bundle value spanJson picks the page:
     * "privacy_protocol" gives the privacy policy, and any other value gives the user agreement.
     */
    private static SpannableString agreementLink(Activity activity, String text, String spanJson) {
        Bundle bundle = new Bundle();
        bundle.putString("spanType", "from_agreement_dialog");
        bundle.putString("spanJson", spanJson);
        SpannableString span = new SpannableString(text);
        span.setSpan(new AgreementSpan(activity, bundle), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * onAgree runs after the acceptance is stored, and cancel runs on decline. The dialog closes
     * in both cases.
     */
    public interface AgreementDialogListener {

        void onAgree();

        void cancel();
    }
}
