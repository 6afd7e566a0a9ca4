/*
 * Base class for the web-view fragment under Hilt. It lazily creates one FragmentComponentManager
 * using double-checked locking, and it wraps the fragment's context in a FragmentContextWrapper
 * that is created once and reused. Both onAttach overloads set up that wrapper. Each then injects
 * through the component returned by d(), cast to FragmentInjector, with the injected flag making
 * sure this happens at most once. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * views built from this fragment use the wrapper rather than the bare host context.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import i9.z_2;

public abstract class InjectableFragment extends Fragment implements ze.b_2 {
    /**
     * Volatile so the unlocked first check in d() sees a fully constructed manager that another
     * thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set once, when the wrapper is built. It lets getContext return the wrapper even when
     * super.getContext() is null.
     */
    public boolean hasFallbackContext;
    public boolean injected;

    public InjectableFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper. Later calls keep it, and onAttach(Activity)
        // compares that kept wrapper's activity with the new one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.hasFallbackContext = ve.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        Context context = null;
        // Returns null when the fragment has no context and hasFallbackContext is false.
        if (super.getContext() != null || this.hasFallbackContext) {
            initContextWrapper();
            context = this.contextWrapper;
        }
        return context;
    }

    @Override // ze.b_2
    public final Object d() {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        // Marks the superclass call as made, as Fragment requires of onAttach overrides, without
        // running the superclass body.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // sameActivity becomes false only when a wrapper already exists from an earlier attach and
        // it leads to a different activity. A first attach, with no wrapper yet, always passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        z_2.C0(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Both casts assume the concrete subclass is WebViewFragment and that the component
            // implements FragmentInjector.
            FragmentInjector injector = (FragmentInjector) d();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach may forward to onAttach(Activity) above when the host has an activity.
        // The injected check below then keeps inject from running a second time.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) d();
            WebViewFragment fragment = (WebViewFragment) this;
            injector.inject(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that views inflated for this fragment see the
        // fragment-bound wrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * The layout-id constructor repeats the field setup because it does not chain to the
     * no-argument constructor.
     */
    public InjectableFragment(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }
}
