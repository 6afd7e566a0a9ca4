/*
 * Observes two values for HomeFragment, chosen by kind. With 0 it reacts to a ViewState by
 * announcing the label and hiding the item list on Loading. With any other kind it writes a String
 * into the header title. Every view access goes through the nullable binding and skips silently
 * when any link is missing.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import app.core.ViewState;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeHeaderBinding;

public final class HomeStatusObserver implements Observer<Object> {

    // selects which of the two observed values this instance handles
    public final int kind;
    public final HomeFragment fragment;

    public HomeStatusObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        // Any kind other than 0 falls to the title branch.
        switch (kind) {
            case 0:
                {
                    // Only Loading is acted on: it announces the greeting and
                    // hides the item list. Other states do nothing here.
                    if (value instanceof ViewState.Loading) {
                        HomeFragmentBinding binding = fragment.getFragmentBinding();
                        if (binding != null) {
                            View root = binding.getRoot();
                            if (root != null) {
                                // Reads the label LiveData's current value at the moment Loading
                                // arrives, which is null if nothing has been set yet.
                                root.announceForAccessibility(fragment.getHomeViewModel().getLabelStateLiveData().getValue());
                            }
                        }
                        HomeFragmentBinding currentBinding = fragment.getFragmentBinding();
                        View itemListRoot;
                        if (currentBinding != null) {
                            itemListRoot = currentBinding.itemList;
                        } else {
                            itemListRoot = null;
                        }
                        if (itemListRoot != null) {
                            // 8 is View.GONE, so the list is hidden and takes no layout space.
                            itemListRoot.setVisibility(8);
                        }
                    }
                    return;
                }
            default:
                {
                    // A non-String value fails this cast.
                    String text = (String) value;
                    HomeFragmentBinding binding = fragment.getFragmentBinding();
                    if (binding != null) {
                        HomeHeaderBinding header = binding.header;
                        if (header != null) {
                            TextView titleView = header.title;
                            if (titleView != null) {
                                titleView.setText(text);
                                // The same text becomes the content description, so accessibility
                                // services read the title as shown.
                                titleView.setContentDescription(text);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
