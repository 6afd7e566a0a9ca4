package utils

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/**
 * Shows the text as the menu item's title and reads it out as its description.
 */
fun MenuItem.utilSetPrivacySensitive(text: String?) {
    title = text
    MenuItemCompat.setContentDescription(this, text)
}
