/*
 * Holds the library names read once at construction, and reads and writes the chosen environment
 * and library in UserPreferences. loadEnvironment blocks the calling thread until the stored value
 * has been read. saveEnvironment writes on the IO dispatcher and selectLibrary writes in
 * viewModelScope; neither waits for its coroutine to finish.
 */
package com.selsanex.ui.activities.appswitcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.core.helpers.qahelpers.Environment
import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.AppSwitcherHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import storage.UserPreferences
import javax.inject.Inject

@HiltViewModel
class AppSwitcherViewModel @Inject constructor(
    libraryHelper: AppSwitcherHelper,
    val sharedPreferenceStorage: UserPreferences,
): ViewModel() {

    val libraryNames: List<String>

    init {
        libraryNames = libraryHelper.libraryNames
    }

    /**
     * runBlocking makes the read synchronous, because the activity needs the answer before
     * deciding whether to save a default.
     */
    fun loadEnvironment(): Environment? = runBlocking {
        sharedPreferenceStorage.selectedEnvironment
    }

    fun saveEnvironment(environment: Environment) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                sharedPreferenceStorage.selectedEnvironment = environment
            }
        }
    }

    fun selectLibrary(libraryName: String) {
        viewModelScope.launch {
            sharedPreferenceStorage.selectedLibraryIdentifier = libraryName
        }
    }
}
