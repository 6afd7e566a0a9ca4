package app.librarycard

import app.userswitch.LibraryCardSelectListener

/** The account picker's listener (app.userswitch.UserSwitchFragment / UserSwitchFragment2), as the checked-out list names it. */
typealias LibraryCardSelectionListener = LibraryCardSelectListener
