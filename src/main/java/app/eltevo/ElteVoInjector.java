package app.eltevo;

import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment;

/**
 * The component returned by BaseElteVoFragment.d() must implement this, or the cast
 * there throws.
 */
public interface ElteVoInjector {
    void inject(ElteVoFragment elteVoFragment);
}
