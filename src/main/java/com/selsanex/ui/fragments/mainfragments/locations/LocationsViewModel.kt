/*
 * Loads the library's branches, decorates them with preferred flags, locale, formatted times and
 * distances, applies any chosen filter and publishes the result as LiveData for the locations
 * screens. load() sets Loading and launches loadLocations(), which asks the repository; a success
 * passes through onSuccessful(), which builds the filter factory and hands the list to
 * showLocations(), the only writer of Success or not-found states. locationList mirrors each
 * Success result, and locationDetail follows it whenever it holds exactly one branch.
 * onRefresh(false) works from the list in memory and the factory kept by the last success, while
 * onRefresh(true) fetches again under the refreshing flag.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.strings.BranchStatusLabel
import app.strings.CommonStringKey
import app.strings.ErrorStringKey
import app.strings.LocaleFormatter
import app.strings.LocationStringKey
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.PermissionState
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.locations.CustomLocationUrl
import app.locations.EnableLocationButtonTitle
import app.locations.EnableLocationSubtitle
import app.locations.EnableLocationTitle
import app.ui.helpers.hasLocationPermission
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.util.applyDistance
import app.util.applyLocale
import app.util.applyPreferredLocations
import storage.UserPreferences
import app.ui.helpers.hasLocationAccess
import app.ui.helpers.updateFormattedTimes
import app.core.LibraryInformationHolder
import app.core.LocationUpdates
import app.locations.LocationRequestFactory
import app.core.ViewState as LocationsState
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.network.LibraryStateRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * String lookups and feature toggles are delegated to the injected providers, so getString here
 * and in helpers handed this go through them; onClick from ClickAction reloads.
 */
@HiltViewModel
class LocationsViewModel @Inject constructor(
    localizedStringProvider: LocalizedStringProvider,
    @ApplicationContext internal val context: Context,
    localeFormatter: LocaleFormatter,
    private val sharedPreferenceStorage: UserPreferences,
    libraryStateRepository: LibraryStateRepository,
    libraryInformationHolder: LibraryInformationHolder,
    featureFlagProvider: FeatureToggles,
    private val analytics: AnalyticsTracker,
) : ViewModel(), LocalizedStrings by localizedStringProvider, ClickAction, FeatureToggles by featureFlagProvider {

    /**
     * onSuccessful picks Detail when the filtered list holds exactly one branch and Empty for
     * every other count.
     */
    sealed class ViewState {
        object Empty : ViewState()
        data class Detail(val locationData: LocationData) : ViewState()
    }

    private val localeSource: LocaleFormatter = localeFormatter
    private val repository: LibraryStateRepository = libraryStateRepository
    internal val dataSource: LibraryInformationHolder = libraryInformationHolder
    internal val featureChecker: FeatureToggles = featureFlagProvider

    val locationsTitle by lazy { getString(LocationStringKey.LOCATIONS_TITLE.key) }
    val enableLocationTitle by lazy { getString(LocationStringKey.ENABLE_LOCATION_TITLE.key) }
    val enableLocationSubtitle by lazy { getString(LocationStringKey.ENABLE_LOCATION_SUBTITLE.key) }
    val enableLocationButtonTitle by lazy { getString(LocationStringKey.ENABLE_LOCATION_BUTTON.key) }
    /**
     * Read once on first access, so later changes in the holder are not seen; missing library
     * information gives null.
     */
    val branding by lazy { dataSource.getLibraryInformation()?.branding }
    private val libraryInformation by lazy { dataSource.getLibraryInformation() }
    /**
     * Created on first use, which from this class is only a startUpdates call made once location
     * access is available.
     */
    val locationUpdates: Lazy<LocationUpdates> = lazy(LocationRequestFactory(this))

    /**
     * Set by each successful load; while null, onRefresh(false) shows the list in memory
     * unfiltered.
     */
    var factory: LocationFilterDataModelFactory? = null

    /** The tracker, as the filter sheet's opener names it. */
    val analyticsLogger: AnalyticsTracker get() = analytics

    /**
     * Starts Empty, but load() in init replaces it with Loading at once.
     */
    val locationsState = MutableLiveData<LocationsState<List<LocationData>>>(LocationsState.Empty)
    @JvmField
    val locationsStateTransformed = locationsState.map { locationsState -> locationsState }

    /**
     * True only while a forced refresh is fetching; a plain load shows Loading instead.
     */
    val refreshing = MutableLiveData(false)

    /** True asks the branch detail to scroll back to its top; the detail resets it once done. */
    @JvmField
    val shouldScrollToTop = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = refreshing

    val locationList = MediatorLiveData<List<LocationData>>()
    val locations: LiveData<List<LocationData>> = locationList

    val locationDetail = MediatorLiveData<LocationData>()
    val selectedLocation: LiveData<LocationData> = locationDetail

    val mapVisible = MutableLiveData<Boolean>()
    val isMapVisible: LiveData<Boolean> = mapVisible

    /**
     * Null means no filter. Setting it does not refilter by itself; the next onSuccessful or
     * onRefresh(false) applies it.
     */
    val filterSelection = MutableLiveData<LocationFilterSelectionInput?>(null)
    @JvmField
    val selectedFilterTitle = filterSelection.map { getString(BranchStatusLabel.FILTER_TITLE.key) }

    val isLoading = locationsState.map { state -> state is LocationsState.Loading }

    val userLocation = MutableLiveData<Location>()
    val currentUserLocation: LiveData<Location> = userLocation

    val locationPermissionRequested = MutableLiveData(false)
    val isLocationPermissionRequested: LiveData<Boolean> = locationPermissionRequested

    val hasSingleResult = MutableLiveData<Boolean>()
    val singleResult: LiveData<Boolean> = hasSingleResult

    val detailState = MutableLiveData<ViewState>()
    val detail: LiveData<ViewState> = detailState

    /**
     * A list of three branches gives "3".
     */
    val locationsCountText = locations.map { list -> list.size.toString() }

    val showFilters = MutableLiveData<Boolean>()
    val filtersShown: LiveData<Boolean> = showFilters

    /** The filter button shows once branches are listed, and while a filter is set (so one that matches nothing can be cleared). */
    @JvmField
    val filterExpanded: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Success gives true; a filter with two choices that matches nothing gives ActionButton
        // yet still true; Loading with no filter gives false.
        val update = { value = locationsState.value is LocationsState.Success || (filterSelection.value?.selectedFilterCount() ?: 0) > 0 }
        addSource(locationsState) { update() }
        addSource(filterSelection) { update() }
    }

    /** The fragment container stands in for the tabs; the list screen keeps the tabs. */
    @JvmField
    val showFragment: LiveData<Boolean> = MutableLiveData(false)

    /** A single branch opens its detail (ViewState.Detail); any other count gives Empty. */
    val navigationEvent: LiveData<ViewState> = detail
    val messageEvent: LiveData<LocationsState<List<LocationData>>> = locationsState
    /** The tab the screen opens on. */
    val tabEvent: LiveData<Int> = MutableLiveData(LocationsFragment.INITIAL_TAB)

    /** Row links to a branch's own page only when the library turns custom location URLs on. */
    val isListMode: Lazy<Boolean> = lazy { CustomLocationUrl(this)() as Boolean }
    val refreshState: LiveData<Boolean> = isRefreshing
    /** Emits on every list published, so the distance tab takes each new order. */
    val dataLoaded: LiveData<Boolean> = locations.map { true }
    /**
     * Read once here; later only hasAskedLocationPermission and updateLocationOnPreferenceChanged
     * change it.
     */
    val permissionGranted = MutableLiveData(context.hasLocationPermission)
    val locationEnabled = MutableLiveData(context.hasLocationAccess())
    @JvmField
    val locationDisabled: LiveData<Boolean> = locationEnabled.map { !it }
    @JvmField
    val disabledFirstText = lazy(EnableLocationTitle(this))
    @JvmField
    val disabledSecondText = lazy(EnableLocationSubtitle(this))
    @JvmField
    val disabledThirdText = lazy(EnableLocationButtonTitle(this))

    init {
        // Only Success updates the list, so after an empty or failed load it still holds the last
        // successful list.
        locationList.addSource(locationsState) { state ->
            if (state is LocationsState.Success) locationList.value = state.result
        }
        // Kept active, so the list is current for onRefresh and the location handler, which read its
        // value directly (a mediator follows its sources only while observed).
        locationList.observeForever { }
        // One branch gives that branch; zero or several give null.
        locationDetail.addSource(locations) { list -> locationDetail.value = list.singleOrNull() }
        // Sources are attached first, so the first Success from this load is mirrored into
        // locationList.
        load()
    }

    /**
     * Falls back to the device default when the formatter has no locale.
     */
    fun getLocale(): Locale = localeSource.locale ?: Locale.getDefault()

    fun str(key: String): String = getString(key)

    /**
     * A null key gives null without a lookup.
     */
    fun getLocationString(key: String?): String? = key?.let { getString(it) }

    fun getLoadingMessage(): String = getString(CommonStringKey.LOADING_ACCESSIBILITY_LABEL.key)

    /** A forced refresh fetches again; otherwise the list in memory is decorated and filtered anew. */
    fun refresh(forceRefresh: Boolean = true) = onRefresh(forceRefresh)

    fun trackEvent(value: AnalyticsEvent) {
        // Screen, event type and source are fixed; only the event varies, with load() sending
        // START.
        analytics.track(AnalyticsScreen.LOCATIONS, SearchEventType.LOCATION_RENDER, value, EventSource.NATIVE)
    }

    /** Records that the location permission was asked for, and the answer. */
    fun hasAskedLocationPermission(permissionState: PermissionState) {
        // Stays true once set; nothing in this class resets it.
        locationPermissionRequested.value = true
        permissionGranted.value = permissionState == PermissionState.GRANTED
    }

    /**
     * The permission or the location setting changed: the panel follows, updates start once the
     * location can be read, and the list is decorated anew.
     */
    fun updateLocationOnPreferenceChanged() {
        // The permission and setting are read from the context again, not taken from earlier
        // LiveData values.
        permissionGranted.value = context.hasLocationPermission
        locationEnabled.value = context.hasLocationAccess()
        if (context.hasLocationAccess()) locationUpdates.value.startUpdates()
        // Rebuilds from the list in memory with no network fetch.
        refresh(false)
    }

    fun showLocations(locations: List<LocationData>) {
        // An empty list becomes an ActionButton with the not-found message and icon, and no
        // tooltip.
        locationsState.value = if (locations.isEmpty()) {
            LocationsState.ActionButton(
                getString(LocationStringKey.NO_LOCATION_FOUND.key),
                R.drawable.ic_location_icon,
            )
        } else {
            LocationsState.Success(locations)
        }
    }

    /**
     * A click runs the full load, showing Loading first.
     */
    override fun onClick() {
        load()
    }

    /**
     * Loading is set before the coroutine starts, so isLoading is already true when load()
     * returns.
     */
    fun load() {
        trackEvent(AnalyticsEvent.START)
        locationsState.value = LocationsState.Loading
        viewModelScope.launch { loadLocations() }
    }

    /**
     * refresh() passes its forceRefresh flag here as showLoading: false takes the in-memory path,
     * true fetches again.
     */
    fun onRefresh(showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading.not()) {
                // Decoration and filtering run on the default dispatcher; decorateLocations
                // returns nothing, so it acts only through changes to the items.
                val refreshedLocations = withContext(Dispatchers.Default) {
                    locationList.value?.let { current ->
                        decorateLocations(current)
                        val filterFactory = factory
                        val selection = filterSelection.value
                        // With both a selection and a factory, the result is filtered from the
                        // factory's full list. If the last load had ten branches and the filter
                        // left four, current holds four, but the new selection is applied to all
                        // ten.
                        if (selection != null && filterFactory != null) {
                            filterFactory.create(selection).filteredLocations
                        } else {
                            // With no selection or no factory the current list is kept as it is.
                            current
                        }
                    } ?: emptyList()
                }
                showLocations(refreshedLocations)
            } else {
                // The flag wraps the whole fetch and is cleared only after loadLocations returns.
                refreshing.value = true
                loadLocations()
                refreshing.value = false
            }
        }
    }

    /**
     * Any outcome other than Success or Error leaves the state as it was, so after load() it stays
     * Loading.
     */
    private suspend fun loadLocations() {
        // A limit of 0 asks for every branch.
        when (val outcome = repository.executeSafely { repository.api.getLocations(0) }) {
            is Outcome.Success -> onSuccessful(outcome.value)
            is Outcome.Error -> locationsState.value = LocationsState.ActionButton(
                outcome.value.resolve(this@LocationsViewModel),
                R.drawable.ic_error_alert,
                tooltip = if (outcome.value.isSessionError()) {
                    // Session errors get no tooltip; every other error offers the refresh label.
                    null
                } else {
                    getString(ErrorStringKey.REFRESH_BUTTON.key)
                },
            )
            else -> Unit
        }
    }

    private suspend fun onSuccessful(dataModel: LocationDataModel) {
        // Mapping and decoration run off the main thread, and decoration comes before the factory
        // is built, so filtered items are already decorated.
        val allLocations = withContext(Dispatchers.Default) { dataModel.mapToData().also { decorateLocations(it) } }
        // Missing facility types give the factory an empty list.
        val filterFactory = LocationFilterDataModelFactory(allLocations, dataModel.entities.facilityTypes?.values?.toList() ?: emptyList())
        factory = filterFactory
        // A selection made before the fetch is applied again to the new data.
        val locations = filterSelection.value?.let { filterFactory.create(it).filteredLocations } ?: allLocations
        showLocations(locations)
        // Both flags follow the filtered count: a filter that leaves one branch opens that
        // branch's detail directly.
        hasSingleResult.value = locations.size == 1
        detailState.value = if (locations.size == 1) ViewState.Detail(locations[0]) else ViewState.Empty
        // Updates are started after each successful load, but only when location access is on.
        if (context.hasLocationAccess()) locationUpdates.value.startUpdates()
    }

    // Fills in preferred ids, locale, formatted times and, when the user's location is known, distances.
    private fun decorateLocations(locations: List<LocationData>) {
        // Missing preferred ids count as none.
        locations.applyPreferredLocations(sharedPreferenceStorage.getPreferredLocationIdsList() ?: emptyList(), this)
        locations.applyLocale(getLocale(), this)
        locations.updateFormattedTimes(context, this)
        currentUserLocation.value?.let { locations.applyDistance(it, getLocale(), this) }
    }
}
