package app.home

import android.content.pm.ActivityInfo
import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import extensions.navigateTo

class ToggleOrientationClickListener(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.apply {
            // isLandscape must already hold a value, or this throws. Orientation is requested
            // before navigating in both branches.
            if (getHomeViewModel().isLandscape.value!!) {
                // In landscape the orientation is locked without the sensor and RFID checkout
                // opens.
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                navigateTo(
                    ToSolvoNiaAction(
                        Presenter.HOME))
            } else {
                // Otherwise the screen is locked to portrait and the checkout screen opens.
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                navigateTo(
                    ToCheckoutDirections(
                        Presenter.HOME))
            }
        }
    }
}
