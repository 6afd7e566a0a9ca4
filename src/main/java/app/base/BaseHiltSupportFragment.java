/*
 * Gives a fragment Hilt-style injection: its context is wrapped in a FragmentContextWrapper, a
 * component manager is built lazily once per instance, and the fragment is injected through the
 * BaseFragmentInjector that manager returns. Whichever attach override, g0 or h0, runs first
 * builds the wrapper and injects, and the injected flag makes the other one skip.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

public abstract class BaseHiltSupportFragment extends androidx.fragment.app.l_2 implements ze.b_2 {
	public final Object componentLock = new Object();
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean hasParentContext;
	public boolean injected = false;

	/**
	 * The body runs only once, so later calls keep the first wrapper and the hasParentContext
	 * value read at that time, even if the parent's context changes.
	 */
	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			Context ctx = super.S();
			contextWrapper = new ViewComponentManager$FragmentContextWrapper(ctx, this);
			hasParentContext = ve.a_2.a(super.S());
		}

	}

	@Override
	public final Context S() {
		// Null comes back only while the parent gives none and no parent context was recorded;
		// once hasParentContext is true, the wrapper is returned even if the parent value is null.
		if (super.S() == null && !this.hasParentContext) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public final Object d() {
		// Double-checked locking: the volatile field lets this unlocked read see a fully built
		// manager, and the second check under componentLock keeps two racing threads from each
		// creating one.
		if (componentManager == null) {
			Object lock = componentLock;
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}

		return componentManager.d();
	}

	@Override
	public final void g0(Activity activity) {
		M = true;
		ViewComponentManager$FragmentContextWrapper context = contextWrapper;
		z_2.C0(
			context == null || dagger.hilt.android.internal.managers.f_2.b(context) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		if (!injected) {
			injected = true;
			BaseFragmentInjector fragmentComponent = (BaseFragmentInjector) this.d();
			// the cast checks the fragment type before injection
			SupportDialogFragment fragment = (SupportDialogFragment) this;
			fragmentComponent.injectBaseFragment(fragment);
		}

	}

	@Override
	public final m0_2.b_2 h() {
		return xe.a_2.b(this, super.h());
	}

	@Override
	public final void h0(Context context) {
		super.h0(context);
		this.ensureContextWrapper();
		if (!injected) {
			injected = true;
			BaseFragmentInjector fragmentComponent = (BaseFragmentInjector) this.d();
			SupportDialogFragment fragment = (SupportDialogFragment) this;
			fragmentComponent.injectBaseFragment(fragment);
		}

	}

	@Override
	public final LayoutInflater n0(Bundle bundle) {
		LayoutInflater layoutInflater = super.n0(bundle);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
	}
}
