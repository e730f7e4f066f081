/*
 * A plain holder that pairs a status view with a page view; both fields start out null.
 */
package popupwrapper;

import android.view.View;

import com.baidu.oauth.sdkbqt.view.OauthPageView;

/** A page retry: hide the status view and reload the page. */
public final class ReloadTask {
    public View statusView;
    public OauthPageView page;
}
