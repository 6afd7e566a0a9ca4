package app.ui.clicks;

/**
 * The generated component is cast to this type, and inject is called on it once per activity.
 */
public interface ComponentInjector {
    abstract void inject();
}
