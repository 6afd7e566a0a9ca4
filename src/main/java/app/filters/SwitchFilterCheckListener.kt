package app.filters

import android.widget.CompoundButton

/**
 * Reports the switch's item, captured at bind time, when the switch is toggled. Does nothing when
 * the holder has no callback.
 */
class SwitchFilterCheckListener(
    private val item: SwitchFilter,
    private val holder: SwitchFilterViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.clickCallback?.onClick(item)
    }
}
