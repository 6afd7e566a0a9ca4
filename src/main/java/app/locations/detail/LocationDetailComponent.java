package app.locations.detail;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

/**
 * generatedComponent() is cast to this type. inject() takes the fragment itself.
 */
public interface LocationDetailComponent {

	void inject(LocationDetailFragment locationDetailFragment);
}
