package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import app.core.ViewState;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeHeaderBinding;
import app.ui.helpers.ViewUtilsKt;

/**
 * One class serves two observers. Kind 0 handles view states and any other kind handles title
 * strings.
 */
public final class HomeStatusObserver implements androidx.lifecycle.w_2 {

    // selects which of the two observed values this instance handles
    public final int kind;
    public final HomeFragment fragment;

    public HomeStatusObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        fragment = homeFragment;
    }

    @Override
    public final void i(Object value) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // static read with no further use
                    int marker = HomeFragment.CLASS_INIT_MARKER;
                    pf.j_2.f("this$0", fragment);
                    // Only Loading is acted on: it announces the view model's announcement and
                    // hides the item list. Other states do nothing here.
                    if (value instanceof ViewState.Loading) {
                        // The binding can be null, for example when no view exists. Each step is
                        // null-checked, so the update is skipped rather than failing.
                        HomeFragmentBinding binding = fragment.binding;
                        if (binding != null) {
                            View root = binding.A;
                            if (root != null) {
                                ViewUtilsKt.announceForAccessibility(root, fragment.getHomeViewModel().getAnnouncement());
                            }
                        }
                        HomeFragmentBinding currentBinding = fragment.binding;
                        ViewDataBinding itemList;
                        View itemListRoot;
                        if (currentBinding != null && (itemList = currentBinding.itemList) != null) {
                            itemListRoot = itemList.A;
                        } else {
                            itemListRoot = null;
                        }
                        if (itemListRoot != null) {
                            // 8 is View.GONE, so the list takes up no layout space, not just
                            // hidden.
                            itemListRoot.setVisibility(8);
                        }
                    }
                    return;
                }
            default:
                {
                    // Any non-String value delivered to a non-zero kind throws ClassCastException
                    // here.
                    String text = (String) value;
                    // static read with no further use
                    int marker = HomeFragment.CLASS_INIT_MARKER;
                    pf.j_2.f("this$0", fragment);
                    HomeFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        HomeHeaderBinding header = binding.header;
                        if (header != null) {
                            TextView titleView = header.title;
                            if (titleView != null) {
                                titleView.setText(text);
                                // The same text is set as the content description, so
                                // accessibility services read exactly what is shown.
                                titleView.setContentDescription(text);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
