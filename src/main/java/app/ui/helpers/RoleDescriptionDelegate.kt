/*
 * Accessibility delegate that runs the default node setup and then sets the node's role
 * description to the localized string for the role's key.
 */
package app.ui.helpers

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.core.AccessibilityRoleName
import app.localization.LocalizedStrings

class RoleDescriptionDelegate(
    private val strings: LocalizedStrings,
    private val roleDescriptionProvider: AccessibilityRoleName
) : AccessibilityDelegateCompat() {

    @Suppress("NewApi")
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        // The string is looked up again on every node initialization instead of being cached.
        info.roleDescription = strings.getString(roleDescriptionProvider.value)
    }
}
