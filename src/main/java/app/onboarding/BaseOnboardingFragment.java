/*
 * Attaches Hilt-style injection to the onboarding fragment. The fragment's context is wrapped once
 * in a FragmentContextWrapper, and one component manager is built lazily under a lock. The first
 * attach callback to run casts that manager's result to OnboardingFragmentInjector and injects
 * itself as an OnboardingFragment. The inflater returned by n0 is rebuilt over a fresh wrapper so
 * inflated views resolve through the same component.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import com.selsanex.ui.activities.onboarding.OnboardingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

public abstract class BaseOnboardingFragment extends Fragment implements ze.b_2 {
	public final Object componentLock = new Object();
	public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean hasParentContext;
	public boolean injected = false;

	public BaseOnboardingFragment() {}

	/**
	 * Forwards l to the AndroidX Fragment constructor that takes a content layout resource id.
	 */
	public BaseOnboardingFragment(int l) {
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
		// With a null parent value and hasParentContext false, no wrapper is built yet and null is
		// returned.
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
		// The condition holds on a first attach, when no wrapper exists yet, or when f_2.b of the
		// existing wrapper is the very activity passed in, compared by reference rather than by
		// equals.
		z_2.C0(
			previousWrapper == null || dagger.hilt.android.internal.managers.f_2.b(
				previousWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		if (!this.injected) {
			this.injected = true;
			// If the component returned by d() does not implement OnboardingFragmentInjector, this
			// cast throws ClassCastException.
			OnboardingFragmentInjector fragmentComponent = (OnboardingFragmentInjector) this.d();
			// the cast checks the fragment type before injection
			OnboardingFragment fragment = (OnboardingFragment) this;
			fragmentComponent.injectOnboardingFragment(fragment);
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
			OnboardingFragmentInjector fragmentComponent = (OnboardingFragmentInjector) this.d();
			OnboardingFragment fragment = (OnboardingFragment) this;
			fragmentComponent.injectOnboardingFragment(fragment);
		}

	}

	@Override
	public final LayoutInflater n0(Bundle bundle) {
		LayoutInflater layoutInflater = super.n0(bundle);
		return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
	}
}
