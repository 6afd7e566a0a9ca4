package app.filters

import android.widget.CompoundButton

/**
 * Reports the switch's item, captured at bind time, when the switch is toggled to a state the item
 * does not hold yet, which is the patron's change: the binding setting the switch from the item
 * (on a bind or a reused row) is not reported. The item takes the new state before the report, so
 * a second toggle before the list is rebuilt counts too. Does nothing when the holder has no
 * callback.
 */
class SwitchFilterCheckListener(
    private val item: SwitchFilter,
    private val holder: SwitchFilterViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked == item.isOn) return
        item.isOn = isChecked
        holder.clickCallback?.onClick(item)
    }
}
