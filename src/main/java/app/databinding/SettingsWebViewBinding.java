/*
 * Binds a settings screen that shows a WebView under a toolbar, with an included progress layout,
 * to a SettingsWebViewViewModel. Four LiveData values are observed: the title in slot 0, the page
 * content in slot 1, the navigation URL in slot 3 and the loading state in slot 4; slot 2 is the
 * included progress binding itself. onFieldChange turns an emission into bit 1, 2, 8, 16 or 4,
 * setViewModel sets bit 32 and invalidateAll sets bit 64. executeBindings reloads the WebView, the
 * title and the progress state for the masks that match, then flushes the included binding.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.banner.NavigationIcon;
import app.ui.helpers.ViewUtilsKt;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel;

import java.nio.charset.StandardCharsets;

public final class SettingsWebViewBinding extends SettingsWebViewFragmentBinding {

    /**
     * The RelativeLayout in slot 2 includes custom_progress_layout at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * appBarLayout in slot 5 is found by id and is not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{4}, new int[]{R.layout.custom_progress_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 5);
    }

    public SettingsWebViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SettingsWebViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (BaseProgressBinding) bindings[4], (WebView) bindings[3], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        // Makes the progress binding a child binding of this one.
        setContainedBinding(this.loadingBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        this.webView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3 and 4 are LiveData (title, page content, navigation URL and loading) and
        // slot 2 is the progress binding; they map to bits 1, 2, 8, 16 and 4. Only fieldId 0
        // counts as a change, and returning true requests a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                                return true;
                            }
                        }
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            return true;
                        }
                    }
                    return false;
                }
                BaseProgressBinding baseProgressBinding = (BaseProgressBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included progress binding the same lifecycle owner for its LiveData.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsWebViewViewModel settingsWebViewViewModel = this.viewModel;
        ViewGroup.MarginLayoutParams bottomParams = null;
        String str;
        String pageContent;
        String navigationUrlValue;
        String loadingAccessibilityLabel;
        Boolean loadingValue;
        // Mask 123 is bits 1, 2, 8, 16, 32 and 64; a change reported by the progress binding (bit
        // 4) reads no values here.
        if ((123 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<String> title = settingsWebViewViewModel != null ? settingsWebViewViewModel.getTitle() : null;
                updateLiveDataRegistration(0, title);
                str = title != null ? title.getValue() : null;
            } else {
                str = null;
            }
            // Page content and navigation URL share one mask (106), so an emission from either one
            // re-reads both and reloads the WebView.
            if ((dirtyFlags & 106) != 0) {
                LiveData<String> pageUrl = settingsWebViewViewModel != null ? settingsWebViewViewModel.getPageUrl() : null;
                LiveData<String> navigationUrl = settingsWebViewViewModel != null ? settingsWebViewViewModel.getNavigationUrl() : null;
                updateLiveDataRegistration(1, pageUrl);
                updateLiveDataRegistration(3, navigationUrl);
                pageContent = pageUrl != null ? pageUrl.getValue() : null;
                navigationUrlValue = navigationUrl != null ? navigationUrl.getValue() : null;
            } else {
                pageContent = null;
                navigationUrlValue = null;
            }
            // The loading label comes from a plain getter and is re-read only for a new view model
            // or a full refresh (mask 96).
            loadingAccessibilityLabel = (dirtyFlags & 96) != 0 && settingsWebViewViewModel != null ? settingsWebViewViewModel.getLoadingAccessibilityLabel() : null;
            if ((dirtyFlags & 112) != 0) {
                LiveData<Boolean> loading = settingsWebViewViewModel != null ? settingsWebViewViewModel.getLoading() : null;
                updateLiveDataRegistration(4, loading);
                loadingValue = loading != null ? loading.getValue() : null;
            } else {
                loadingValue = null;
            }
        } else {
            str = null;
            pageContent = null;
            navigationUrlValue = null;
            loadingAccessibilityLabel = null;
            loadingValue = null;
        }
        if ((dirtyFlags & 112) != 0) {
            // The loading state and the message are passed to the progress binding, which renders
            // them in its own executeBindings.
            this.loadingBinding.setLoading(loadingValue);
        }
        if ((dirtyFlags & 96) != 0) {
            this.loadingBinding.setMessage(loadingAccessibilityLabel);
            // Sets a back icon on the toolbar and passes the view model along with it.
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, settingsWebViewViewModel, null, null);
        }
        if ((dirtyFlags & 106) != 0) {
            WebView view = this.webView;
            // Inline HTML content takes precedence over navigating to a URL.
            if (pageContent != null) {
                // Example: with page content and a navigation URL both set, only loadData runs;
                // with both null nothing loads and the WebView keeps what it was showing. The HTML
                // string also becomes the view's content description.
                view.loadData(pageContent, "text/html", StandardCharsets.UTF_8.name());
                view.setContentDescription(pageContent);
                // Left and right margins become screen_horizontal_margin, while top and bottom
                // keep their current values, or 0 when the layout params carry no margins.
                int horizontalMargin = view.getResources().getDimensionPixelSize(R.dimen.screen_horizontal_margin);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams topParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                int topMargin = topParams != null ? topParams.topMargin : 0;
                ViewGroup.LayoutParams currentLayoutParams = view.getLayoutParams();
                if (currentLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomParams = (ViewGroup.MarginLayoutParams) currentLayoutParams;
                }
                ViewUtilsKt.setMargins(view, horizontalMargin, topMargin, horizontalMargin, bottomParams != null ? bottomParams.bottomMargin : 0);
                // Vertical spacing uses screen_vertical_margin; this layout change runs only for
                // inline content, not when a URL is loaded.
                ViewUtilsKt.setVerticalSpacing(view, view.getResources().getDimensionPixelSize(R.dimen.screen_vertical_margin));
            } else if (navigationUrlValue != null) {
                // A URL is loaded only when there is no inline content.
                view.loadUrl(navigationUrlValue);
            }
        }
        if ((dirtyFlags & 97) != 0) {
            this.toolbar.setTitle(str);
        }
        if ((dirtyFlags & 64) != 0) {
            // The heading flag is a constant, so it is applied only on a full refresh.
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
        // Flushes the progress binding after this binding's own updates.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the progress binding has changes not yet applied.
        return this.loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 sits in every mask; the progress binding is invalidated as well.
            this.dirtyFlags = 64L;
        }
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(SettingsWebViewViewModel settingsWebViewViewModel) {
        this.viewModel = settingsWebViewViewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new view model re-registers every LiveData and redraws
            // all views.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
