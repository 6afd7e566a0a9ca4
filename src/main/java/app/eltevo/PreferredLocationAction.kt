package app.eltevo

/** What tapping a branch in the preferred-location sheet does: add it, put it in the edited one's place, or remove it. */
enum class PreferredLocationAction { ADD, EDIT, DELETE }
