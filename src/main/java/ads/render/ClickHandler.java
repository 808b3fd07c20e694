/*
 * Gates ad click handling and routes a navigation URL either to the ad content object or, when
 * there is none, to every non-empty URL template in the ad config.
 */
package ads.render;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.g30;

import java.util.Collections;
import java.util.List;

import util.PermissionChecker;


public final class ClickHandler {
    public boolean overrideEnabled;
    public final b60 adContent;
    public final g30 adConfig;
    public final Context context;

    public ClickHandler(Context context, b60 adContent) {
        this.context = context;
        this.adContent = adContent;
        this.adConfig = new g30(Collections.emptyList(), false);
    }

    public final boolean canHandleClick() {
        // True when overrideEnabled is set, or when neither adContent.a().m (checked only for
        // non-null adContent) nor adConfig.h holds.
        return !((this.adContent != null && this.adContent.a().m) || this.adConfig.h) || this.overrideEnabled;
    }

    public final void openUrl(String url) {
        // Proceeds only if adContent.a().m or adConfig.h holds, which is the condition
        // canHandleClick negates; a null url is then sent on as an empty string.
        if ((adContent == null || !adContent.a().m) && !adConfig.h) {
            return;
        }
        String navigationUrl = url == null ? "" : url;
        if (adContent != null) {
            adContent.V(navigationUrl, null, 3);
        } else if (adConfig.h) {
            List templates = adConfig.i;
            if (templates != null) {
                for (String template : (List<String>) templates) {
                    // Blank templates are skipped; in the others {NAVIGATION_URL} is replaced by
                    // the percent-encoded URL, so url "a b" is inserted as "a%20b".
                    if (!TextUtils.isEmpty(template)) {
                        PermissionChecker.ping(context, "", template.replace("{NAVIGATION_URL}", Uri.encode(navigationUrl)));
                    }
                }
            }
        }
    }
}
