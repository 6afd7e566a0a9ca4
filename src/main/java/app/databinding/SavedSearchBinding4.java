/*
 * Binds a three-button action bar for saved searches: the labels and content descriptions come
 * from SavedSearchViewModel, and clicks are routed through ActionClickListener source ids to a
 * SearchActionsCallback. Setters record dirty bits and request a rebind; executeBindings reapplies
 * labels when the view model or a full invalidation is pending, and attaches listeners only on
 * full invalidation. The callback is read at click time, so changing it needs no view update.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.google.android.material.button.MaterialButton;

import callback.ActionClickListener;
import ui.binding.text.TextViewBindings;
import savedsearch.ui.SearchActionsCallback;

public final class SavedSearchBinding4 extends SavedSearchActionBinding
							implements ActionClickListener.ActionCallback{
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		// The separator has an id but no expression, so it is only located and stored at index 4.
		VIEW_IDS.put(R.id.separatorRunToRemove, 4);
	}
	/**
	 * Bit 0x1 is the action model, 0x2 the view model and 0x4 a full invalidation.
	 */
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	@Override
	public final void setActionModel(SearchActionsCallback actionModel){
		this.actionModel = actionModel;
			synchronized(this) {
				// No mask in executeBindings includes 0x1, so a new action model changes no views;
				// onClick reads the field when a button is pressed.
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(BR.actionModel);
			requestRebind();
	}

	@Override
	public final void setViewModel(SavedSearchViewModel viewModel){
		this.viewModel = viewModel;
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(BR.viewModel);
			requestRebind();
	}
    public SavedSearchBinding4(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     // Five slots: 0 is the root, 1 to 3 are the buttons and 4 is the separator.
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, VIEW_IDS));
    }
    private SavedSearchBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (MaterialButton) bindings[1],(MaterialButton) bindings[3],(MaterialButton) bindings[2]);
        this.dirtyFlags = -1L;
        final View cached = (View )bindings[4];
        ((MaterialButton) this.button1).setTag(null);
        final ConstraintLayout cached0 = (ConstraintLayout )bindings[0];
        ((ConstraintLayout) cached0).setTag(null);
        ((MaterialButton) this.button2).setTag(null);
        ((MaterialButton) this.button3).setTag(null);
        setRootTag(_root);
        // Source ids: 1 dispatches to onCancel, 2 to onRunSearch and 3 to onRemoveSavedSearch in
        // onClick.
        this.clearClickListener = new ActionClickListener(this, 3);
        this.searchClickListener = new ActionClickListener(this, 1);
        this.saveClickListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

            @Override
            public final void onClick(int sourceId) {
                // With no action model set, a click is ignored. Because button1 uses id 1, button2
                // id 3 and button3 id 2, button1 calls onCancel, button2 onRemoveSavedSearch and
                // button3 onRunSearch.
                switch (sourceId) {
                        case 3 : {
                        		SearchActionsCallback actionModel = this.actionModel;
                        		if ((actionModel) != (null)) {
                        			actionModel.onRemoveSavedSearch();
                        			return;
                        		}
                        		return;
                        }
                        case 1 : {
                        		SearchActionsCallback actionModel = this.actionModel;
                        		if ((actionModel) != (null)) {
                        			actionModel.onCancel();
                        			return;
                        		}
                        		return;
                        }
                        case 2 : {
                        		SearchActionsCallback actionModel = this.actionModel;
                        		if ((actionModel) != (null)) {
                        			actionModel.onRunSearch();
                        			return;
                        		}
                        		return;
                        }
                }
                return;
            }
		@Override
		public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
				dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0L;
		}
		String viewModelButton1TextGetValue = null;
		String viewModelButton2TextGetValue = null;
		String viewModelButton3TextGetValue = null;
		SavedSearchViewModel viewModel1 = viewModel;


				// Labels come from plain getValue calls with no LiveData registration, so later
				// changes to the button texts show only after setViewModel or invalidateAll; a
				// null view model leaves all three labels null.
				if ((dirtyFlags & 0x6L) != 0L && viewModel1 != null) {
						viewModelButton1TextGetValue = (String) viewModel1.button1Text.getValue();
						viewModelButton2TextGetValue = (String) viewModel1.button2Text.getValue();
						viewModelButton3TextGetValue = (String) viewModel1.button3Text.getValue();
				}


				// Each button's content description is set to the same string as its label.
				if ((dirtyFlags & 0x6L) != 0L) {
					// Content descriptions need API level 4
					if (ViewDataBinding.SDK_INT >= 4) {
						this.button1.setContentDescription(viewModelButton1TextGetValue);
						this.button2.setContentDescription(viewModelButton2TextGetValue);
						this.button3.setContentDescription(viewModelButton3TextGetValue);
					}
						TextViewBindings.setTextIfChanged(this.button1, viewModelButton1TextGetValue);
						TextViewBindings.setTextIfChanged(this.button2, viewModelButton2TextGetValue);
						TextViewBindings.setTextIfChanged(this.button3, viewModelButton3TextGetValue);
				}
				// Only invalidateAll sets 0x4, so listeners are attached at construction and again
				// on each full invalidation, not on view model changes.
				if ((dirtyFlags & 0x4L) != 0L) {
						this.button1.setOnClickListener(searchClickListener);
						this.button2.setOnClickListener(clearClickListener);
						this.button3.setOnClickListener(saveClickListener);
				}
		}


		/**
		 * Created once in the constructor and reused by every rebind.
		 */
		public final ActionClickListener clearClickListener;
			public final ActionClickListener searchClickListener;
			public final ActionClickListener saveClickListener;
}
