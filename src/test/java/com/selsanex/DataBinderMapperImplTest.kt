/*
 * Inflates one layout through DataBindingUtil and checks that it gets RatingBinding. It also
 * checks that binding the same root returns the existing binding, and that DataBinderMapperImpl
 * maps the root tag to the layout id.
 */
package com.selsanex

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.RatingBinding
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DataBindingUtil reaches the module mapper, which picks each layout's binding class by its root tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    @Test
    fun inflatingALayoutCreatesItsBindingClass() {
        // A set-up activity supplies the themed context for the inflater.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_rate_list_row, null, false)
        assertTrue(binding is RatingBinding)
        // bind returns the binding already stored on the root view, so no second one is created.
        assertSame(binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
        // The tag string has the form "layout/<name>_0", and the mapper resolves it back to the
        // layout resource.
        assertEquals(R.layout.custom_rate_list_row, DataBinderMapperImpl().getLayoutId("layout/custom_rate_list_row_0"))
    }
}
