/*
 * Lets a LinearLayout row be announced as a button by accessibility services, with the Button
 * class name and a click action on its node.
 */
package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout

class LinearLayoutButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Added after the base class fills the node info; a null info is skipped.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,null))
    }
}
