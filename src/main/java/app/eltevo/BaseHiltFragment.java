/*
 * Same Hilt wiring as the other base fragments, but the one-time injection casts this to
 * PreferredLocationActionSheet and passes it to a PreferredLocationActionSheetInjector taken from
 * d(). Attach through g0 or h0 builds the context wrapper once and injects on the first call, and
 * later calls reuse both. d() creates the component manager lazily behind componentLock, and S()
 * and n0 hand out wrapped contexts.
 */
package app.eltevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends androidx.fragment.app.l_2 implements ze.b_2 {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperReady;

  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so g0 and h0 share one injection per instance; if the cast throws, the
   * flag is already true.
   */
  public boolean injected = false;

  public BaseHiltFragment() {
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.S(), this);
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
      PreferredLocationActionSheetInjector injector = (PreferredLocationActionSheetInjector) this.d();
      // the cast only checks that this is a PreferredLocationActionSheet
      PreferredLocationActionSheet sheet = (PreferredLocationActionSheet) this;
      injector.inject(sheet);
    }
  }

  @Override
  public final void h0(Context context) {
    // The superclass handling runs first, so the wrapper built next reads whatever context
    // super.S() holds after it.
    super.h0(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PreferredLocationActionSheetInjector injector = (PreferredLocationActionSheetInjector) this.d();
      // the cast only checks that this is a PreferredLocationActionSheet
      PreferredLocationActionSheet sheet = (PreferredLocationActionSheet) this;
      injector.inject(sheet);
    }
  }

  @Override
  public final Context S() {
    if (super.S() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    // Returns the same cached wrapper on every call once it is built; only the null case above
    // bypasses it.
    return contextWrapper;
  }

  @Override
  public final m0_2.b_2 h() {
    return xe.a_2.b(this, super.h());
  }

  @Override
  public final LayoutInflater n0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.n0(savedInstanceState);
    // Builds a new wrapper around the superclass inflater on each call; contextWrapper is not
    // reused here.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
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
}
