/*
 * View model for the barcode scanner. It gates frame processing with an atomic flag, looks scanned
 * ISBNs up in a coroutine, and exposes the results as live data that the fragment observes.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode2.BarcodeScanHintText
import app.barcode2.BarcodeScanTitleText
import app.barcode2.FlashlightOffText
import app.barcode2.FlashlightOnText
import app.barcode2.searchByIsbnCoroutine
import app.network.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.bib.BibManager
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.network.apicalls.login.NavigationTransition
import app.core.LibraryInformationHolder
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.errors.ErrorMessage
import java.util.concurrent.atomic.AtomicBoolean

@HiltViewModel
class BarcodeScannerViewModel @Inject constructor(
	stringResolver: LocalizedStringProvider,
	dataSource: BibManager,
	settings: BannerTextSourceImpl,
	searchResultsFactory: SearchResultsFactory,
	configStore: LibraryInformationHolder,
) : ViewModel(), LocalizedStrings by stringResolver, BannerTextSource by settings {

	/**
	 * The injected BibManager is kept here, typed as SearchRepository.
	 */
	val unsafeDataSource: SearchRepository = dataSource
	val searchResultsFactory: SearchResultsFactory = searchResultsFactory
	val configStore: LibraryInformationHolder = configStore

	@JvmField
	var searchQuery: String? = null
	var navigationTransition: NavigationTransition = NavigationTransition.NONE

	/**
	 * Each text is computed on the first read of value, by an initializer that receives this view
	 * model.
	 */
	val barcodeLazy = lazy(BarcodeScanTitleText(this))
	val isbnLazy = lazy(BarcodeScanHintText(this))
	/** The screen's title and hint, as its binding reads them. */
	@JvmField val titleText = barcodeLazy
	@JvmField val hintText = isbnLazy
	val queryLazy = lazy(FlashlightOnText(this))
	val hintLazy = lazy(FlashlightOffText(this))

	val mutableQuery = MutableLiveData<String>()
	/**
	 * query and message are the very same objects as their mutable fields, not read-only views.
	 */
	val query = mutableQuery

	val mutableMessage = MutableLiveData<ErrorMessage>()
	val message = mutableMessage

	/**
	 * Starts as false, so the first frame can claim it.
	 */
	private val processing = AtomicBoolean(false)

	/**
	 * With false, this flips the flag from false to true and returns true to exactly one caller.
	 * With true, it flips the flag back. In any other state it returns false and changes nothing.
	 */
	fun tryStartProcessing(targetState: Boolean): Boolean {
		return (processing.compareAndSet(targetState, !targetState))
	}

	/** Looks a scanned ISBN up in the catalogue; a hit becomes the query, a miss a message. */
	fun searchByIsbn(isbn: String) {
		// Launched in viewModelScope, so the lookup is cancelled when the view model is cleared.
		viewModelScope.launch { searchByIsbnCoroutine(this@BarcodeScannerViewModel, isbn) }
	}
}
