/*
 * Shows the details of one location, which arrives through the navigation arguments either as full
 * data or as an id that the fragment-scoped detail view model fetches. onCreateView records the
 * location, starts any fetch and inflates a data-bound layout. onViewCreated, which depends on
 * that binding, wires the toolbar and observes both view models. Each emission of branch sections
 * rebuilds the whole RecyclerView list in a fixed section order. The activity-scoped
 * LocationsViewModel and SharedViewModel carry state shared with other screens, while permission
 * and intent-sender results are routed back into the view models.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchClosure
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.Name
import com.selsanex.core.datamodels.SectionType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.google.android.material.appbar.AppBarLayout
import app.analytics.SearchEventType.LOCATION_DETAIL_RENDER
import app.analytics.AnalyticsScreen.LOCATION_DETAIL
import app.analytics.AnalyticsEvent2.START
import app.analytics.EventSource.NATIVE
import app.databinding.LocationDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locations.detail.DashboardDataUpdater
import app.locations.detail.LocationDetailAdapter
import app.locations.detail.LocationDetailStateObserver
import app.util.StringUtils
import app.locations.detail.LocationDetailAdapter.ListItem
import app.locations.detail.LocationDetailArgs
import app.locations.detail.ToWebAction
import extensions.formatSpecialHours
import extensions.isNotNullOrEmpty
import extensions.joinNonEmpty
import extensions.toTitleCase
import app.localization.LibraryFeature
import app.ui.helpers.BranchStatusFormatter
import helpers.makeVisible
import app.ui.helpers.openUrl
import app.ui.helpers.setOnClickAction
import app.filters.DividerItem
import navigation.navigate
import app.core.Event
import app.core.ViewState
import app.strings.TimingLabelKey
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Hilt injects this fragment through the generated base class, so the view models below come from
 * Hilt-aware factories.
 */
@AndroidEntryPoint(Fragment::class)
class LocationDetailFragment : Hilt_LocationDetailFragment() {

    /**
     * Assigned in onCreateView; any use before that, including from the result launchers, throws
     * because it is lateinit.
     */
    internal lateinit var binding: LocationDetailBinding
    @JvmField
    internal var location: LocationData? = null
    /**
     * Activity-scoped, so its locations, state and feature flags are shared with the screens
     * hosting this fragment; the detail view model below lives and dies with this fragment.
     */
    val locationsViewModel: LocationsViewModel by activityViewModels()
    val locationDetailViewModel: LocationDetailViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val locationArgs by navArgs<LocationDetailArgs>()

    /**
     * Registered while the fragment is being constructed, as the result API requires before the
     * fragment is started. The launch call must come from elsewhere.
     */
    @JvmField
    internal val requestLauncher =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            val permissionState = if (isGranted) PermissionState.GRANTED else PermissionState.DENIED
            // Read before any update so the comparison below sees the value held before this
            // permission result.
            val currentPrefOn = locationDetailViewModel.isLocationDisabledFlow.value

            // Records that the permission was asked on every result, granted or not.
            locationsViewModel.hasAskedLocationPermission(permissionState)

            // Preferences are written and locations refreshed only when the result differs from
            // the stored value, so a repeated identical answer triggers no reload. The prefs are
            // updated first so the refresh reads the new value.
            if (currentPrefOn != permissionState) {
                locationDetailViewModel.updateLocationPermissionPrefs(permissionState)
                locationsViewModel.updateLocationOnPreferenceChanged()
            }
        }

    /**
     * Whatever result code the started intent sender returns, the detail data is refreshed.
     */
    @JvmField
    internal val pickLauncher =
        registerForActivityResult(StartIntentSenderForResult()) {
            locationDetailViewModel.triggerDataUpdateNow()
        }

    /**
     * Both the feature flag and a non-empty custom URL of the branch shown (from the arguments, or
     * fetched by id) are needed; either one alone gives false.
     */
    private fun hasCustomLocationUrl() =
        locationsViewModel.isFeatureEnabled(LibraryFeature.CUSTOM_LOCATION_URL) &&
                location?.customUrl.isNotNullOrEmpty()

    /**
     * Called once the shared locations state leaves Loading; nothing in this class hides the root
     * again.
     */
    fun showContent() {
        binding.root.makeVisible()
    }

    fun hideKeyboard() = StringUtils.hideKeyboard(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The render-start event is tracked before arguments are read or the layout is inflated.
        locationDetailViewModel.dataStore.track(
            LOCATION_DETAIL,
            LOCATION_DETAIL_RENDER,
            START,
            NATIVE
        )

        // When only an id is passed this stays null, and the title and custom URL checks read null
        // until something else sets the field.
        locationArgs.locationData?.let { loc -> location = loc }

        // Opened with only an id: load the location in the background
        locationArgs.locationId?.let { id ->
            locationDetailViewModel.viewState.value = ViewState.Loading
            // Launched in the view model's scope, so the fetch outlives a destroyed view. Because
            // it sits in onCreateView, each view recreation starts another fetch. Loading is set
            // synchronously first, so observers see Loading before any result.
            locationDetailViewModel.viewModelScope.launch {
                locationDetailViewModel.fetchLocationDetail(id)
            }
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LocationDetailBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            // Binding expressions observe LiveData through the view lifecycle, so they stop when
            // the view is destroyed even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            detailViewModel = locationDetailViewModel
            this.locationsViewModel = this@LocationDetailFragment.locationsViewModel

            // First value only; the locations observer in onViewCreated recomputes it on each
            // emission.
            favorite = hasCustomLocationUrl()
            // TODO - What if this is an opened from a link
            this@LocationDetailFragment.location?.let { loc ->
                this.location = loc
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens; the id is null when no
        // location has been set.
        sharedViewModel.trackPageView(AnalyticsScreenName.LOCATION_DETAILS, null, location?.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            customUrlLinkLayout.apply {
                toolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }

                // The URL is read at click time, so a location set later is honoured; when there
                // is no location or custom URL the click does nothing.
                actionButton.setOnClickAction {
                    this@LocationDetailFragment.location?.customUrl?.let { customUrl ->
                        context?.openUrl(customUrl)
                    }
                }
            }
        }

        // The value depends only on the feature flag and the branch shown; each locations emission
        // just triggers a recheck.
        locationsViewModel.locations.observe(viewLifecycleOwner) {
            binding.favorite = hasCustomLocationUrl()
        }

        // Any state other than Loading, errors included, reveals the content.
        locationsViewModel.locationsState.observe(viewLifecycleOwner) { state ->
            if (state != ViewState.Loading) {
                showContent()
            }
        }

        // A branch opened with its data shows at once; one opened by id once it is fetched.
        location?.let { locationDetailViewModel.showBranch(it) }
        // The observer gets this fragment so it can drive the view as the fetch state changes.
        locationDetailViewModel.viewState.observe(viewLifecycleOwner, LocationDetailStateObserver(this, 0))

        // Each emission builds a new adapter and list, so no row state carries over between
        // emissions.
        locationDetailViewModel.branchSections.observe(viewLifecycleOwner) { sections ->
            bindSections(sections)
        }

        // The branch's events come after its sections: they go in as a row of their own.
        locationDetailViewModel.eventsLiveData.observe(
            viewLifecycleOwner,
            Event.EventObserver(DashboardDataUpdater(this))
        )

        // Total scroll range of the app bar, measured on the first offset change
        var scrollRange = -1
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // The offset runs from 0 when expanded to -totalScrollRange when fully collapsed.
                // With a range of 300, an offset of -300 sums to 0 and shows the name, while -120
                // sums to 180 and clears the title.
                binding.toolbar.title =
                    if (scrollRange + verticalOffset == 0) location?.name else null
            }
        )
    }

    /**
     * Lays out the sections NAME, HOURS, CLOSURES, CONTACT, FACILITIES and FEATURES in that order,
     * using only the first section of each type. A divider follows each of the first five slots
     * even when that section is absent, so five dividers are always present. Section data is cast
     * unchecked, so a mismatched type throws ClassCastException.
     */
    fun bindSections(sections: List<BranchSections>) {
        // The id passed is null when the fragment was opened by id, since it comes from the
        // argument data only.
        val adapter = LocationDetailAdapter(
            locationDetailViewModel,
            requireContext(),
            locationArgs.locationData?.id,
            { link: NavigationFlow, titleKey: String, arguments: Arguments? ->
                navigate(ToWebAction(link, titleKey, Presenter.LOCATIONS_DETAIL, arguments, true))
            },
            object : LocationDetailAdapter.ItemListener {
                // Only contact and other-information rows with a URL react to clicks; every other
                // row type, and null, is ignored.
                override fun onItemClicked(item: ListItem?) {
                    when (item) {
                        is ListItem.ContactItem -> {
                            item.url?.let { url ->
                                context?.openUrl(url)
                            }
                        }
                        is ListItem.OtherInformationItem -> {
                            item.url?.let { url ->
                                context?.openUrl(url)
                            }
                        }
                        else -> {}
                    }
                }
            })
        binding.nestedLayoutS.recyclerView.adapter = adapter

        val items: MutableList<Any> = mutableListOf()

        val vm = adapter.viewModel

        /** NAME section */
        sections.find { it.type == SectionType.NAME }?.let {
            val planVisitTitle = vm.getString(TimingLabelKey.BRANCH_PLAN_VISIT.key)
            // NAME data must be a Name; the cast throws otherwise.
            val nameData = it.sectionData as Name

            val statusText = BranchStatusFormatter.formatStatusText(
                nameData.availabilityStatus,
                adapter.context,
                adapter.viewModel
            )
            val name = nameData.name
            val preferredText = nameData.preferenceDisplayText
            val isPreferred = nameData.isPreferred
            val distanceText = nameData.distanceDisplayText
            val distanceAccessibilityLabel = nameData.distanceAccessibilityLabel

            // takeIf turns the preference text into null unless the branch is preferred, so the
            // spoken description mentions preference only for preferred branches.
            val contentDescription = joinNonEmpty(listOf(
                planVisitTitle,
                nameData.name,
                statusText.toString(),
                nameData.preferenceDisplayText.takeIf { nameData.isPreferred },
                nameData.distanceAccessibilityLabel
            ))

            items.add(
                ListItem.PlanVisitItem(
                    planVisitTitle,
                    name,
                    statusText,
                    preferredText,
                    isPreferred,
                    distanceText,
                    distanceAccessibilityLabel,
                    contentDescription
                )
            )

        }
        items.add(DividerItem)
        /** BRANCH HOURS section*/
        sections.find { it.type == SectionType.HOURS }?.let {
            items.add(ListItem.HeaderItem(it.title))

            val hourAlertTitle = vm.getString(TimingLabelKey.BRANCH_ALERT.key)
            // The first hours entry with a note wins; the takeIf repeats the same test and does
            // not change the result.
            val hourNoteText = (it.sectionData as List<Hours>).firstOrNull { hour ->
                hour.hourNote != null
            }?.takeIf { hour -> hour.hourNote != null }
            val hourNote = hourNoteText?.hourNote

            // A note row is added only when some entry has a note.
            val note = if (hourNoteText == null || hourNote == null) {
                null
            } else {
                ListItem.NoteItem(hourAlertTitle, hourNote)
            }

            if (note != null) {
                items.add(note)
            }

            // first check availability of today Hourdata.
            // If it is null then margin is not required for list of hours(otherInformation)
            val hourTodayItem = (it.sectionData as List<Hours>).firstOrNull { hour ->
                hour.isToday
            }?.let { hour ->
                val title = hour.title.toTitleCase(vm.locale ?: Locale.getDefault())
                val value = hour.value
                val specialHourHeading = hour.specialHourTime?.name
                val specialHourTimes = hour.specialHourTime?.let { specialHourData ->
                    specialHourData.formatSpecialHours(vm.locale ?: Locale.getDefault())
                }

                // The today row gets a partial margin only when it carries a named special hour,
                // and zero otherwise.
                var marginDimen = R.dimen.zero
                hour.specialHourTime?.name?.let {
                    marginDimen = R.dimen.location_hours_partial_margin
                }

                ListItem.TodayHoursItem(title, value, specialHourHeading, specialHourTimes, marginDimen)
            }

            // First item in list of Hours(other information)
            var isTopMarginRequired = 0 // zero(0) : top Margin is not required, 1 : yes
            // When the today row has a special-day title, it is followed by a divider and every
            // other-day row below gets a top margin, not only the first of them.
            hourTodayItem?.let { hourItem ->
                items.add(hourItem)

                if (hourItem.specialDayTitle != null) {
                    isTopMarginRequired = 1
                    items.add(DividerItem)
                }
            }

            // List of Hours (oter Information)
            (it.sectionData as List<Hours>).let { hours ->
                val otherSectionItems = hours.mapIndexedNotNull { index, hour ->
                    if (!hour.isToday && hour.title.isNotNullOrEmpty()) {
                        val title = hour.title.toTitleCase(vm.locale ?: Locale.getDefault())
                        val value = hour.value

                        val topMarginDimen = if (isTopMarginRequired == 1) {
                            R.dimen.location_hours_partial_margin
                        } else {
                            R.dimen.zero
                        }

                        // Only the entry at the last position of the full list gets the bottom
                        // margin. With seven entries that is index 6, and if that entry is today's
                        // or untitled, no kept row gets it.
                        val bottomMarginDimen = if (index == hours.size - 1) {
                            R.dimen.location_hours_partial_margin
                        } else {
                            R.dimen.zero
                        }

                        ListItem.HoursItem(title, value, topMarginDimen, bottomMarginDimen)
                    } else {
                        null
                    }
                }

                items.addAll(otherSectionItems)
            }
        }
        items.add(DividerItem)
        /** CLOSURES section*/
        sections.find { it.type == SectionType.CLOSURES }?.let {
            items.add(ListItem.HeaderItem(it.title))

            (it.sectionData as List<BranchClosure>).let { closures ->
                val closureItems = closures.map { closure ->
                    val statusLabel = when (closure.status.first) {
                        BranchStatus.CLOSED -> vm.getString(TimingLabelKey.BRANCH_CLOSED.key).toTitleCase(vm.locale ?: Locale.getDefault())
                        else -> closure.status.second
                    }
                    ListItem.ClosureItem(closure.title.toTitleCase(vm.locale ?: Locale.getDefault()), closure.date, closure.status.first, statusLabel)
                }

                items.addAll(closureItems)
            }
        }
        items.add(DividerItem)
        // Set before the contact, facilities and features rows are added, so the count covers only
        // name, hours and closures plus their dividers.
        adapter.count = items.size

        /** CONTACT INFORMATION section*/
        sections.find { it.type == SectionType.CONTACT }?.let {
            items.add(ListItem.HeaderItem(it.title))

            (it.sectionData as List<BranchContact>).let { contact ->
                val contactItems = contact.map { item ->
                    ListItem.ContactItem(item.title, item.value, item.linkUrl)
                }

                items.addAll(contactItems)
            }

        }
        items.add(DividerItem)
        /** FACILITIES section*/
        sections.find { it.type == SectionType.FACILITIES }?.let {
            items.add(ListItem.HeaderItem(it.title))

            // The adapter's own mapping turns the section into rows, after the header added above.
            items.addAll(LocationDetailAdapter.toListItems(it))

        }

        items.add(DividerItem)
        /** OTHER INFORMATION section*/
        sections.find { it.type == SectionType.FEATURES }?.let {
            items.add(ListItem.HeaderItem(it.title))

            items.addAll(LocationDetailAdapter.toListItems(it))

        }
        // toList hands the adapter a separate copy, so the mutable list is never shared with it.
        adapter.submitList(items.toList())
    }
}
