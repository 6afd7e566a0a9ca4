/*
 * Checks when a subsection header's data binding writes its label into the TextView. Setting the
 * item does not change the text at once. The label only appears after the main looper is idled,
 * and only while the root is attached to a window.
 */
package app.filters

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import app.databinding.DrawableTextBindingImpl
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A subsection header row's binding shows its header, refreshed on the main thread after each change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubsectionHeaderBindingTest {

    @Test
    fun settingTheHeaderRebindsTheLabelOnceAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.item_subsection_header, null) as TextView
        // The binding wraps the inflated root itself, so setting holder.binding.item writes to
        // root's text.
        val holder = SubsectionHeaderViewHolder(DrawableTextBindingImpl(null, root))

        holder.binding.item = SubsectionHeader("format", "Format", 0)
        // Idling runs whatever rebind is pending, yet the label stays empty because the root has
        // no window yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", root.text.toString()) // a detached root waits

        // Attaching the root lets the pending rebind run on the next idle.
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Format", root.text.toString())

        holder.binding.item = SubsectionHeader("audience", "Audience", 0)
        // Straight after the set, the old label remains, which shows that the rebind waits for the
        // looper.
        assertEquals("Format", root.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Audience", root.text.toString())
    }
}
