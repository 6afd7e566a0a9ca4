package com.selsanex.ui.fragments.librarycard

import app.banner.BannerTextSourceImpl
import app.core.LogoutUtility
import com.selsanex.ui.fragments.mainfragments.SignedInApp

/** The card screen's view models, as the app's modules put them together on its own parts. */
internal fun SignedInApp.cardViewModel() = CardViewModel(strings, formatter, holder)

internal fun SignedInApp.libraryCardViewModel() = LibraryCardViewModel(
    strings, BannerTextSourceImpl(strings), holder, toggles, cards, session, preferences, LogoutUtility(strings, session, cards, toggles)
)
