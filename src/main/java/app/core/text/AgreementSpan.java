/*
 * Turns a span of text into a link that opens one of two fixed agreement pages in WebActivity,
 * chosen by the "spanJson" value in its bundle. The span is drawn in a fixed blue with no
 * underline.
 */
package app.core.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cynevik.cell.base.WebActivity;

/**
 * 协议链接: a clickable span opening the user agreement ("spanJson" = "user_protocol") or the
 * privacy policy ("privacy_protocol") page.
 */
public class AgreementSpan extends ClickableSpan {

    public static final String USER_AGREEMENT_URL = "https://app.example/share/#/userAgreement";
    public static final String PRIVACY_POLICY_URL = "https://app.example/share/#/privacyPolicy";

    /** Link colour */
    private static final int LINK_COLOR = 0xFF3D7EFF;

    private final Context context;
    private final Bundle bundle;

    public AgreementSpan(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View widget) {
        // Any value other than "privacy_protocol", including a missing key, opens the user
        // agreement.
        boolean privacy = "privacy_protocol".equals(bundle.getString("spanJson"));
        String url = privacy ? PRIVACY_POLICY_URL : USER_AGREEMENT_URL;
        String title = privacy ? "隐私政策" : "用户协议";
        if (context instanceof Activity) {
            WebActivity.start((Activity) context, url, title);
        } else {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link style is replaced rather than extended: super is not called, so only
        // this colour applies and there is no underline.
        ds.setColor(LINK_COLOR);
        ds.setUnderlineText(false);
    }
}
