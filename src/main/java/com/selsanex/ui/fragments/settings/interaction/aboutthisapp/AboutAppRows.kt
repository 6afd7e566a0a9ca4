package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import app.databinding.AboutAppBinding
import settings.SettingsAdapter
import settings.SettingsRowData
import settings.SettingsRowType
import settings.SettingsSectionData
import settings.setSections

/** Shows the About screen's rows, in their order, in the screen's list. */
infix fun AboutAppBinding.renderSettingsItems(items: List<SettingsRowData>) {
    (recyclerView.adapter as SettingsAdapter).setSections(listOf(SettingsSectionData("", items, SettingsRowType.ROWS)))
}
