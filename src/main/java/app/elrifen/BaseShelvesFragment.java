/*
 * Gives shelves fragments a lazily built component context and member injection that runs once.
 * ensureContextWrapper wraps the host context, and getContext and both onAttach overloads rely on
 * it. onAttach then asks generatedComponent for the component, casts it to FragmentInjector and
 * injects the fragment. The component manager is created once under componentLock, and
 * onGetLayoutInflater wraps the inflater so inflated views also see the fragment's component.
 */
package app.elrifen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;

import components.ComponentSource;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.FragmentViewModelFactories;

import flags.ContextCheck;

import support.SupportUtils;

public abstract class BaseShelvesFragment extends Fragment implements ComponentSource {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperEnabled;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so injection happens at most once per instance even when both
     * onAttach overloads fire for one attach.
     */
    public boolean injected = false;

    public BaseShelvesFragment() {
    }

    public BaseShelvesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

  public final void ensureContextWrapper()
  {
    // The wrapper and the flag are fixed on the first call; later calls keep them even if the base
    // context changes.
    if (contextWrapper == null)
    {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextWrapperEnabled = ContextCheck.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Context getContext()
  {
    // Returns null only when there is no host context and the flag is false; otherwise callers get
    // the wrapper, never the raw host context.
    if ((super.getContext() == null) && (!contextWrapperEnabled)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    boolean sameActivity;
    // A wrapper left from an earlier attach must point at this same activity; a different activity
    // fails checkArgument with the message below.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != activity)) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }
    SupportUtils.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected)
    {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // This cast means every subclass must be a ElriFenFragment, or attach throws
      // ClassCastException.
      ElriFenFragment fragment = (ElriFenFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected)
    {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      ElriFenFragment fragment = (ElriFenFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final Object generatedComponent()
  {
    if (componentManager == null) {
      synchronized (componentLock)
      {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return FragmentViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
