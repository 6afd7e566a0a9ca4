/*
 * Provides the injection base for WebContentFragment. The context is exposed through a
 * FragmentContextWrapper made when first needed, and a component manager is created once per
 * instance under componentLock. The first of the two attach overrides casts that manager's result
 * to WebContentFragmentInjector and injects this fragment. S returns the wrapper instead of the
 * parent's context once one can be built, and n0 wraps the inflater so views built from it share
 * the component context.
 */
package app.webcontent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

public abstract class WebContentFragmentBase extends Fragment implements ze.b_2 {
	public final Object componentLock = new Object();
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean hasParentContext;
	public boolean injected = false;

	public WebContentFragmentBase() {}

	/**
	 * Passes l to the AndroidX Fragment constructor that takes a content layout resource id.
	 */
	public WebContentFragmentBase(int l) {
		super(l);
	}

	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			Context ctx = super.S();
			ViewComponentManager$FragmentContextWrapper cw = new ViewComponentManager$FragmentContextWrapper(ctx, this);
			this.contextWrapper = cw;
			this.hasParentContext = ve.a_2.a(super.S());
		}
	}

	@Override
	public final Context S() {
		// Example: with super.S() null and hasParentContext false, the result is null; once
		// ensureContextWrapper has stored true, the wrapper comes back even when super.S() is
		// null.
		if (super.S() == null && !this.hasParentContext) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public final Object d() {
		if (this.componentManager == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.componentManager == null) {
					this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}

		return this.componentManager.d();
	}

	@Override
	public final void g0(Activity activity) {
		M = true;
		ViewComponentManager$FragmentContextWrapper previousWrapper = this.contextWrapper;
		z_2.C0(
			previousWrapper == null || dagger.hilt.android.internal.managers.f_2.b(
				previousWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		if (!this.injected) {
			this.injected = true;
			WebContentFragmentInjector fragmentComponent = (WebContentFragmentInjector) this.d();
			// the cast checks the fragment type before injection
			WebContentFragment fragment = (WebContentFragment) this;
			fragmentComponent.injectWebContentFragment(fragment);
		}

	}

	@Override
	public final m0_2.b_2 h() {
		return xe.a_2.b(this, super.h());
	}

	@Override
	public final void h0(Context context) {
		// The superclass call comes first, then ensureContextWrapper reads super.S() to build the
		// wrapper, and injection follows only if g0 has not already done it.
		super.h0(context);
		this.ensureContextWrapper();
		if (!this.injected) {
			this.injected = true;
			WebContentFragmentInjector fragmentComponent = (WebContentFragmentInjector) this.d();
			WebContentFragment fragment = (WebContentFragment) this;
			fragmentComponent.injectWebContentFragment(fragment);
		}

	}

	@Override
	public final LayoutInflater n0(Bundle bundle) {
		LayoutInflater layoutInflater = super.n0(bundle);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
	}
}
