package app.cardselection

import app.userswitch.LibraryCardSelectListener

/** The account picker's listener (app.userswitch.UserSwitchFragment / UserSwitchFragment2), as web pages name it. */
typealias CardCallback = LibraryCardSelectListener
