/*
 * Mode tag for a card switch or removal; MANUAL comes from the action button.
 */
package app.librarycard

enum class SwitchMode { MANUAL, FORCED }
