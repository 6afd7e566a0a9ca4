/*
 * Holds the state of the branch detail screen. A branch is fetched by id through the repository,
 * and the outcome becomes a view state from which the name, address and loading LiveData are
 * derived. On success the first loaded branch becomes the current one, and location updates start
 * if permission is held; on error a state with a refresh button is posted. createBranchSections
 * then turns a branch into the screen's sections, dropping empty ones, and starts a separate
 * events fetch whose result lands in eventsLiveData. Strings, links, locale, banner text and
 * feature toggles come from the injected providers through interface delegation.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.BranchClosure
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.InformationItem
import com.selsanex.core.datamodels.LinkType
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.Name
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SectionType
import com.selsanex.surreypl.R
import app.analytics.AnalyticsTracker
import app.locations.detail.BranchCustomDetailsSupplier
import app.locations.detail.LocationCallbackFactory
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import dashboard.DashboardSectionBuilder
import app.network.LibraryStateRepository
import app.location2.FormatHourDataFunction
import app.location2.FormatHoursFunction
import app.location2.LocationHoursFormatter
import app.location2.LowerCaseTitleComparator
import app.location2.LowerCaseTitleSorter
import app.location2.MapUriBuilder
import app.localization.CustomLinks
import app.localization.DefaultCustomLinks
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import kotlinx.coroutines.flow.MutableStateFlow
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.ui.helpers.hasLocationPermission
import app.core.Event
import app.core.LocationUpdates
import app.core.ViewState
import storage.UserPreferences
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.LocaleFormatter
import app.strings.LocationStringKey
import app.strings.TimingLabelKey
import app.barcode.NavigationHelper
import utils.formatDate
import utils.formatDates
import utils.formatTime
import utils.hasText
import utils.isMissingText
import utils.toLinkType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Locale

/**
 * Hilt supplies every constructor argument, and the interfaces after ViewModel are delegated to
 * those injected objects. Members this class uses but does not declare, such as getString, locale
 * and isFeatureEnabled, are reached through these delegates.
 */
@HiltViewModel
class LocationDetailViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val strings: LocalizedStringProvider,
    private val config: DefaultCustomLinks,
    private val localeProvider: LocaleFormatter,
    private val messages: BannerTextSourceImpl,
    private val featureFlagProvider: FeatureToggles,
    locationRepository: LibraryStateRepository,
    internal val sharedPreferenceStorage: UserPreferences,
    internal val dataStore: AnalyticsTracker
) : ViewModel(), LocalizedStrings by strings, CustomLinks by config,
    LocaleFormatter by localeProvider, BannerTextSource by messages,
    FeatureToggles by featureFlagProvider {

    /**
     * The repository both loaders call.
     */
    private val locationRepository: LibraryStateRepository = locationRepository

    /**
     * Set to the first loaded branch on each successful fetch. A fetch that finds nothing or fails
     * leaves the previous value in place.
     */
    @JvmField
    var currentLocation: LocationData? = null

    /** The tracker, under the name the screen's observers read it. */
    @JvmField
    internal val analytics: AnalyticsTracker = dataStore

    /**
     * The one source of the fetch state; both the name and address LiveData and isLoading are
     * mapped from it. It starts as Empty, and the loaders write it with postValue, so it may be
     * set from any thread.
     */
    private val locationLiveData: MutableLiveData<ViewState<LocationData>> =
        MutableLiveData(ViewState.Empty)

    /**
     * The loaded branch's name; null for Empty, Loading and error states.
     */
    val locationNameData: LiveData<String?> =
        locationLiveData.map { state ->
            if (state is ViewState.Success) state.result.name else null
        }

    /**
     * The loaded branch's full address; null for any state other than Success, and null for a
     * branch without an address.
     */
    val locationAddressData: LiveData<String?> =
        locationLiveData.map { state ->
            if (state is ViewState.Success) state.result.address?.fullLocationAddress() else null
        }

    /** The label of a branch's custom link button. */
    @JvmField
    val customDetailsLabel = lazy(BranchCustomDetailsSupplier(this))

    /** True while a branch is being fetched: the progress overlay shows and the app bar hides. */
    val isLoading: LiveData<Boolean> = locationLiveData.map { state -> state is ViewState.Loading }

    /** The fetch state; the screen sets Loading before it asks for a branch by id. */
    val viewState get() = locationLiveData

    /**
     * The latest user location. AllLocationsLoader reads its current value when it builds the
     * list, to add distances.
     */
    private val userLocationLive = MutableLiveData<Location>()
    val userLocationData = userLocationLive

    /**
     * Built on first use by LocationCallbackFactory from this view model. lazyLocationUpdates
     * refers to the same Lazy, so both names give one instance.
     */
    internal val lazyRefreshSupport = lazy(LocationCallbackFactory(this))
    /**
     * Started only from onSuccessful, and only when location permission is held; the location
     * callback stops these same updates once a fix came in.
     */
    private val lazyLocationUpdates = lazyRefreshSupport

    /**
     * Events for the shown branch, wrapped in Event. It is set only by loadBranchEvents, and only
     * when the events subsection has entries.
     */
    private val eventsData = MutableLiveData<Event<DashboardData>>()
    val eventsLiveData = eventsData

    /**
     * The location permission as this screen last recorded it; a new answer is stored only when
     * it differs.
     */
    val isLocationDisabledFlow = MutableStateFlow(
        if (context.hasLocationPermission) PermissionState.GRANTED else PermissionState.DENIED
    )

    /**
     * Assigning a value equal to the current one to a MutableStateFlow emits nothing, so
     * collectors see only real changes.
     */
    fun updateLocationPermissionPrefs(permissionState: PermissionState) {
        isLocationDisabledFlow.value = permissionState
    }

    /** Back from the location settings: asks for the user's location again at once. */
    fun triggerDataUpdateNow() {
        // Does nothing while location permission is missing.
        if (context.hasLocationPermission) lazyLocationUpdates.value.startUpdates()
    }

    /** Fetches the branch with this id; the view state follows the fetch. */
    suspend fun fetchLocationDetail(locationId: String) = loadLocation(this, locationId)

    /** Fetches the branch with this id, if there is one. */
    suspend fun getLocation(locationId: String?) {
        // A null id starts no fetch and leaves the view state untouched.
        locationId?.let { fetchLocationDetail(it) }
    }

    /** The sections of the branch shown; a branch shown through its own page has none. */
    val branchSections = MutableLiveData<List<BranchSections>>()

    /** A branch has its own page when the library turns custom location URLs on and it has one. */
    fun hasCustomUrl(location: LocationData) =
        isFeatureEnabled(LibraryFeature.CUSTOM_LOCATION_URL) && !location.customUrl.isNullOrEmpty()

    /**
     * Assigns branchSections with value, so it must be called on the main thread. Building the
     * sections also starts the events fetch.
     */
    fun showBranch(location: LocationData) {
        if (!hasCustomUrl(location)) branchSections.value = createBranchSections(location)
    }

    /**
     * Builds the sections in display order: name, hours, closures, contact, facilities, features.
     * listOfNotNull drops each section that came out null, so only the name section is always
     * present. A null branch returns an empty list and starts no events fetch.
     */
    fun createBranchSections(locationData: LocationData?): List<BranchSections> {
        if (locationData == null) return emptyList()

        // Each call launches an events fetch in viewModelScope, which is cancelled when the view
        // model is cleared. Its result arrives later through eventsLiveData, not through the
        // returned list.
        viewModelScope.launch {
            loadBranchEvents(this@LocationDetailViewModel, locationData.id ?: "")
        }


        // Falls back to the device locale when the delegated locale is null. This locale formats
        // the closure dates and times below.
        val locale = this.locale ?: Locale.getDefault()
        val strings = strings


        // Name section: a branch with no availability status is shown as CLOSED with no detail
        // text, and a missing preferred flag reads as false.
        return listOfNotNull(
            BranchSections(
                "",
                SectionType.NAME,
                Name(
                    title = "",
                    name = locationData.name ?: "",
                    availabilityStatus = locationData.latestAvailabilityStatus ?: Pair(BranchStatus.CLOSED, null),
                    distanceDisplayText = locationData.distanceDisplayText,
                    distanceAccessibilityLabel = locationData.distanceAccessibilityLabel,
                    isPreferred = locationData.isPreferred ?: false,
                    preferenceDisplayText = locationData.preferenceDisplayText
                )
            ),


            run {
                // The rows are an optional note row, followed by one row per day from
                // getWeekHours. A null week adds no day rows.
                val hours = arrayListOf<Hours>()
                if (locationData.hoursNote.hasText()) {
                    hours += Hours(
                        title = "",
                        value = "",
                        isToday = false,
                        hourNote = locationData.hoursNote
                    )
                }

                // The day titles and special times below use this formatter's locale, not the
                // local variable.
                val formatter = LocationHoursFormatter(locationData, strings, locale)

                // For each day, the regular ranges are joined one per line, or the closed label is
                // used when the day has no ranges. A special-hours entry, when present, can
                // replace that text.
                hours += formatter.getWeekHours()
                    ?.map { HourData ->

                        val openAndCloseTimesNotSpecial =
                            HourData.hours?.takeIf { it.isNotEmpty() }?.joinToString(
                                separator = "\n",
                                transform = FormatHourDataFunction(formatter)
                            ) ?: formatter.stringsDataSource.getString(TimingLabelKey.BRANCH_CLOSED.getKey())

                        // Special hours of the day decide the status shown instead of the regular times.
                        val specialStatus: Pair<BranchStatus, String?>? =
                            HourData.specialHours?.let { specialHoursData ->
                                val specialTimes =
                                    AvailabilityHours(specialHoursData.openTime, specialHoursData.closeTime)
                                // These display strings drive the cases below, but the last case
                                // works on the raw special times instead.
                                val specialOpen = specialTimes.openTime?.formatTime(formatter.locale)
                                val specialClose = specialTimes.closeTime?.formatTime(formatter.locale)

                                // Both special times missing means closed, and both present means
                                // open for the special range. With only one present, the result is
                                // built against the day's regular ranges.
                                when {
                                    specialOpen.isMissingText() && specialClose.isMissingText() ->
                                        Pair(BranchStatus.CLOSED, null)

                                    specialOpen.hasText() && specialClose.hasText() ->
                                        Pair(BranchStatus.OPEN, formatter.formatHours(specialTimes))

                                    (HourData.hours?.size ?: 0) == 1 -> {
                                        // With exactly one regular range, the missing special end
                                        // is taken from it. For example, a special opening of
                                        // 10:00 with regular hours 9:00 to 17:00 gives a range
                                        // from 10:00 to 17:00.
                                        val firstHours = HourData.hours?.firstOrNull()
                                        val regularClose = firstHours?.closeTime?.formatTime(formatter.locale)
                                        val regularOpen = firstHours?.openTime?.formatTime(formatter.locale)

                                        if (!specialClose.isMissingText() || !specialOpen.isMissingText()) {
                                            when {
                                                specialClose.isMissingText() && specialOpen.hasText() ->
                                                    Pair(
                                                        BranchStatus.OPEN,
                                                        LocationHoursFormatter.formatRange(
                                                            AvailabilityHours(specialOpen, regularClose)
                                                        )
                                                    )

                                                specialOpen.isMissingText() && specialClose.hasText() ->
                                                    Pair(
                                                        BranchStatus.OPEN,
                                                        LocationHoursFormatter.formatRange(
                                                            AvailabilityHours(regularOpen, specialClose)
                                                        )
                                                    )

                                                else -> Pair(BranchStatus.CLOSED, null)
                                            }
                                        } else {
                                            // A null result keeps the regular times for this day.
                                            null
                                        }
                                    }

                                    else -> {
                                        // With zero or several regular ranges, the raw special
                                        // opening time goes to hoursAfter, or the closing time
                                        // goes to hoursUntil, together with the day's ranges. The
                                        // returned ranges are joined one per line; any other
                                        // combination counts as closed.
                                        val openTime = specialTimes.openTime
                                        val closeTime = specialTimes.closeTime

                                        when {
                                            closeTime.isMissingText() && openTime.hasText() -> {
                                                val openHours = if (openTime != null) {
                                                    formatter.hoursAfter(
                                                        openTime,
                                                        HourData.hours ?: emptyList()
                                                    )
                                                } else {
                                                    emptyList()
                                                }
                                                Pair(
                                                    BranchStatus.OPEN,
                                                    openHours.joinToString(
                                                        separator = "\n",
                                                        transform = FormatHoursFunction(formatter)
                                                    )
                                                )
                                            }

                                            openTime.isMissingText() && closeTime.hasText() -> {
                                                val closeHours = if (closeTime != null) {
                                                    formatter.hoursUntil(
                                                        closeTime,
                                                        HourData.hours ?: emptyList()
                                                    )
                                                } else {
                                                    emptyList()
                                                }
                                                Pair(
                                                    BranchStatus.OPEN,
                                                    closeHours.joinToString(
                                                        separator = "\n",
                                                        transform = FormatHoursFunction(formatter)
                                                    )
                                                )
                                            }

                                            else -> Pair(BranchStatus.CLOSED, null)
                                        }
                                    }
                                }
                            }

                        // A CLOSED result always shows the closed label, and an OPEN one shows its
                        // own text. An OPEN result whose text is null falls back to the regular
                        // times, as does no special entry at all.
                        val openAndCloseTimesOrClosedFinal = specialStatus?.let { status ->
                            when {
                                status.first == BranchStatus.CLOSED ->
                                    formatter.stringsDataSource.getString(TimingLabelKey.BRANCH_CLOSED.getKey())
                                else -> status.second
                            }
                        } ?: openAndCloseTimesNotSpecial


                        // The day title is formatted with both patterns in the formatter's locale.
                        val dateString = HourData.date
                            .formatDate(
                                "EEEE, MMMM d, yyyy",
                                "EEEE",
                                locale = formatter.locale
                            )

                        // The raw special hours travel with the row, next to the text already
                        // resolved from them.
                        Hours(
                            title = dateString,
                            value = openAndCloseTimesOrClosedFinal ?: "",
                            isToday = HourData.isToday ?: false,
                            specialHourTime = HourData.specialHours
                        )
                    }
                    .orEmpty()


                // With no rows the whole hours section is dropped; a note alone is enough to keep
                // it.
                if (hours.isNotEmpty()) {
                    BranchSections(
                        strings.getString(TimingLabelKey.BRANCH_HOURS.getKey()),
                        SectionType.HOURS,
                        hours
                    )
                } else {
                    null
                }
            },


            run {
                // Closures are the branch's special hours whose id appears in specialHoursIds.
                // With no id list none are shown, and listed ids with no matching entry are
                // ignored.
                val hoursIdList = locationData.specialHoursIds

                val specialHours = locationData.specialHours

                val closures =
                    specialHours.filter {
                        when (hoursIdList) {
                            null -> false
                            else -> hoursIdList.contains(it.id)
                        }
                    }

                // Each closure row gets its name, its dates in the screen locale and a status. The
                // status is closed when neither time is set; otherwise it is open, with a
                // special-hours range, an opens-at label or a closes-at label, each filled in
                // through timeParameter.
                val closureList = closures.map { closure ->
                    BranchClosure(
                        closure.name ?: "",
                        closure.formatDates(locale),
                        closure.run {
                            val openTime = closure.openTime ?: ""
                            val closeTime = closure.closeTime ?: ""

                            when {
                                openTime.isMissingText()
                                        && closeTime.isMissingText()
                                        -> Pair(BranchStatus.CLOSED, null)

                                openTime.hasText()
                                        && closeTime.hasText()
                                        -> {
                                    val openString =
                                        openTime.formatTime(locale)
                                    val closeString =
                                        closeTime.formatTime(locale)
                                    // The two formatted times are joined with an en dash into the
                                    // one timeParameter of the special-hours string, and a null
                                    // formatted time is left out.
                                    Pair(
                                        BranchStatus.OPEN,
                                        NavigationHelper.formatString(
                                            strings,
                                            TimingLabelKey.BRANCH_SPECIAL_HOURS.getKey(),
                                            mapOf(
                                                "timeParameter" to listOfNotNull(openString, closeString)
                                                    .joinToString("\u2013")
                                            )
                                        )
                                    )
                                }

                                openTime.hasText() -> {
                                    val openString =
                                        openTime.formatTime(locale)
                                    Pair(
                                        BranchStatus.OPEN,
                                        NavigationHelper.formatString(
                                            strings,
                                            TimingLabelKey.BRANCH_OPENS_AT.getKey(),
                                            mapOf("timeParameter" to openString)
                                        )
                                    )
                                }

                                else -> {
                                    val closeString = closeTime.formatTime(locale)
                                    Pair(
                                        BranchStatus.OPEN,
                                        NavigationHelper.formatString(
                                            strings,
                                            TimingLabelKey.BRANCH_CLOSES_AT.getKey(),
                                            mapOf("timeParameter" to closeString)
                                        )
                                    )
                                }
                            }
                        }
                    )
                }

                // With no matching closures, the section is dropped.
                if (closureList.isNotEmpty()) {
                    BranchSections(
                        strings.getString(TimingLabelKey.BRANCH_CLOSURES.getKey()),
                        SectionType.CLOSURES,
                        closureList
                    )
                } else {
                    null
                }
            },


            run {
                // The address label titles the address row. The phone and email labels are only
                // fallback titles for contacts that have no label of their own.
                val address = strings.getString(TimingLabelKey.BRANCH_ADDRESS.getKey())
                val phone = strings.getString(TimingLabelKey.BRANCH_PHONE_ADDRESS.getKey())
                val email = strings.getString(TimingLabelKey.BRANCH_EMAIL_ADDRESS.getKey())

                val contacts = ArrayList<BranchContact>()

                // When the branch has an address, the address row comes first and links to the map
                // URI built from the whole branch.
                locationData.address?.fullLocationAddress()?.let {
                    contacts.add(
                        BranchContact(
                            title = address,
                            value = it,
                            linkUrl = MapUriBuilder.mapUri(locationData)
                        )
                    )
                }

                // Each contact keeps its own label if it has one, else takes a title from its
                // type. Its link also follows the type: mailto: or tel: plus the raw value, the
                // branch map URI, the value itself for web, or no link. For example, an EMAIL
                // contact with value x gets mailto:x.
                locationData.branchContacts?.map {
                    BranchContact(
                        title =
                        it.label ?: when (it.contactType?.toLinkType()) {
                            LinkType.EMAIL -> email
                            LinkType.PHONE -> phone
                            else -> it.contactType ?: ""
                        },
                        value = it.value ?: "",
                        linkUrl = when (it.contactType?.toLinkType()) {
                            LinkType.EMAIL -> "mailto:${it.value}"
                            LinkType.PHONE -> "tel:${it.value}"
                            LinkType.MAP -> MapUriBuilder.mapUri(locationData)
                            LinkType.WEB -> it.value
                            else -> null
                        }
                    )
                }?.toMutableList()?.let { contacts.addAll(it) }

                // The section is kept when there is an address row or at least one listed contact.
                if (contacts.isNotEmpty()) {
                    BranchSections(
                        strings.getString(TimingLabelKey.BRANCH_CONTACT_INFORMATION.getKey()),
                        SectionType.CONTACT,
                        contacts
                    )
                } else {
                    null
                }
            },
            run {
                // Facilities without a label are dropped, and the rest are sorted with
                // LowerCaseTitleComparator; an empty result drops the section.
                val facilities = (locationData.facilities
                    ?.mapNotNull { facility ->
                        facility.label?.let { label ->
                            InformationItem(
                                title = label,
                                url = facility.url
                            )
                        }
                    } ?: emptyList()).sortedWith(LowerCaseTitleComparator<InformationItem>())

                if (facilities.isNotEmpty()) {
                    BranchSections(
                        strings.getString(TimingLabelKey.BRANCH_FACILITIES.getKey()),
                        SectionType.FACILITIES,
                        facilities
                    )
                } else {
                    null
                }
            },
            run {
                // Highlights follow the same rule as facilities, but are sorted with
                // LowerCaseTitleSorter and appear under the features title.
                val highlights = (locationData.highlights
                    ?.mapNotNull { highlight ->
                        highlight.label?.let { label ->
                            InformationItem(
                                title = label,
                                url = highlight.url
                            )
                        }
                    } ?: emptyList()).sortedWith(LowerCaseTitleSorter<InformationItem>())

                if (highlights.isNotEmpty()) {
                    BranchSections(
                        strings.getString(TimingLabelKey.BRANCH_FEATURES.getKey()),
                        SectionType.FEATURES,
                        highlights
                    )
                } else {
                    null
                }
            }
        )
    }


    /**
     * Maps the model on Dispatchers.Default. It then posts Success with the first branch, or a
     * no-location state with an action button when the list is empty; only Success updates
     * currentLocation. Location updates start after the post, when permission is held.
     */
    suspend fun onSuccessful(model: LocationDataModel) {
        // postValue lets this run from whichever context the caller's coroutine uses; observers
        // get the value later on the main thread.
        locationLiveData.postValue(withContext(Dispatchers.Default) {
            AllLocationsLoader(model, this@LocationDetailViewModel)()
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            currentLocation = it[0]
            ViewState.Success(it[0])
        } ?: ViewState.ActionButton(
            getString(LocationStringKey.NO_LOCATION_FOUND.key),
            R.drawable.ic_location_icon
        ))
        if (context.hasLocationPermission) lazyLocationUpdates.value.startUpdates()
    }

    companion object {
        /**
         * Fetches branches for the id and routes the outcome. Success goes to onSuccessful. An
         * error is turned into a message by ApiError.resolve and posted as an action-button state
         * with a refresh tooltip. Any other outcome posts nothing. Because it sits in the
         * companion, it can still reach the view model's private repository and LiveData.
         */
        suspend fun loadLocation(
            viewModel: LocationDetailViewModel,
            locationId: String
        ) {
            val repository = viewModel.locationRepository
            repository.executeSafely { repository.api.getLocationsByIds(locationId) }.let {
                when (it) {
                    is Outcome.Success -> viewModel.onSuccessful(it.value as LocationDataModel)
                    is Outcome.Error -> (it.value as ApiError).resolve(
                        viewModel
                    ).let {
                        viewModel.locationLiveData.postValue(
                            ViewState.ActionButton(
                                it,
                                R.drawable.ic_error_alert,
                                tooltip = viewModel.getString(ErrorStringKey.REFRESH_BUTTON.key)
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        }


        /**
         * Searches events for this branch and builds dashboard sections from the result. It keeps
         * only the first subsection of the EVENTS section, and only when that subsection has
         * entries. The subsection is retitled with the branch events label and set on eventsData.
         * Errors and empty results leave eventsData unchanged.
         */
        suspend fun loadBranchEvents(
            viewModel: LocationDetailViewModel,
            locationId: String
        ) {
            val repository = viewModel.locationRepository
            // Joining a one-item list yields the id unchanged.
            repository.executeSafely { repository.api.searchEvents(listOf(locationId).joinToString(",")) }.let {
                when (it) {
                    is Outcome.Success -> DashboardSectionBuilder(
                        (it.value as DashboardDataModel)
                            .mapToData(),
                        viewModel,
                        viewModel.sharedPreferenceStorage.preferredEventFilters,
                        viewModel.sharedPreferenceStorage.homeCustomizationSettings
                    )
                        .buildSections(false)
                        .find { it.type == DashboardSectionType.EVENTS }
                        ?.list
                        ?.firstOrNull()
                        ?.takeIf { it.list.isNotEmpty() }
                        ?.let {
                            // apply renames the subsection in place before it is wrapped in Event.
                            viewModel.eventsData.value = Event(it.apply {
                                subsection = viewModel.getString(TimingLabelKey.BRANCH_EVENTS.getKey())
                            })
                        }

                    else -> {
                        //Do nothing and dont show it
                    }
                }
            }
        }
    }


}
