/*
 * A second Observer whose type picks its stream. Type 0 takes a Boolean "card updated" value and,
 * when it is true, shows a success snackbar and reloads and refreshes state. Type 1 takes an i_2
 * event: its j value decides whether to show a snackbar, and its k value picks the message. Any
 * other type takes an avatar URL String, hides the initials and loads the image into the avatar
 * view. Every view lookup goes through fragment.binding with null checks, so a missing view skips
 * only the visual part.
 */
package app.webview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.WebViewBinding;
import app.librarycard.SwitchMode;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.MessageTone;

import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import df.i_2;

import pf.j_2;

public final class WebViewStateObserver implements Observer {
    public final int type;
    public final WebViewFragment fragment;

    public WebViewStateObserver(WebViewFragment webViewFragment, int type) {
        this.type = type;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int type = this.type;
        WebViewFragment webViewFragment = this.fragment;
        switch (type) {
            case 0 -> {
                Boolean isUpdated = (Boolean) t;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                j_2.e("it", isUpdated);
                // Only the snackbar depends on the root view. The page reload, both refreshes and
                // the shared view model notice run even when the binding is null.
                if (isUpdated) {
                    ViewDataBinding webViewBinding = webViewFragment.binding;
                    View root = webViewBinding != null ? webViewBinding.mRoot : null;
                    if (root != null) {
                        Snackbar snackbar = SnackbarUtils.makeSnackbar(root);
                        SnackbarUtils.styleSnackbar(snackbar, webViewFragment.getLibraryCardViewModel().getUpdateSuccessMessage(), MessageTone.SUCCESS);
                        snackbar.show();
                    }
                    // Reloads the page with the url and title from the fragment's navigation
                    // arguments, then refreshes the web view model and the library cards.
                    webViewFragment.getWebViewModel().loadPage(webViewFragment.getNavArgs().url, webViewFragment.getNavArgs().title);
                    webViewFragment.getWebViewModel().refresh();
                    webViewFragment.getLibraryCardViewModel().refreshCards();
                    ((SharedViewModel) webViewFragment.sharedViewModel.getValue()).onLibraryCardUpdated(isUpdated);
                    return;
                }
                return;
            }
            case 1 -> {
                i_2 event = (i_2) t;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                // j is read as a Boolean, and false shows nothing. When it is true, k equal to
                // SwitchMode.MANUAL picks the manual-switch message, and any other k, null
                // included, picks the auto-switch message.
                if (((Boolean) event.j).booleanValue()) {
                    ViewDataBinding webViewBinding2 = webViewFragment.binding;
                    View root2 = webViewBinding2 != null ? webViewBinding2.mRoot : null;
                    if (root2 != null) {
                        Snackbar snackbar2 = SnackbarUtils.makeSnackbar(root2);
                        SnackbarUtils.styleSnackbar(snackbar2, event.k == SwitchMode.MANUAL ? webViewFragment.getLibraryCardViewModel().getManualSwitchMessage() : webViewFragment.getLibraryCardViewModel().getAutoSwitchMessage(), MessageTone.SUCCESS);
                        snackbar2.show();
                        return;
                    }
                    return;
                }
                return;
            }
            default -> {
                String avatarUrl = (String) t;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                WebViewBinding webViewBinding3 = webViewFragment.binding;
                Toolbar toolbar2 = webViewBinding3 != null ? webViewBinding3.toolbar : null;
                if (toolbar2 != null) {
                    TextView initialsView = webViewFragment.findInitialsView(toolbar2);
                    if (initialsView != null) {
                        // 8 is View.GONE and, at 376, 0 is View.VISIBLE: the avatar replaces the
                        // initials, the reverse of WebViewEventObserver's initials branch.
                        initialsView.setVisibility(8);
                    }
                    CircleImageView avatarView = webViewFragment.findAvatarView(toolbar2);
                    if (avatarView != null) {
                        avatarView.setVisibility(0);
                        // Sets the avatar URL as the request's model, then loads it into the view.
                        com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.d(avatarView.getContext()).l();
                        request.O = avatarUrl;
                        request.Q = true;
                        request.A(avatarView);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
