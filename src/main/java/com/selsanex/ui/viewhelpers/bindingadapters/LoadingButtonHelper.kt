@file:JvmName("LoadingButtonHelper")

package com.selsanex.ui.viewhelpers.bindingadapters

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keyed weakly by button, so entries vanish when a button is collected. An entry means a spinner
 * is currently attached.
 */
private val loadingStates = WeakHashMap<View, DrawableViewData>()

internal fun resetButton(button: Button) {
    button.text = null
    // Remove and stop the animation and clear its callback.
    loadingStates.remove(button)?.drawable?.also {
        it.stop()
        it.callback = null
    }

}

/**
 * Shows or clears loading UI. When [loading] is true, creates a spinner
 * drawable if the button has none yet. When false, stops/clears
 * the spinner and restores the original text.
 */
fun setLoading(
    button: MaterialButton,
    loading: Boolean,
    originalText: String
) {
    if (!loading) {
        resetButton(button)
        // Restore the original text
        button.text = originalText
    } else {
        // The button is already loading, so the running spinner is kept rather than a second one
        // being stacked.
        if (loadingStates.containsKey(button))
            return

        // Spinner not yet initialized — create it with the button's current text color
        val drawable = CircularProgressDrawable(button.context)
        drawable.setStyle(CircularProgressDrawable.DEFAULT)
        drawable.setColorSchemeColors(button.currentTextColor)
        // The square side is (centre radius + stroke width) truncated to Int, then doubled. For
        // example, 7.5 + 2.5 gives 20 x 20.
        val s = (drawable.centerRadius + drawable.strokeWidth).toInt() * 2
        drawable.setBounds(0, 0, s, s)
        val viewRef = WeakReference<View>(button)
        val viewDrawableCallback = WeakViewDrawableCallback(viewRef)
        drawable.callback = viewDrawableCallback
        // Recorded before start(), so a later setLoading(false) can find, stop and detach it.
        loadingStates[button] = DrawableViewData(
            drawable,
            viewDrawableCallback
        )
        drawable.start()
        val span = LoadingDrawableSpan(drawable)
        val spannable = SpannableString(" ")
        // The span covers the single space, so the label shows only the spinner.
        spannable.setSpan(span, spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        button.text = spannable
    }
}

/**
 * Registers a [LoadingButtonObserver] for [button] with [state].
 */
fun setupLoadingJustInTime(
    button: MaterialButton,
    state: LifecycleOwner,
) {
    state.lifecycle.addObserver(LoadingButtonObserver(WeakReference(button)))
}
