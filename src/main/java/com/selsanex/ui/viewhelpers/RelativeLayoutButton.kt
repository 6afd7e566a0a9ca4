/*
 * Gives a RelativeLayout the accessibility identity of a button, using the Button class name and
 * adding a click action, so screen readers offer it for activation.
 */
package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.RelativeLayout

class RelativeLayoutButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Runs after super has filled the node info; the click action carries no custom label.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,null))
    }
}
