/*
 * Click handler that opens the bound location's custom URL through the fragment's context.
 */
package app.locations.detail

import android.view.View
import app.databinding.LocationDetailBinding
import app.ui.helpers.openUrl
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment

class OpenCustomUrlAction(private val binding: LocationDetailBinding, private val fragment: LocationDetailFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing if no location is bound, it has no customUrl, or the fragment has no
        // context, such as after detaching.
        binding.location?.let { data ->
            data.customUrl?.let { customUrl ->
                fragment.context?.let {
                    it.openUrl(customUrl)
                }
            }
        }
    }
}
