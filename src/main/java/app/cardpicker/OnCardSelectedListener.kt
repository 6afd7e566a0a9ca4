package app.cardpicker

import app.userswitch.LibraryCardSelectListener

/** The account picker's listener (app.userswitch.UserSwitchFragment / UserSwitchFragment2), as settings pages name it. */
typealias OnCardSelectedListener = LibraryCardSelectListener
