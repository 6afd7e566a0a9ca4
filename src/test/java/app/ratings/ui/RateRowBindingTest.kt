/*
 * Inflates the rating row layout, wraps it in RatingBinding, and checks that its views are found
 * and that each new RateModel reaches the title. The root is attached to an activity before any
 * model is set. The main looper is idled after each set, so any rebind posted to the main thread
 * has run before the text is read.
 */
package app.ratings.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import app.databinding.RatingBinding
import com.selsanex.core.datamodels.RateModel
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A rating row's binding finds its views in the processed layout and shows each rate model it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateRowBindingTest {

    @Test
    fun settingTheRateModelRebindsTheTitle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.custom_rate_list_row, null)
        val binding = RatingBinding(null, root)
        // Non-null views show that the binding resolved the ids in the inflated layout.
        assertNotNull(binding.ratingBar)
        assertNotNull(binding.selectedIndicator)
        activity.setContentView(root)

        // The fourth value is the label checked below; the other values only fill out a whole
        // model.
        binding.rateModel = RateModel(1, 4.5f, 5, "Great", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Great", binding.textView.text.toString())

        // A second model with different values shows that the binding rebinds instead of keeping
        // the first.
        binding.rateModel = RateModel(2, 1f, 5, "Poor", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Poor", binding.textView.text.toString())
    }
}
