/*
 * Callback for a tap on one feeling option row.
 */
package s4

interface OnOptionSelectedListener {
    fun onOptionSelected(option: FeedbackFeelingOption)
}
