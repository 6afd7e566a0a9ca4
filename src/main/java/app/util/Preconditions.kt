package app.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import app.core.ViewState
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import app.errors.CheckoutKey

/**
 * Binding adapters the layouts share for a screen's content, counts and optional texts.
 */
object Preconditions {

    /** Shows a screen's content (its list) only once the state is Success. */
    @JvmStatic
    fun bindViewState(view: View, state: ViewState<*>?) {
        view.visibility = if (state is ViewState.Success<*>) View.VISIBLE else View.GONE
    }

    /** The toolbar's "Clear all" item: its text and description, shown only while visible is true. */
    @JvmStatic
    fun setClearAllButton(toolbar: Toolbar, label: String?, contentDescription: String?, visible: Boolean) {
        toolbar.menu.findItem(R.id.action_clear)?.apply {
            title = label
            MenuItemCompat.setContentDescription(this, contentDescription)
            isVisible = visible
        }
    }

    /** Shows the view while the count is above 0; otherwise hides it, taking no space when gone is true. */
    @JvmStatic
    fun setVisibilityForCount(view: View, count: Int?, gone: Boolean) {
        view.visibility = when {
            (count ?: 0) > 0 -> View.VISIBLE
            gone -> View.GONE
            else -> View.INVISIBLE
        }
    }

    /** The count as the badge's text, the badge hidden while the count is 0. */
    @JvmStatic
    fun setCountBadge(badge: TextView, count: Int?) {
        badge.text = (count ?: 0).toString()
        setVisibilityForCount(badge, count, true)
    }

    /** Sets the text; a blank text hides the view. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The locations tab opened on one branch: its start screen takes the branch id (and the
     * presenter) and shows that branch's detail.
     */
    @JvmStatic
    fun locationDirections(id: String?, presenter: Presenter): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.to_detail
        override val arguments: Bundle get() = bundleOf("locationId" to id, "presenter" to presenter)
    }

    /** The library's checkout message for [key] (`apps_checkout_<key>`); empty when it has none. */
    @JvmStatic
    fun formatMessage(key: CheckoutKey, messages: Map<String, String?>?): String =
        messages?.get(CheckoutKey.CHECKOUT_GATEWAY_PREFIX.value + key.value).orEmpty()

    /** Gives [data] its first value, made by [initial]. */
    @JvmStatic
    fun <T> initialize(data: androidx.lifecycle.MutableLiveData<T>, initial: () -> T) {
        data.value = initial()
    }
}
