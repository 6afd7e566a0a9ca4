package com.selsanex.ui.fragments.mainfragments.search.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import app.bib.BibManager
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.network.apicalls.login.NavigationTransition
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import messages.ErrorMessage
import repository.BibDataSource
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeScannerViewModel(
	stringResolver: LocalizedStringProvider,
	dataSource: BibManager,
	settings: BannerTextSourceImpl,
	searchResultsFactory: SearchResultsFactory,
	configStore: LibraryInformationHolderImpl,
) : ViewModel(), LocalizedStrings by stringResolver, BannerTextSource by settings {

	/**
	 * Stored under their interface types, so the rest of the class uses only those.
	 */
	private val dataSource: BibDataSource = dataSource
	private val searchResultsFactory: SearchResultsFactory = searchResultsFactory
	private val configStore: LibraryInformationHolder = configStore

	@JvmField
	var searchQuery: String? = null
	var navigationTransition: NavigationTransition = NavigationTransition.NONE

	/**
	 * Each text is resolved on first access, then reused.
	 */
	val barcodeLazy = lazy { barcodeTitleText() }
	val isbnLazy = lazy { barcodeTextHint() }
	val queryLazy = lazy { flashlightOnText() }
	val hintLazy = lazy { flashlightOffText() }

	private val mutableQuery = MutableLiveData<String>()
	val query = mutableQuery

	private val mutableMessage = MutableLiveData<ErrorMessage>()
	val message = mutableMessage

	private val processing = AtomicBoolean(false)

	/**
	 * Passing false claims the flag (false to true); passing true releases it. Returns false when
	 * the flag is not in the expected state, so a second claim fails until a release.
	 */
	fun tryStartProcessing(targetState: Boolean): Boolean {
		return (processing.compareAndSet(targetState, !targetState))
	}
}
