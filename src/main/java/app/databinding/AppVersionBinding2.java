/*
 * Binds an app version screen by pushing a view model's title, version name, version code, HTML
 * detail and footer strings into a toolbar and four text views. Callers set the view model, which
 * marks bit 1 dirty and requests a rebind. executeBindings then copies the dirty bits and clears
 * them under the lock, and writes every text when bit 1 or bit 2 is set. Bit 2 is set only by
 * invalidateAll, and it also marks the toolbar title as an accessibility heading, so that step
 * runs after construction or a full invalidation but not after a plain view model change.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import ui.binding.text.TextViewBindings;
import app.banner.NavigationIcon;

public final class AppVersionBinding2 extends AppVersionBinding {
    /**
     * Dirty bitmask guarded by this: 1 means the view model was replaced, 2 means a full rebind is
     * pending.
     */
    public long mDirtyFlags;

    public AppVersionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six views, indices 0 to 5, are mapped from the layout with no included layouts and no
        // id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private AppVersionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[2], (TextView) views[3], (TextView) views[5], (Toolbar) views[1], (TextView) views[4]);
        // invalidateAll at the end of this constructor overwrites this value, leaving only bit 2.
        this.mDirtyFlags = -1L;
        this.versionNameView.setTag(null);
        this.versionCodeView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.versionDetailView.setTag(null);
        this.toolbar.setTag(null);
        this.footerTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing here is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void setViewModel(AppVersionViewModel appVersionViewModel) {
        this.viewModel = appVersionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        AppVersionViewModel appVersionViewModel;
        String str2;
        String str3;
        String str4;
        String str5;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppVersionViewModel appVersionViewModel2 = this.viewModel;
        String str6 = null;
        // When the view model is null or neither bit is set, all values stay null; with bit 2 and
        // a null view model the views are therefore given null text.
        if ((j & 3) == 0 || appVersionViewModel2 == null) {
            str5 = null;
            str4 = null;
            str3 = null;
            str2 = null;
            appVersionViewModel = null;
        } else {
            str6 = (String) appVersionViewModel2.titleText.getValue();
            String str7 = (String) appVersionViewModel2.detailText.getValue();
            str5 = (String) appVersionViewModel2.versionCodeText.getValue();
            str4 = (String) appVersionViewModel2.footerText.getValue();
            str3 = (String) appVersionViewModel2.versionNameText.getValue();
            appVersionViewModel = appVersionViewModel2;
            str2 = str7;
        }
        if ((j & 3) != 0) {
            TextViewBindings.setTextIfChanged(this.versionNameView, str3);
            TextViewBindings.setTextIfChanged(this.versionCodeView, str5);
            ViewBindingAdaptersKt.setHtmlText(this.versionDetailView, str2);
            this.toolbar.setTitle(str6);
            // Back navigation is wired with the view model as its third argument, or with null
            // when no view model is bound.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, appVersionViewModel, null, null);
            TextViewBindings.setTextIfChanged(this.footerTextView, str4);
        }
        if ((j & 2) != 0) {
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 2 alone passes both tests in
            // executeBindings, so every write runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
