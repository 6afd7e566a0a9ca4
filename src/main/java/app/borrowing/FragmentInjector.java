package app.borrowing;

/**
 * inject() runs at most once per fragment, guarded by the injected flag.
 */
public interface FragmentInjector {
    void inject();
}
