package app.ui.adapter

/**
 * The divider row between sections of a list; it carries nothing, so one instance serves all.
 */
object SectionDividerItem
