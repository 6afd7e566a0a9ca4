/*
 * One Observer class serves three of WebViewFragment's LiveData streams, and the type given at
 * construction picks which. Type 0 takes a Boolean and, when it is true, announces the web view
 * model's announcement text for accessibility. Type 1 takes a library-card event and shows either
 * a card-refresh prompt or an error snackbar. Any other type takes a String of initials and shows
 * them in the toolbar in place of the avatar. Each branch that needs a view reads fragment.binding
 * afresh and returns quietly when the binding or the view is null, so an update that arrives with
 * no view does nothing.
 */
package app.webview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.WebViewBinding;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import pf.j_2;

public final class WebViewEventObserver implements Observer {
    /**
     * Only 0 and 1 have their own branches, and every other value falls to the initials branch.
     * The value each stream emits must match that branch's cast, or a ClassCastException is
     * thrown.
     */
    public final int type;
    public final WebViewFragment fragment;

    public WebViewEventObserver(WebViewFragment webViewFragment, int type) {
        this.type = type;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        WebViewFragment webViewFragment = this.fragment;
        switch (type) {
            case 0 -> {
                Boolean isBackVisible = (Boolean) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                j_2.e("it", isBackVisible);
                // A false value does nothing. A true value announces the text on the binding's
                // root view, which is skipped if the root is missing.
                if (isBackVisible) {
                    ViewDataBinding webViewBinding = webViewFragment.binding;
                    View root;
                    if (webViewBinding != null && (root = webViewBinding.mRoot) != null) {
                        ViewUtilsKt.announceForAccessibility(root, webViewFragment.getWebViewModel().getAnnouncement());
                        return;
                    }
                    return;
                }
                return;
            }
            case 1 -> {
                LibraryCardViewModel.Event event = (LibraryCardViewModel.Event) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                // A ForcedCardRefresh shows a prompt built from the event's cardPrompt. A
                // ForcedCardRefreshAction holding both the fragment and the event handles the
                // response.
                if (event instanceof LibraryCardViewModel.Event.ForcedCardRefresh) {
                    LibraryCardViewModel.Event.ForcedCardRefresh forcedCardRefresh = (LibraryCardViewModel.Event.ForcedCardRefresh) event;
                    ContextUtilsKt.showCardRefreshPrompt(webViewFragment.A0(), forcedCardRefresh.cardPrompt, new ForcedCardRefreshAction(webViewFragment, event));
                    return;
                } else if (event instanceof LibraryCardViewModel.Event.ActionError) {
                    ViewDataBinding webViewBinding2 = webViewFragment.binding;
                    View root2;
                    if (webViewBinding2 == null || (root2 = webViewBinding2.mRoot) == null) {
                        return;
                    }
                    LibraryCardViewModel.Event.ActionError updateLibraryCardActionErrorEvent = (LibraryCardViewModel.Event.ActionError) event;
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(root2);
                    SnackbarUtils.styleSnackbar(snackbar, updateLibraryCardActionErrorEvent.error.message, MessageTone.CRITICAL);
                    snackbar.show();
                    return;
                } else {
                    return;
                }
            }
            default -> {
                String initials = (String) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                WebViewBinding webViewBinding3 = webViewFragment.binding;
                Toolbar toolbar2 = webViewBinding3 != null ? webViewBinding3.toolbar : null;
                if (toolbar2 != null) {
                    CircleImageView avatarView = webViewFragment.findAvatarView(toolbar2);
                    if (avatarView != null) {
                        // 8 is View.GONE, which hides the avatar. At 275, 0 is View.VISIBLE, which
                        // shows the initials in its place. WebViewStateObserver's avatar branch
                        // does the reverse.
                        avatarView.setVisibility(8);
                    }
                    TextView initialsView = webViewFragment.findInitialsView(toolbar2);
                    if (initialsView != null) {
                        initialsView.setVisibility(0);
                        initialsView.setText(initials);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
