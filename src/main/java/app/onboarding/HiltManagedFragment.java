/*
 * Wires Hilt-style injection for LogoOnboardingFragment through a wrapped context, a lazily
 * created component manager and a single injection through ManagedFragmentInjector.
 * ensureContextWrapper, S, g0 and h0 share contextWrapper and hasParentContext, and g0 and h0
 * share the injected flag, so injection happens in whichever attach override runs first.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

public abstract class HiltManagedFragment extends Fragment implements ze.b_2 {
	public final Object componentLock = new Object();
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean hasParentContext;
	public boolean injected = false;

	/**
	 * Both values are set together and only on the first call, so hasParentContext keeps whatever
	 * the parent returned at that moment.
	 */
	public final void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			Context ctx = super.S();
			this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(ctx, this);
			this.hasParentContext = ve.a_2.a(super.S());
		}

	}

	@Override
	public final Context S() {
		if (super.S() == null && !this.hasParentContext) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public final Object d() {
		// The unlocked null check skips the lock once the manager exists; volatile ensures the
		// reference read there is fully published.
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
		// Setting the flag before the cast and the injection means the other attach override skips
		// this block even if these steps throw.
		if (!this.injected) {
			this.injected = true;
			ManagedFragmentInjector fragmentComponent = (ManagedFragmentInjector) this.d();
			// the cast checks the fragment type before injection
			LogoOnboardingFragment fragment = ((LogoOnboardingFragment) this);
			fragmentComponent.injectManagedFragment(fragment);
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
		if (!this.injected) {
			this.injected = true;
			ManagedFragmentInjector fragmentComponent = (ManagedFragmentInjector) this.d();
			LogoOnboardingFragment fragment = ((LogoOnboardingFragment) this);
			fragmentComponent.injectManagedFragment(fragment);
		}

	}

	@Override
	public final LayoutInflater n0(Bundle bundle) {
		// Each call wraps a fresh FragmentContextWrapper around the parent's inflater instead of
		// reusing contextWrapper.
		LayoutInflater layoutInflater = super.n0(bundle);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
	}
}
