package app.elrifen;

/**
 * Got by casting generatedComponent(), so the component must implement this for attach to succeed.
 */
public interface FragmentInjector {
    void inject();
}
