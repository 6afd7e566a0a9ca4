/*
 * Holds the feedback form's state as LiveData: a fixed list of feeling options, the title and
 * category given to setup, and a free-text description with a 4000-character limit. Validity flags
 * and canSubmit are derived from these values. Selecting an option replaces the whole list with
 * copies in which only that option is selected, and selectedFeeling and canSubmit follow from that
 * list and the description. Errors posted to submitRequests become DialogMessage values built from
 * localized strings.
 */
package com.selsanex.ui.fragments.feedback.input

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.strings.ApiError
import app.core.Event
import app.core.LibraryInformationHolder
import app.core.ScreenSizeProvider
import device.DeviceInfo
import app.ratings.ui.DialogMessage
import s4.FeedbackFeelingOption
import s4.FeelingType
import s4.OnOptionSelectedListener
import app.feedback.FeedbackManagerImpl
import storage.UserPreferences
import app.localization.LocalizedStrings
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import s4.SubmitButtonTextLambda
import s4.SubmitHintTextLambda

@HiltViewModel
class FeedbackInputViewModel @Inject constructor(
  val resources: LocalizedStrings,
  val tracker: DeviceInfo,
  private val feelingRepository: ScreenSizeProvider,
  private val feedbackRepository: LibraryInformationHolder,
  dismissDelegate: BannerTextSourceImpl,
  val sessionManager: FeedbackManagerImpl,
  val sharedPreferenceStorage: UserPreferences,
) : ViewModel(), BannerTextSource by dismissDelegate, OnOptionSelectedListener {

  /**
   * Assigned only in setup; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var category: String

  private val mutableTitle = MutableLiveData<String>()
  val title: LiveData<String> = mutableTitle

  val titleValidator by lazy {
    title.map { !it.isNullOrBlank() }
  }

  private val mutableFeelings = MutableLiveData<List<FeedbackFeelingOption>>()
  val feelings: LiveData<List<FeedbackFeelingOption>> = mutableFeelings
  /**
   * Null when the list is unset or no option is selected, and either case keeps canSubmit false.
   */
  val selectedFeeling: LiveData<FeedbackFeelingOption?> =
    feelings.map { options -> options?.find(FeedbackFeelingOption::isSelected) }

  val descriptionValidator by lazy {
    // Null counts as empty, so an unset description is valid, while 4001 characters gives false.
    description.map { it.orEmpty().length <= maxLength }
  }

  @JvmField val maxLength: Int = 4000
  val description = MutableLiveData<String>()

  val descriptionHint by lazy {
    description.map { "${it.orEmpty().length}/$maxLength" }
  }

  // Recomputed whenever the selected feeling or the description changes.
  val canSubmit = MediatorLiveData<Boolean>().also { mediator ->
    val update = {
      mediator.value = selectedFeeling.value != null && !description.value.isNullOrBlank()
    }
    // Both sources run the same update, so a selected feeling with a blank description gives false
    // until text is entered. The title is not checked here. As with any MediatorLiveData, the
    // sources are only observed while canSubmit itself has an active observer.
    mediator.addSource(selectedFeeling) { update() }
    mediator.addSource(description) { update() }
  }

  val mutableSubmitResult = MutableLiveData<Event<Unit>>()
  val submitResult: LiveData<Event<Unit>> = mutableSubmitResult

  val mutableLoading = MutableLiveData(false)
  val loading: LiveData<Boolean> = mutableLoading

  val submitRequests = MutableLiveData<ApiError>()
  /**
   * Each posted ApiError becomes a dialog with its localized title and its resolved message.
   */
  val submitState: LiveData<DialogMessage> = submitRequests.map { state ->
    DialogMessage(resources.getString(state.title), state.resolve(resources))
  }

  /**
   * The library's brand colour for the selected feeling, loaded once, on first access, when the
   * fragment builds its adapter.
   */
  val feedbackDraft: Int? by lazy {
    feedbackRepository.getLibraryInformation()?.branding?.primaryBrandColor?.let(Color::parseColor)
  }

  init {
    // One unselected option per feeling, titled by its localized key.
    mutableFeelings.value = FeelingType.values().map { type ->
      val id = type.id
      // The id is capitalized and appended to a fixed prefix, so an id "calm" looks up the key
      // feedbackFeelingCalm; every option starts unselected.
      FeedbackFeelingOption(id, resources.getString("feedbackFeeling${id.capitalize(Locale.getDefault())}"), false)
    }
  }

  fun setup(category: String, title: String) {
    // category is assigned first because it is lateinit and must be set before anything reads it.
    this.category = category
    placeholderText.value = SubmitHintTextLambda(this).invoke()
    mutableTitle.value = title
  }

  override fun onOptionSelected(option: FeedbackFeelingOption) {
    // Matching is by id, so at most one option is selected. Tapping the option that is already
    // selected keeps it selected, and a null list stays null.
    mutableFeelings.value = mutableFeelings.value?.map { it.copy(isSelected = it.id == option.id) }
  }

  /** The send button's text, its hint for the category and its colour, the library's brand colour. */
  @JvmField val buttonText = MutableLiveData(SubmitButtonTextLambda(this).invoke())
  @JvmField val placeholderText = MutableLiveData<String>()
  /**
   * Reading feedbackDraft here triggers its lazy load while the view model is being constructed,
   * and the colour stays fixed from then on.
   */
  @JvmField val buttonColor = MutableLiveData(feedbackDraft)
}
