/*
 * Runs a fragment under Hilt. Attaching wraps the platform context in a FragmentContextWrapper,
 * builds the component manager lazily, and injects the fragment through that manager. Both attach
 * callbacks, h0 and g0, share the injected flag, so injection happens in whichever runs first and
 * never again.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.l_2;
import androidx.lifecycle.m0_2;

import com.selsanex.ui.fragments.webcontent.filters.WebContentFilterFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

/**
 * Base fragment that wraps its context for Hilt and injects {@link WebContentFilterFragment} once
 * when it is attached.
 */
public abstract class InjectableFragment extends l_2 implements ze.b_2 {

  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  /**
   * Computed from ve.a_2.a only at the moment the wrapper is created.
   */
  public boolean hasHiltContext;

  /**
   * Making this field volatile and locking on componentLock lets d() create a single manager even
   * when threads race.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableFragment() {}

  public InjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
      hasHiltContext = ve.a_2.a(super.S());
    }
  }

  @Override
  public final Context S() {
    // Returns null when there is no base context and hasHiltContext is false. When hasHiltContext
    // is true, the existing wrapper is returned even after the base context is gone.
    if (super.S() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.d();
  }

  @Override
  public final void h0(Context context) {
    super.h0(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) d();
      // Fails fast if this base is used by another fragment.
      WebContentFilterFragment fragment = (WebContentFilterFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final void g0(Activity activity) {
    M = true;

    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // The condition is computed before initContextWrapper, so it compares the wrapper from any
    // earlier attach with this activity. It holds on the first attach because no wrapper exists
    // yet.
    z_2.C0(
        wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) d();
      // Fails fast if this base is used by another fragment.
      WebContentFilterFragment fragment = (WebContentFilterFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater n0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.n0(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper.
    return LayoutInflater.from(
        new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final m0_2.b_2 h() {
    return xe.a_2.b(this, super.h());
  }

}
