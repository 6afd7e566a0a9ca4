package com.selsanex.ui.fragments.checkout.solvonia.help

import androidx.lifecycle.ViewModel
import navigation.BannerTextSource
import navigation.BannerTextSourceImpl
import app.localization.LocalizedStrings
import app.localization.LocalizedStringProvider
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.checkout.help.InstructionsFunction
import app.checkout.help.ImageTextFunction
import app.checkout.help.LocalizedMessagesFunction
import app.checkout.help.TitleFunction
import app.checkout.help.TabNotFoundTitleFunction

/**
 * The LocalizedStrings and BannerTextSource calls are forwarded to the injected objects, so the
 * help functions get one receiver that serves both.
 */
class CheckoutHelpViewModel(
    bannerTextSource: BannerTextSourceImpl,
    localizedStringProvider: LocalizedStringProvider,
    libraryInformationHolder: LibraryInformationHolderImpl,
) : ViewModel(), LocalizedStrings by localizedStringProvider, BannerTextSource by bannerTextSource {
    /**
     * The function objects are built during construction. Their work runs on the first .value
     * read.
     */
    private val imageTextFunction = lazy(ImageTextFunction(this))
    private val instructionsFunction = lazy(InstructionsFunction(this))
    private val titleFunction = lazy(TitleFunction(this))
    private val localizedMessagesFunction = lazy(LocalizedMessagesFunction(this))
    private val tabNotFoundTitleFunction = lazy(TabNotFoundTitleFunction(this))

    /**
     * This is the same object that LocalizedStrings is delegated to, held under a second name.
     */
    private val strings : LocalizedStrings = localizedStringProvider
    private val preferences : LibraryInformationHolder = libraryInformationHolder
    private val dialogStrings : BannerTextSource = bannerTextSource
}
