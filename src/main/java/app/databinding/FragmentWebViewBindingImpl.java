/*
 * Binds the web view screen to three LiveData of the view model: title, URL and dismiss icon. Each
 * is registered under its own local field id, so a change sets the matching bit through
 * onFieldChange and reruns only that block. A new view model or invalidateAll reruns all three.
 * The web view loads the URL only when it differs from the page already shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;

import app.banner.NavigationIcon;

/**
 * Binds fragment_web_view: the toolbar shows the view model's title and dismiss icon, and the web
 * view loads each new URL the view model publishes.
 */
public class FragmentWebViewBindingImpl extends WebViewBinding {

    /**
     * Maps the toolbar and the web view to slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    // bits 0-2: title, url, dismiss action changed; bit 3: view model; bit 4: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is passed as null; slot 1 is the toolbar and slot 2 the web
        // view.
        super(bindingComponent, root, null, (WebView) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet every mask below includes 0x10, so all three blocks run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 is in each mask, so a new view model reruns every block and moves each
            // registration to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local field 0, 1 or 2 sets bit 0x1, 0x2 or 0x4: the title, URL or dismiss bit.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebViewViewModel model = viewModel;
        // Example: a title change leaves 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 &
        // 0x1c are zero, so only the title is set.
        if ((dirtyFlags & 0x19L) != 0L) {
            LiveData<String> title = model != null ? model.getTitleLiveData() : null;
            // Registration happens only inside the block, so a field's observer is replaced only
            // when its block runs.
            updateLiveDataRegistration(0, title);
            // A null view model, LiveData or value clears the title.
            this.toolbar.setTitle(title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData<String> url = model != null ? model.getUrlLiveData() : null;
            updateLiveDataRegistration(1, url);
            String address = url != null ? url.getValue() : null;
            // Only a new address is loaded, so a rebind keeps the page and its history.
            if (address != null && !address.equals(this.webView.getUrl())) {
                this.webView.loadUrl(address);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData<NavigationIcon> dismiss = model != null ? model.getDismissAction() : null;
            updateLiveDataRegistration(2, dismiss);
            // A null LiveData or value passes a null icon to the adapter.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, dismiss != null ? dismiss.getValue() : null, model, null, null);
        }
    }
}
