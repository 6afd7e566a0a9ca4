/*
 * Binds the registration layout to a RegistrationViewModel. It drives the toolbar title and back
 * navigation, a web view that loads the redirect URL, and an included progress layout controlled
 * by a busy flag. In dirtyFlags, bit 1 marks a change in the redirect-URL LiveData, bit 2 a change
 * in the busy LiveData, bit 4 a new view model and bit 8 a full refresh. executeBindings reads the
 * title and both LiveData values, registering the two LiveData as observed fields 0 and 1. It then
 * updates the progress layout, the toolbar and the web view, and finishes by running the child's
 * pending bindings.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.banner.NavigationIcon;

import com.selsanex.surreypl.R;
import com.selsanex.ui.activities.registration.RegistrationViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

/**
 * =======================================================================================
 * RegistrationFragmentBinding:
 * This is a concrete/final binding class for the registration web-view layout.
 * ---------------------------------------------------------------------------------------
 */
public final class RegistrationFragmentBinding extends RegistrationWebBinding  {
//-------------------------------------------------------------------------------------------------------------------------------
// Data Members
//-------------------------------------------------------------------------------------------------------------------------------
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final BaseProgressBinding progressLayout;
    public long dirtyFlags = -1L;

//-------------------------------------------------------------------------------------------------------------------------------
// Constructor & Initialization
//-------------------------------------------------------------------------------------------------------------------------------
    static {
        // The array has six slots. The include sits inside the container at slot 2, and its
        // binding goes into slot 4, built from custom_progress_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{4},
                                            new int[]{R.layout.custom_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the app bar is found by id, at slot 5.
        sViewsWithIds.put(R.id.appBarLayout, 5);
    }

    public RegistrationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six matches the array size given to IncludedLayouts above.
        this( bindingComponent, root,
                    mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }
    private RegistrationFragmentBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The toolbar comes from slot 1 and the web view from slot 3; the base class stores both.
        super(bindingComponent, root,
                    (Toolbar)bindings[1],
                    (WebView)bindings[3]);
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[5];
        final LinearLayout linearLayout = (LinearLayout)bindings[0];
        linearLayout.setTag((Object)null);
        final RelativeLayout relativeLayout = (RelativeLayout)bindings[2];
        relativeLayout.setTag((Object)null);
        this.progressLayout = (BaseProgressBinding)bindings[4];
        // The included binding is registered as contained only when mapBindings produced it.
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        this.toolbar.setTag((Object)null);
        this.webView.setTag((Object)null);
        setRootTag(root);
        // Sets the mask to 8, replacing the all-ones start value; 8 lies in every mask tested
        // below, so the first pass does all the work.
        this.invalidateAll();
    }

//-------------------------------------------------------------------------------------------------------------------------------
// View Model Data Binding
//-------------------------------------------------------------------------------------------------------------------------------
    // field 0 is the redirect URL, field 1 the busy flag
    @Override
    public final boolean onFieldChange(int bindIndex, Object value, int rowIndex) {
        LiveData data;
        boolean changed;
        switch (bindIndex) {
            case 0: {
                data = (LiveData)value;
                changed = false;
                if (rowIndex != 0) {
                    // A non-zero rowIndex is ignored and leaves the mask untouched.
                    return changed;
                }

                synchronized (this) {
                    // Bit 1 falls only in masks 13 and 15, so a new URL value reloads the web view
                    // without touching the title or the loading state.
                    this.dirtyFlags |= 1L;
                }

                changed = true;
                return changed;
            }
            case 1: {
                data = (LiveData)value;
                changed = false;
                if (rowIndex != 0) {
                    return changed;
                }

                synchronized (this) {
                    // Bit 2 falls only in masks 14 and 15, so a busy change updates just the
                    // progress layout.
                    this.dirtyFlags |= 2L;
                }

                changed = true;
                return changed;
            }
            default: {
                changed = false;
            }
        }
        return changed;
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down, so the progress layout's LiveData observers follow the
        // same lifecycle.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in masks 12, 13, 14 and 15, so a new model redoes everything except the
            // accessibility heading.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }



    @Override
    public final void executeBindings() {
        long dirty;
        RegistrationViewModel model;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model = this.viewModel;
        String title;
        String url;
        Boolean busy;
        // Mask 15 covers all four bits, and each inner mask adds one LiveData bit to 12 (model or
        // refresh): 12 for the title, 13 for the URL and 14 for busy. For example, a busy change
        // gives dirty = 2: the block is entered, 2 & 13 = 0 skips the URL, and 2 & 14 reads busy.
        if ((dirty & 15L) != 0) {
            title = (dirty & 12L) != 0 && model != null ? model.getTitle() : null;

            if ((dirty & 13L) != 0) {
                LiveData redirectUrl;
                if (model != null) {
                    redirectUrl = model.getRedirectUrl();
                } else {
                    redirectUrl = null;
                }

                // The registration is renewed whenever this runs, so a new model moves observation
                // to its own LiveData, and a null model passes null.
                this.updateLiveDataRegistration(0, redirectUrl);
                if (redirectUrl != null) {
                    url = (String)redirectUrl.getValue();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }

            if ((dirty & 14L) != 0) {
                LiveData isBusy;
                if (model != null) {
                    isBusy = model.isBusy();
                } else {
                    isBusy = null;
                }

                this.updateLiveDataRegistration(1, isBusy);
                if (isBusy != null) {
                    busy = (Boolean)isBusy.getValue();
                } else {
                    busy = null;
                }
            } else {
                busy = null;
            }
        } else {
            title = null;
            busy = null;
            url = null;
        }

        if ((14L & dirty) != 0) {
            // busy may be null; it is passed to setLoading unchanged.
            this.progressLayout.setLoading(busy);
        }

        if ((dirty & 12L) != 0) {
            this.toolbar.setTitle(title);
            // Sets the back icon and passes the model as is, including null.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, model, null, null);
        }
        // The heading flag does not depend on the model, so it is set only on a full refresh.
        if ((dirty & 8L) != 0) {
            Toolbar toolbarNavigation = toolbar;
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbarNavigation, Boolean.TRUE);
        }
        if ((dirty & 13L) != 0) {
            WebView webView = this.webView;
            // Loads only a non-null URL, so a null value leaves the current page in place. A full
            // refresh also hits this branch: 8 & 13 = 8, so the current URL is loaded again.
            if (url != null) {
                webView.loadUrl(url);
            }
        }

        // Runs the progress layout's bindings now, so the loading state takes effect before this
        // method returns.
        this.progressLayout.executePendingBindings();
    }

//-------------------------------------------------------------------------------------------------------------------------------
// Overridden Methods
//-------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either this binding or the progress layout has unapplied
        // changes.
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 8 lies in every mask tested in executeBindings, so no
            // pending work is lost.
            this.dirtyFlags = 8L;
        }

        // The progress layout is fully invalidated as well, so it reapplies its own bindings.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

}
