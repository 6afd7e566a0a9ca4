/*
 * Builds the preferred-branch screen state from library information, an optional address lookup
 * and the stored list of selected branch codes. Loading runs at init and again on onClick: the
 * state is set to Loading, then fetchLocations, updateSelectedBranches and filterSelectedBranches
 * run in order inside one coroutine. applyAction edits the stored code list for an add, edit or
 * delete. It saves the result and then rebuilds both the selected and the unselected lists.
 * selectedCodes starts from storage and after each save is set to the list just saved.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.selsanex.core.datamodels.BranchData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import androidx.lifecycle.map
import app.core.LibraryInformationHolder
import app.core.ViewState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.eltevo.PreferredLocationAction
import app.eltevo.BrandingGetter
import app.eltevo.CannotRemoveDialogFactory
import app.eltevo.ChooseLocationLabelGetter
import app.eltevo.LocationsTitleGetter
import app.eltevo.RemoveConfirmDialogFactory
import app.network.LibraryStateRepository
import storage.UserPreferences
import app.strings.ApiError
import app.strings.BranchStatusLabel
import app.strings.ErrorStringKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ElteVoViewModel @Inject constructor(
    localizedStringProvider: LocalizedStringProvider,
    libraryStateRepository: LibraryStateRepository,
    sharedPreferenceStorage: UserPreferences,
    bannerTextSource: BannerTextSourceImpl,
    libraryInformationHolder: LibraryInformationHolder
) : ViewModel(), LocalizedStrings by localizedStringProvider, BannerTextSource by bannerTextSource, ClickAction {

    private val locationRepository: LibraryStateRepository = libraryStateRepository
    private val preferredLocationStorage = sharedPreferenceStorage
    internal val libraryInformationProvider: LibraryInformationHolder = libraryInformationHolder
    /**
     * Full branch list from the last fetch; both published lists are derived from it and
     * selectedCodes, so it must be filled before either is computed.
     */
    var branches = emptyList<BranchData>()
    /**
     * Starts as Empty, and init switches it to Loading at once.
     */
    private val branchesState = MutableLiveData<ViewState<List<BranchData>>>(ViewState.Empty)
    /**
     * The identity map exposes the state as a read-only LiveData.
     */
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
    /**
     * True only when the selected list is non-null and has at least one entry.
     */
    val hasBranches = branchesLiveData.map { !it.isNullOrEmpty() }
    val addLabel by lazy(RemoveConfirmDialogFactory(this))
    val removeLabel by lazy(CannotRemoveDialogFactory(this))
    /**
     * Read once at construction, with no stored list treated as empty.
     */
    var selectedCodes: List<String> = preferredLocationStorage.getPreferredLocationIdsList() ?: emptyList()   // codes
    /**
     * Consulted only by EDIT, as the entry to be replaced.
     */
    var selectedBranch: BranchData? = null
    private val mutableSaving = MutableLiveData(false)
    val saving = mutableSaving
    val mutableResult = MutableLiveData<Boolean>()
    val result = mutableResult

    override fun onClick() {
        // Set synchronously so observers see Loading before the coroutine starts.
        branchesState.setValue(ViewState.Loading)
        viewModelScope.launch {
            fetchLocations()
            updateSelectedBranches()
            filterSelectedBranches()
        }
    }

    private suspend fun fetchLocations() {
        val libraryInformation = libraryInformationProvider.getLibraryInformation()
        // Missing library information leaves no branches, so the screen ends up in the
        // ActionButton state.
        branches = libraryInformation?.branchList ?: emptyList()

        val repository = locationRepository
        val result = repository.executeSafely {
            repository.api.getLocations(0)
        }
        // When the call does not succeed, the addresses are not touched here.
        if (result is Outcome.Success) {
            // Keys locations by id and drops those with a null id; if an id repeats, toMap keeps
            // the last one.
            val map = result.value
                .mapToData().mapNotNull { location -> location.id?.let { it to location } }.toMap()
            branches.forEach { branch ->
                // Map the location address.
                branch.address = branch.code?.let { map[it] }?.address?.shortLocationAddress()
            }
        }
    }

    private fun filterSelectedBranches() {
        // Keeps branches not yet chosen, e.g. branches [A,B,C] with codes [C] give [A,B].
        mutableFilteredBranches.setValue(branches.filterNot { location -> selectedCodes.any { it == location.code } })
    }

    private fun updateSelectedBranches() {
        // Order follows selectedCodes, not branches, and codes without a branch are dropped, e.g.
        // codes [C,X,A] with branches [A,B,C] give [C,A].
        val selected = selectedCodes.mapNotNull { code -> branches.firstOrNull { it.code == code } }
        mutableBranches.setValue(selected)
        branchesState.setValue(
            when {
                selected.isNotEmpty() -> { ViewState.Success(selected) }
                else -> { ViewState.ActionButton(getString(BranchStatusLabel.NO_LOCATION_FOUND.key), R.drawable.ic_location_icon) }
            }
        )
    }

    fun applyAction(action: PreferredLocationAction, branch: BranchData) {
        // A branch with a null code skips the edit, so update stays null and an error is shown.
        val update = branch.code?.let {

            // Copies the list currently in storage rather than using selectedCodes.
            val map = ArrayList(preferredLocationStorage.getPreferredLocationIdsList() ?: emptyList())
            when (action) {
                // ArrayList.add always returns true, so ADD always succeeds and does not check for
                // duplicates.
                PreferredLocationAction.ADD -> map.add(element = it)
                PreferredLocationAction.EDIT -> {
                    // Replaces the first stored code equal to selectedBranch's code, e.g. [A,B]
                    // with B selected and new branch D gives [A,D]; no match reports failure.
                    val oldIndex = map.indexOfFirst { code -> code == selectedBranch?.code }
                    if (oldIndex >= 0) {
                        map[oldIndex] = it
                    }
                    oldIndex >= 0
                }
                // Removes only the first matching code and reports false if the code is absent.
                PreferredLocationAction.DELETE -> map.remove(element = it)
            }.takeIf { success -> success }?.let { map }
        }

        when {
            update == null -> { mutableError.setValue(ApiError.toMessage(ApiError(ErrorStringKey.UNKNOWN_ERROR.key), this)) }
            else -> {
                // saving stays true from before the coroutine starts until the new list has been
                // stored.
                mutableSaving.setValue(true)
                viewModelScope.launch {
                    // Storage is written before selectedCodes, so the in-memory codes never run
                    // ahead of what was saved.
                    preferredLocationStorage.preferredLocationIdentifiers = update

                    selectedCodes = update
                    mutableSaving.setValue(false)

                    // Order is the reverse of the initial load, which is harmless because each
                    // list is computed separately from branches and selectedCodes.
                    filterSelectedBranches()
                    updateSelectedBranches()
                }
            }
        }
    }

    init {
        // Same load sequence as onClick, run once when the view model is created.
        branchesState.setValue(ViewState.Loading)
        viewModelScope.launch {
            fetchLocations()
            updateSelectedBranches()
            filterSelectedBranches()
        }
    }
}
