package app.locations.detail;

/**
 * generatedComponent() is cast to this type. inject() takes no argument, so the fragment itself is
 * not passed.
 */
public interface LocationDetailComponent {

	void inject();
}
