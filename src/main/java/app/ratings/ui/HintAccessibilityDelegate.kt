package app.ratings.ui

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout

class HintAccessibilityDelegate(val inputLayout: TextInputLayout) : TextInputLayout.AccessibilityDelegate(inputLayout) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // A layout without an EditText counts as having no text.
        val text = inputLayout.editText?.text
        val hint = inputLayout.hint

        val showingText = text?.isNotEmpty() ?: false
        val hasHint = hint?.isNotEmpty() ?: false

        val nodeInfo = info
        if (showingText) {
            // Input has content - use the text as the primary content
            nodeInfo.text = text
        } else {
            // An empty field reports empty text instead of what super set.
            nodeInfo.text = ""
        }

        if (hasHint) {
            // Clear the hint text; it is only flagged as showing while the field is empty
            nodeInfo.unwrap().hintText = ""
            // hasHint holds here, so this reduces to !showingText.
            nodeInfo.unwrap().isShowingHintText = !showingText && hasHint
        }

    }
}
