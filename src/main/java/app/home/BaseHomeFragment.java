/*
 * Hilt base for HomeFragment that extends Fragment directly and injects through
 * HomeFragmentInjector.injectHomeFragment. The flow matches the other base fragments: an attach
 * override builds the context wrapper, the first attach casts d() and this and injects, and d()
 * lazily creates one component manager that later calls share.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHomeFragment extends Fragment implements ze.b_2 {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperReady;

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection across both attach overrides; it is only ever set to true, so a second attach
   * does not inject again.
   */
  public boolean injected = false;

  public BaseHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public BaseHomeFragment() {
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.S(), this);
      // Computed once, from the superclass context seen when the wrapper is first built; S()
      // relies on it when that context is null.
      contextWrapperReady = ve.a_2.a(super.S());
    }
  }

  @Override
  public final void g0(Activity activity) {
    M = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    i9.z_2.C0(
        wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) this.d()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final void h0(Context context) {
    super.h0(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) this.d()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final Context S() {
    // With no superclass context and the flag unset, callers get null rather than a wrapper around
    // null.
    if (super.S() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final androidx.lifecycle.m0_2.b_2 h() {
    return xe.a_2.b(this, super.h());
  }

  @Override
  public final LayoutInflater n0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.n0(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The lock is taken only while the manager is unset; after that d() reads the volatile
          // field without locking.
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.d();
  }
}
