/*
 * A third Observer whose type picks which toolbar detail to update. Type 0 sets the included
 * toolbar's visibility from a Boolean. Type 1 tints the initials view's background with a colour
 * string. Any other type uses a title String as the content description of the avatar and initials
 * views and as the switch menu item's title. Each branch resolves its views through
 * fragment.binding and returns without change when the binding or the toolbar is null.
 */
package app.webview;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.WebViewBinding;
import app.ui.helpers.ViewUtilsKt;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import de.hdodenhof.circleimageview.CircleImageView;

import i9.z_2;

import pf.j_2;

public final class WebViewTitleObserver implements Observer {
    public final int type;
    public final WebViewFragment fragment;

    public WebViewTitleObserver(WebViewFragment webViewFragment, int type) {
        this.type = type;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        WebViewFragment webViewFragment = this.fragment;
        switch (type) {
            case 0 -> {
                Boolean isHomeVisible = (Boolean) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                WebViewBinding webViewBinding = webViewFragment.binding;
                ViewDataBinding includedToolbar;
                // The root is null when either the binding or its includedToolbar is null, and in
                // that case no visibility change is made.
                View root = (webViewBinding == null || (includedToolbar = webViewBinding.includedToolbar) == null) ? null : includedToolbar.mRoot;
                if (root != null) {
                    j_2.e("it", isHomeVisible);
                    // toVisibility turns the Boolean into a View visibility constant. The value is
                    // null-checked only once a root view exists.
                    root.setVisibility(ViewUtilsKt.toVisibility(isHomeVisible));
                    return;
                } else {
                    return;
                }
            }
            case 1 -> {
                String avatarColor = (String) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                WebViewBinding webViewBinding2 = webViewFragment.binding;
                Toolbar toolbar2 = webViewBinding2 != null ? webViewBinding2.toolbar : null;
                if (toolbar2 != null) {
                    TextView initialsView = webViewFragment.findInitialsView(toolbar2);
                    if (initialsView != null) {
                        // The colour string goes to the setBackgroundTint binding adapter
                        // unchanged.
                        ViewBindingAdaptersKt.setBackgroundTint(initialsView, avatarColor);
                        return;
                    }
                    return;
                }
                return;
            }
            default -> {
                String title = (String) obj;
                int requestCode = WebViewFragment.REQUEST_CODE;
                j_2.f("this$0", webViewFragment);
                WebViewBinding webViewBinding3 = webViewFragment.binding;
                Toolbar toolbar3 = webViewBinding3 != null ? webViewBinding3.toolbar : null;
                if (toolbar3 != null) {
                    CircleImageView avatarView = webViewFragment.findAvatarView(toolbar3);
                    if (avatarView != null) {
                        // The same title becomes the description of both the avatar and the
                        // initials view, so whichever one is visible carries it.
                        avatarView.setContentDescription(title);
                    }
                    TextView initialsView2 = webViewFragment.findInitialsView(toolbar3);
                    if (initialsView2 != null) {
                        initialsView2.setContentDescription(title);
                    }
                    MenuItem switchItem = webViewFragment.findSwitchItem(toolbar3);
                    switchItem.setTitle(title);
                    z_2.T1(switchItem, title);
                    return;
                }
                return;
            }
        }
    }
}
