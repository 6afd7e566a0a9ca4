/*
 * Supplies the help screen's texts. It delegates LocalizedStrings and BannerTextSource to the
 * injected instances, so each help function, given this view model, can read strings through it.
 * title, instructions, imageText and tabNotFoundTitle run their functions on first read and return
 * the cached result after that.
 */
package com.selsanex.ui.fragments.checkout.solvonia.help

import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.localization.LocalizedStrings
import app.localization.LocalizedStringProvider
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.checkout.help.InstructionsFunction
import app.checkout.help.ImageTextFunction
import app.checkout.help.LocalizedMessagesFunction
import app.checkout.help.TitleFunction
import app.checkout.help.TabNotFoundTitleFunction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutHelpViewModel @Inject constructor(
    bannerTextSource: BannerTextSourceImpl,
    localizedStringProvider: LocalizedStringProvider,
    libraryInformationHolder: LibraryInformationHolder,
) : ViewModel(), LocalizedStrings by localizedStringProvider, BannerTextSource by bannerTextSource {
    /**
     * Each function is wrapped in lazy, so it runs once, with this view model, when its value is
     * first read.
     */
    private val imageTextFunction = lazy(ImageTextFunction(this))
    private val instructionsFunction = lazy(InstructionsFunction(this))
    private val titleFunction = lazy(TitleFunction(this))
    private val localizedMessagesFunction = lazy(LocalizedMessagesFunction(this))
    private val tabNotFoundTitleFunction = lazy(TabNotFoundTitleFunction(this))

    private val strings : LocalizedStrings = localizedStringProvider
    val preferences : LibraryInformationHolder = libraryInformationHolder
    private val dialogStrings : BannerTextSource = bannerTextSource

    /** The library's messages the help texts come from. */
    val state: LiveData<Map<String, String?>?> = MutableLiveData(localizedMessagesFunction.value)

    /** The screen's texts: the library's introduction and instructions, the image's label. */
    val title: String? get() = titleFunction.value
    val instructions: String? get() = instructionsFunction.value
    val imageText: String? get() = imageTextFunction.value
    val tabNotFoundTitle: String? get() = tabNotFoundTitleFunction.value
}
