package app.filters

/** A divider row between the sections of a list. */
object DividerItem
