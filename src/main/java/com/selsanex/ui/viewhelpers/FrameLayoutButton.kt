/*
 * Makes a FrameLayout container present itself to accessibility services as a button, reporting
 * the Button class name and offering a click action.
 */
package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout

class FrameLayoutButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The click action is added after super fills the node; the null label leaves the default
        // click description.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,null))
    }
}
