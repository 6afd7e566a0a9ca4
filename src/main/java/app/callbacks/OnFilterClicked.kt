package app.callbacks

import app.filters.ui.ImageActionHandler

/** A selected filter's chip: its label, and the remove action's description built from it. */
fun OnFilterClicked(category: String?, id: String, label: String, chipLabel: String) =
    ImageActionHandler(actionName = label, imageDescription = chipLabel, itemId = id, sectionId = category)
