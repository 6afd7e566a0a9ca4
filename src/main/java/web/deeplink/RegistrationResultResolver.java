package web.deeplink;

import android.net.Uri;

import app.barcode.NavigationHelper;

/**
 * Resolves the end of the web registration: the registration site sends the patron back to the app
 * through a link in an app scheme, which counts as SUCCESS. Any web address is left to the web view
 * (null).
 */
public final class RegistrationResultResolver implements UriResolver<ActionResult> {
    @Override
    public ActionResult resolve(Uri uri) {
        return NavigationHelper.isDeepLink(uri) ? ActionResult.SUCCESS : null;
    }
}
