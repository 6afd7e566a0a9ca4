package app.librarycard

import app.cardselection.LibraryCardSelectionCallback

/** The account picker's listener (app.userswitch.UserSwitchFragment / UserSwitchFragment2), as the checked-out list names it. */
typealias LibraryCardSelectionListener = LibraryCardSelectionCallback
