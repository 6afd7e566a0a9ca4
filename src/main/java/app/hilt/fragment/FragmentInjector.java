package app.hilt.fragment;

import com.selsanex.ui.fragments.webcontent.filters.WebContentFilterFragment;

/** Injects the members of the fragment; called once when it is attached. */
public interface FragmentInjector {
  /**
   * InjectableFragment calls this at most once per instance, guarded by its injected flag.
   */
  void inject(WebContentFilterFragment webContentFilterFragment);
}
