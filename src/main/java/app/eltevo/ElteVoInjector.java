package app.eltevo;

/**
 * The component returned by BaseElteVoFragment.d() must implement this, or the cast
 * there throws.
 */
public interface ElteVoInjector {
    void inject();
}
