package app.home

import android.content.pm.ActivityInfo
import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import app.common.navigateTo

class ToggleOrientationClickListener(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.apply {
            // With RFID checkout on it opens, otherwise the camera checkout. Orientation is
            // requested before navigating in both branches.
            if (homeViewModel.solvoNiaEnabled) {
                // For RFID checkout the orientation is locked without the sensor.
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
