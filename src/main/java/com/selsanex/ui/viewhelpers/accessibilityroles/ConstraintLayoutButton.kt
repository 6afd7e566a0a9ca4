/*
 * Makes a ConstraintLayout present itself to accessibility services as a button. It reports
 * Button's class name, and each node info it fills gets a click action.
 */
package com.selsanex.ui.viewhelpers.accessibilityroles

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

/**
  A [ConstraintLayout] that has a button role and perform click action.
 **/
class ConstraintLayoutButton : ConstraintLayout {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        val action = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
        // info is nullable here, so the click action is only added when a node is passed in.
        info?.addAction(action)
    }
}
