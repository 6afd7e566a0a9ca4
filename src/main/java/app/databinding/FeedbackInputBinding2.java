/*
 * Binds a feedback-entry screen to its FeedbackInputViewModel: title, description text,
 * submit-enabled state and loading state are observed as LiveData, while hint, placeholder, button
 * colour, button text and maximum length are read once per view model change. Each source owns a
 * bit in dirtyFlags; setters and LiveData callbacks set bits, and executeBindings snapshots and
 * clears them and updates only the views whose mask overlaps. Typed text flows back through
 * inputTextWatcher into the description LiveData, and the save button's listener builds a
 * FeedbackRequest from view model state and either submits it or posts an error. An included
 * section-divider binding follows this one for lifecycle, invalidation and execution.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.requestmodel.FeedbackRequest;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.LoadingButtonHelper;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import device.DeviceInfo;
import s4.FeedbackFeelingOption;
import callback.ActionClickListener;
import app.banner.NavigationIcon;
import app.strings.ApiError;
import app.strings.ErrorStringKey;
import kotlin.text.StringsKt;
import ui.binding.text.TextViewBindings;
import app.util.StringUtils;
import storage.UserPreferences;

public final class FeedbackInputBinding2 extends FeedbackInputBinding
							implements ActionClickListener.ActionCallback{
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;
	static {
		// Ten binding slots; the item_section_divider include inside the LinearLayout at index 2
		// becomes the child binding at index 6.
		INCLUDES = new ViewDataBinding.IncludedLayouts(10);
		INCLUDES.setIncludes(2, new String[]{"item_section_divider"}, new int[]{6}, new int[]{R.layout.item_section_divider});
		VIEW_IDS = new SparseIntArray();
		// Views with ids but no expressions are stored at indexes 7 to 9 so mapBindings can still
		// locate them.
		VIEW_IDS.put(R.id.appBarLayout, 7);
		VIEW_IDS.put(R.id.contentScrollView, 8);
		VIEW_IDS.put(R.id.recyclerView, 9);
	}
	public final BaseImageBinding sectionDividerBinding;
	public final TextView counterTextView;
	public final TextInputEditText feedbackInput;
	/**
	 * Bits: 0x1 title, 0x2 description text, 0x4 can-submit, 0x8 loading, 0x10 view model
	 * replaced, 0x20 full invalidation; 0x3f covers all six.
	 */
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0
        // title, 1 description, 2 can-submit, 3 loading. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnabled((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means that every property of the observed object changed
    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        // Only a whole-object change marks the title bit; any other field id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData viewModelText, int fieldId) {
        // Also fires when inputTextWatcher writes typed text into the description LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(LiveData viewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included divider shares the lifecycle owner, so its own LiveData observations start
        // and stop with this binding's.
        sectionDividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public FeedbackInputBinding2(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, INCLUDES, VIEW_IDS));
    }
    private FeedbackInputBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // bindings[9], [5] and [1] are the RecyclerView, save button and toolbar held by the base
        // class.
        super(_bindingComponent, _root, (RecyclerView) bindings[9],(MaterialButton) bindings[5],(Toolbar) bindings[1]);
        // Every bit starts set; invalidateAll at the end of the constructor replaces this with
        // 0x20.
        this.dirtyFlags = -1L;
        AppBarLayout cached0 = (AppBarLayout)bindings[7];
        final NestedScrollView cached1 = (NestedScrollView)bindings[8];
        final ConstraintLayout cached = (ConstraintLayout )bindings[0];
        ((ConstraintLayout) cached).setTag(null);
        final LinearLayout cached2 = (LinearLayout )bindings[2];
        ((LinearLayout) cached2).setTag(null);
        this.sectionDividerBinding = (BaseImageBinding) bindings[6];
        // The include is registered as a contained binding only when mapBindings found it.
        if (sectionDividerBinding != null) {
        		setContainedBinding(sectionDividerBinding);
        }
        final TextView cached3 = (TextView )bindings[3];
        this.counterTextView = cached3;
        ((TextView) this.counterTextView).setTag(null);
        final TextInputEditText cached4 = (TextInputEditText )bindings[4];
        this.feedbackInput = cached4;
        ((TextInputEditText) this.feedbackInput).setTag(null);
        ((MaterialButton) this.saveButton).setTag(null);
        ((Toolbar) this.toolbar).setTag(null);
        setRootTag(_root);
        // Source id 1; onClick does not check sourceId because this is the only listener created
        // here.
        this.sendClickListener = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(FeedbackInputViewModel var1) {
        this.viewModel = var1;
        synchronized(this) {
            // 0x10 is part of every read mask, so all view-model values are re-read and each
            // LiveData registration moves to the new instance.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included divider also counts as pending here.
        if (sectionDividerBinding.hasPendingBindings()) {
        		return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x20 is in every mask, so the next pass
                // re-reads everything and also runs the one-time listener setup. The divider is
                // invalidated as well.
                dirtyFlags = 0x20L;
        }
        sectionDividerBinding.invalidateAll();
        requestRebind();
    }

            @Override
            public final void onClick(int sourceId) {
                // The view model is read at click time; with none set, the click does nothing.
                FeedbackInputViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    String feedbackType = viewModel.getCategory();
                    FeedbackFeelingOption selectedOption = viewModel.getSelectedFeeling().getValue();
                    String text = viewModel.getDescription().getValue();
                    FeedbackRequest request;
                    // A request is built only when category, selected feeling and description are
                    // all non-null; any missing value leads to the error branch below.
                    if (feedbackType != null && selectedOption != null && text != null) {
                        DeviceInfo deviceInfo = viewModel.getTracker();
                        String osVersion = StringUtils.toDisplayString(deviceInfo.getOsVersion());
                        String deviceModel = StringUtils.toDisplayString(deviceInfo.getDeviceModel());
                        UserPreferences preferences = viewModel.getSharedPreferenceStorage();
                        String libraryName = preferences.getSelectedLibraryIdentifier();
                        // Fills the libraryName placeholder of a fixed settings URI template with
                        // the selected library id, matching case-sensitively; with no selected
                        // library, that segment becomes empty.
                        String settingsLink = StringsKt.replace("sampleapp://libraryName/settings", "libraryName", libraryName == null ? "" : libraryName, false);
                        String optionKey = selectedOption.getId();
                        // Feedback from this screen is always sent as non-anonymous.
                        Boolean anonymous = Boolean.FALSE;
                        request = new FeedbackRequest(feedbackType, text, "SampleApp/2.10.1 (Android; 1305)", osVersion, deviceModel, settingsLink, optionKey, anonymous);
                    } else {
                        request = null;
                    }
                    if (request == null) {
                        // Missing input is reported by posting an ApiError with the
                        // unknown-load-error key to submitRequests, and nothing is submitted.
                        androidx.lifecycle.MutableLiveData<ApiError> error = viewModel.getSubmitRequests();
                        String errorKey = ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey();
                        error.setValue(new ApiError(errorKey));
                    } else {
                        s4.SubmitFeedback.launchSubmit(viewModel, request);
                    }
                }
            }
		@Override
		public final void executeBindings() {
		long dirtyFlags;
		// Flags are copied and cleared under the lock, so changes that arrive during the pass set
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
				dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0L;
		}
		FeedbackInputViewModel viewModel = this.viewModel;
		String viewModelTitleGetValue = null;
		boolean viewModelLoadingD = false;
		int viewModelMaxLength = 0;
		String viewModelText = null;
		String viewModelButtonTextGetValue = null;
		Integer viewModelButtonColorGetValue = null;
		String viewModelCounterTextGetValue = null;
		String viewModelPlaceholderTextGetValue = null;
		boolean viewModelButtonEnabledD = false;

		// Values are read only when some bit is set; each inner mask is that source's own bit plus
		// 0x10 and 0x20. Example: a loading change alone gives 0x8, so only the 0x38 branch reads
		// loading and button text.
		if ((dirtyFlags & 0x3fL) != 0L) {
					if ((dirtyFlags & 0x31L) != 0L) {
						LiveData viewModelTitle1 = null;
						if (viewModel != null) {
							viewModelTitle1 = viewModel.getTitle();
						}
						// Moves observation at index 0 to the current title LiveData, or drops it
						// when the view model or its title is null.
						updateLiveDataRegistration(0, viewModelTitle1);
						if (viewModelTitle1 != null) {
							viewModelTitleGetValue = (String) viewModelTitle1.getValue();
						}
					}
					if ((dirtyFlags & 0x38L) != 0L) {
						LiveData viewModelLoading1 = null;
						if (viewModel != null) {
							// Button text is read without a registration, so it refreshes only
							// with a loading change, a new view model or a full invalidation.
							viewModelButtonTextGetValue = (String) viewModel.buttonText.getValue();
							viewModelLoading1 = viewModel.getLoading();
						}
						updateLiveDataRegistration(3, viewModelLoading1);
						// safeUnbox turns a null LiveData or a null value into false.
						viewModelLoadingD = safeUnbox(viewModelLoading1 != null ? (Boolean) viewModelLoading1.getValue() : null);
					}
					if ((dirtyFlags & 0x32L) != 0L) {
						LiveData viewModelText1 = null;
						if (viewModel != null) {
							viewModelText1 = viewModel.getDescription();
						}
						updateLiveDataRegistration(1, viewModelText1);
						if (viewModelText1 != null) {
							viewModelText = (String) viewModelText1.getValue();
						}
					}
					// Hint, colour, placeholder and max length are not observed; they change on
					// screen only after setViewModel or invalidateAll.
					if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
						viewModelCounterTextGetValue = (String) viewModel.getDescriptionHint().getValue();
						viewModelButtonColorGetValue = (Integer) viewModel.buttonColor.getValue();
						viewModelPlaceholderTextGetValue = (String) viewModel.placeholderText.getValue();
						viewModelMaxLength = viewModel.maxLength;
					}
					if ((dirtyFlags & 0x34L) != 0L) {
						LiveData viewModelButtonEnabled1 = null;
						if (viewModel != null) {
							viewModelButtonEnabled1 = viewModel.getCanSubmit();
						}
						updateLiveDataRegistration(2, viewModelButtonEnabled1);
						viewModelButtonEnabledD = safeUnbox(viewModelButtonEnabled1 != null ? (Boolean) viewModelButtonEnabled1.getValue() : null);
					}
				}
				if ((dirtyFlags & 0x30L) != 0L) {
						TextViewBindings.setTextIfChanged(this.counterTextView, viewModelCounterTextGetValue);
						this.feedbackInput.setHint(viewModelPlaceholderTextGetValue);
						// setLengthOrReplace may edit the current filter array in place;
						// setFilters is still called with whatever it returns.
						this.feedbackInput.setFilters(this.setLengthOrReplace(this.feedbackInput.getFilters(), viewModelMaxLength));
						ViewBindingAdaptersKt.setButtonBackgroundTint(this.saveButton, viewModelButtonColorGetValue, getColorFromResource(saveButton, R.color.colorGenericSilver));
						ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, viewModel, null, null);
				}
                    if ((dirtyFlags & 0x32L) != 0L) {
                            TextViewBindings.setTextIfChanged(this.feedbackInput, viewModelText);
                    }
						// Only invalidateAll sets 0x20, so the text watcher, click listener and
						// heading flag are attached once per full invalidation, not on every view
						// model change.
						if ((dirtyFlags & 0x20L) != 0L) {
								TextViewBindings.bindTextWatcher(this.feedbackInput, inputTextWatcher);
								this.saveButton.setOnClickListener(sendClickListener);
								ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
						}
                    if ((dirtyFlags & 0x34L) != 0L) {
                            this.saveButton.setEnabled(viewModelButtonEnabledD);
                    }
                    if ((dirtyFlags & 0x38L) != 0L) {
                            // Loading state and button text go to LoadingButtonHelper together,
                            // which is why the button text is read in the loading branch.
                            LoadingButtonHelper.setLoading(this.saveButton, viewModelLoadingD, viewModelButtonTextGetValue);
                    }
                    if ((dirtyFlags & 0x31L) != 0L) {
                            this.toolbar.setTitle(viewModelTitleGetValue);
                    }
				// The included divider runs its own pending bindings right after this pass.
				sectionDividerBinding.executePendingBindings();
		}

		public final ActionClickListener sendClickListener;
		// Replaces the max length of the first length filter, or appends a new length filter when there is none
		private InputFilter[] setLengthOrReplace(InputFilter[] currentFilters, int maximumCharactersCount) {
			if (currentFilters == null) {
					return new InputFilter[]{new InputFilter.LengthFilter(maximumCharactersCount)};
			}
			// Stays true while no length filter has been found, and then decides whether a new
			// filter is appended.
			boolean replaceMaximumCharacters = true;
					int i = 0;
				while (i < currentFilters.length) {
					final InputFilter filter = currentFilters[i];
					if (filter instanceof InputFilter.LengthFilter) {
							// The flag is still true here, so the test reduces to whether the
							// current max differs from the requested one; an equal max keeps the
							// existing filter.
							if (replaceMaximumCharacters != (((InputFilter.LengthFilter) filter).getMax() == maximumCharactersCount)) {
								currentFilters[i] = new InputFilter.LengthFilter(maximumCharactersCount);
							}
							replaceMaximumCharacters = false;
							break;
					}
					i +=1;
				}
			if (replaceMaximumCharacters) {
					InputFilter[] extendedFilters = new InputFilter[currentFilters.length + 1];
					System.arraycopy(currentFilters, 0, extendedFilters, 0, currentFilters.length);
					extendedFilters[currentFilters.length] = new InputFilter.LengthFilter(maximumCharactersCount);
					return extendedFilters;
			} else {
					return currentFilters;
			}
		}

		// Writes the typed text back into the view model
		public final androidx.databinding.InverseBindingListener inputTextWatcher = new androidx.databinding.InverseBindingListener() {
			@Override
			public final void onChange() {
				final FeedbackInputBinding2 binding = FeedbackInputBinding2.this;
				// If the description LiveData is registered at index 1, this write sets bit 0x2
				// and rebinds the input text. A missing view model or missing description LiveData
				// drops the typed text.
				String textString = binding.feedbackInput.getText().toString();
				final FeedbackInputViewModel vm = binding.viewModel;
				if (vm != null) {
						androidx.lifecycle.MutableLiveData<String> viewModelString = vm.getDescription();
						if (viewModelString != null) {
							viewModelString.setValue(textString);
						}
				}
				}
		};
}
