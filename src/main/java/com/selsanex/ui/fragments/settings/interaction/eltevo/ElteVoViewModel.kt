package com.selsanex.ui.fragments.settings.interaction.eltevo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import banners.BannerTextSource
import banners.BannerTextSourceImpl
import com.selsanex.core.datamodels.BranchData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import androidx.lifecycle.map
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.core.ViewState
import coroutines.CoroutineLauncher
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import network.LibraryRepository
import eltevo.BranchAction
import app.eltevo.BrandingGetter
import app.eltevo.CannotRemoveDialogFactory
import app.eltevo.ChooseLocationLabelGetter
import app.eltevo.LocationsTitleGetter
import app.eltevo.RemoveConfirmDialogFactory
import repository.LibraryStateRepository
import storage.UserPreferences
import app.strings.ApiError
import app.strings.BranchStatusLabel
import app.strings.ErrorStringKey
import utils.StringUtils

/**
 * Holds the stored order of preferred branch codes, the resolved branches for those codes, and the
 * branches still available to add.
 */
class ElteVoViewModel(
    localizedStringProvider: LocalizedStringProvider,
    libraryStateRepository: LibraryStateRepository,
    sharedPreferenceStorage: UserPreferences,
    bannerTextSource: BannerTextSourceImpl,
    libraryInformationHolder: LibraryInformationHolderImpl
) : ViewModel(), LocalizedStrings by localizedStringProvider, BannerTextSource by bannerTextSource, ClickAction {

    private val locationRepository: LibraryRepository = libraryStateRepository
    private val preferredLocationStorage = sharedPreferenceStorage
    private val libraryInformationProvider: LibraryInformationHolder = libraryInformationHolder
    /**
     * All branches from library information. fetchLocations fills in their addresses in place.
     */
    var branches = emptyList<BranchData>()
    private val branchesState = MutableLiveData<ViewState<List<BranchData>>>(ViewState.Empty)
    val viewState = branchesState.map { it }
    private val mutableBranches = MutableLiveData<List<BranchData>>()
    val branchesLiveData = mutableBranches
    private val mutableFilteredBranches = MutableLiveData<List<BranchData>>()
    val filteredBranches = mutableFilteredBranches
    private val mutableError = MutableLiveData<String>()
    val error = mutableError
    val addressLabel by lazy(LocationsTitleGetter(this))
    val doneLabel by lazy(ChooseLocationLabelGetter(this))
    val emptyLabel by lazy(BrandingGetter(this))
    val hasBranches = branchesLiveData.map { !it.isNullOrEmpty() }
    val addLabel by lazy(RemoveConfirmDialogFactory(this))
    val removeLabel by lazy(CannotRemoveDialogFactory(this))
    /**
     * Read once at construction. Afterwards it changes only after a successful applyAction save.
     * Its order is the display order.
     */
    var selectedCodes: List<String> = preferredLocationStorage.getPreferredLocationIds() ?: emptyList()   // codes
    var selectedBranch: BranchData? = null
    private val mutableSaving = MutableLiveData(false)
    val saving = mutableSaving
    private val mutableResult = MutableLiveData<Boolean>()
    val result = mutableResult

    /**
     * Retry path: reloads everything, just like init.
     */
    override fun onClick() {
        branchesState.j(ViewState.Loading)
        CoroutineLauncher.launch(StringUtils.viewModelScope(this)) {
            fetchLocations()
            updateSelectedBranches()
            filterSelectedBranches()
        }
    }

    private suspend fun fetchLocations() {
        val libraryInformation = libraryInformationProvider.getLibraryInformation()
        branches = libraryInformation?.branchList ?: emptyList()

        // locationRepository was assigned from a LibraryStateRepository, so this cast holds.
        val repository = locationRepository as LibraryStateRepository
        val result = repository.executeRequest {
            repository.locations()
        }
        // If the request fails, addresses stay as they were. On success, a branch with no matching
        // location id gets a null address.
        if (result is Outcome.Success) {
            val map = result.value
                .mapToData().mapNotNull { location -> location.id?.let { it to location } }.toMap()
            branches.forEach { branch ->
                // Map the location address.
                branch.address = branch.code?.let { map[it] }?.address?.shortLocationAddress()
            }
        }
    }

    private fun filterSelectedBranches() {
        // Branches not already selected, offered as choices to add.
        mutableFilteredBranches.j(branches.filterNot { location -> selectedCodes.any { it == location.code } })
    }

    private fun updateSelectedBranches() {
        // Keeps the stored code order. Codes with no matching branch are dropped silently.
        val selected = selectedCodes.mapNotNull { code -> branches.firstOrNull { it.code == code } }
        mutableBranches.j(selected)
        branchesState.j(
            when {
                selected.isNotEmpty() -> { ViewState.Success(selected) }
                else -> { ViewState.ActionButton(getString(BranchStatusLabel.NO_LOCATION_FOUND.key), R.drawable.ic_location_icon) }
            }
        )
    }

    fun applyAction(action: BranchAction, branch: BranchData) {
        val update = branch.code?.let {

            // Built from storage, not selectedCodes, so the edit applies to what is actually
            // persisted.
            val map = ArrayList(preferredLocationStorage.getPreferredLocationIds() ?: emptyList())
            when (action) {
                // add always succeeds, so a code already present gets stored twice.
                BranchAction.ADD -> map.add(element = it)
                BranchAction.EDIT -> {
                    // Replaces selectedBranch's code in place, keeping its position. It fails if
                    // selectedBranch is null or its code is not stored.
                    val oldIndex = map.indexOfFirst { code -> code == selectedBranch?.code }
                    if (oldIndex >= 0) {
                        map[oldIndex] = it
                    }
                    oldIndex >= 0
                }
                // Removes only the first occurrence. It fails if the code is absent.
                BranchAction.DELETE -> map.remove(element = it)
            }.takeIf { success -> success }?.let { map }
        }

        when {
            // Reached when the branch has no code or the action failed. Nothing is saved.
            update == null -> { mutableError.j(ApiError.toMessage(ApiError(ErrorStringKey.UNKNOWN_ERROR.key), this)) }
            else -> {
                mutableSaving.j(true)
                CoroutineLauncher.launch(StringUtils.viewModelScope(this)) {
                    preferredLocationStorage.setPreferredLocationIds(update)

                    // Updated only after the storage write, so both lists are rebuilt from the
                    // saved codes.
                    selectedCodes = update
                    mutableSaving.j(false)

                    filterSelectedBranches()
                    updateSelectedBranches()
                }
            }
        }
    }

    /**
     * Placed after all property initializers, so the LiveData fields exist before the load starts.
     */
    init {
        branchesState.j(ViewState.Loading)
        CoroutineLauncher.launch(StringUtils.viewModelScope(this)) {
            fetchLocations()
            updateSelectedBranches()
            filterSelectedBranches()
        }
    }
}
