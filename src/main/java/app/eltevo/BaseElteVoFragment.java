/*
 * Gives ElteVoFragment a lazily built Hilt component, a wrapped context and a single injection.
 * Both attach overrides, g0 with an Activity and h0 with a Context, build the context wrapper, and
 * whichever runs first casts d() to ElteVoInjector and injects the fragment. d() creates its
 * component manager once, and S() and n0 return FragmentContextWrapper instances in place of the
 * superclass context and inflater.
 */
package app.eltevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Lazy component plus one-time injection for ElteVoFragment. A subclass of another
 * type fails at the cast during injection.
 */
public abstract class BaseElteVoFragment extends androidx.fragment.app.l_2 implements ze.b_2 {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperReady;

  /**
   * Volatile so that the unlocked null check in d() sees a manager fully built by another thread.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseElteVoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public BaseElteVoFragment() {
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.S(), not this.S(): the override calls back into this method while the wrapper
      // is still null, so using it here would recurse without end.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.S(), this);
      contextWrapperReady = ve.a_2.a(super.S());
    }
  }

  @Override
  public final void g0(Activity activity) {
    M = true;
    // Captured before ensureContextWrapper runs, so on the first attach it is null and the
    // condition holds whatever activity is passed.
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    i9.z_2.C0(
        wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component from d() must implement ElteVoInjector. inject() receives the
      // fragment itself.
      ElteVoInjector injector = (ElteVoInjector) this.d();
      // the cast only checks that this is a ElteVoFragment
      ElteVoFragment fragment = (ElteVoFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final void h0(Context context) {
    super.h0(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ElteVoInjector injector = (ElteVoInjector) this.d();
      // the cast only checks that this is a ElteVoFragment
      ElteVoFragment fragment = (ElteVoFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final Context S() {
    if (super.S() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final m0_2.b_2 h() {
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
        // Checked again under the lock so two threads that both saw null create only one manager
        // between them.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.d();
  }
}
