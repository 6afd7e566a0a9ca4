package app.checkedout.ui;

/**
 * generatedComponent() is cast to this, and inject() runs once per fragment.
 */
public interface InjectionCallback {
    void inject();
}
