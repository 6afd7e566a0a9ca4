/*
 * Binds a search result card's action buttons: three general buttons, a mark-completed and a
 * mark-for-later button, a divider and an included item_search_header binding that shows the bib.
 * Seven setters each OR their own dirty bit and request a rebind. Four LiveData values from the
 * action view model (completed state, completed label, for-later state and for-later label) are
 * observed under local field ids 0, 3, 4 and 2, and onFieldChange turns their changes into dirty
 * bits. executeBindings snapshots and clears mDirtyFlags, recomputes only the values whose masks
 * match, writes them to the views and then flushes the included binding. Clicks go through
 * ActionClickListener ids into onClick, which forwards each one to the actions model set at that
 * moment.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

import ui.bibactions.BibActionListener;
import ui.binding.text.TextViewBindings;
import callback.ActionClickListener;
import androidx.core.content.ContextCompat;
import strings.ShelfStrings;

public final class BibActionButtonsBinding extends BibActionItemBinding implements ActionClickListener.ActionCallback {

    /**
     * Describes the one included layout, placed inside the view at index 1 and stored at index 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, resolved by id into indices 9 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ActionClickListener mCallbackPrimary;
    public final ActionClickListener mCallbackQuaternary;
    public final ActionClickListener mCallbackQuinary;
    public final ActionClickListener mCallbackSecondary;
    public final ActionClickListener mCallbackTertiary;
    /**
     * Bits 1, 4, 8 and 16 are for observed LiveData, 32 flagThree, 64 availabilityFormat, 128
     * flagTwo, 256 flag, 512 bibActionViewModel, 1024 searchBib, 2048 actionsModel and 4096 a full
     * rebind; every mask in executeBindings includes 4096.
     */
    public long mDirtyFlags;

    public BibActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twelve views are mapped, including the included header binding and the three id-only
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private BibActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // The included BibItemBinding arrives at index 8, so it is held as includedLayout and
        // registered with setContainedBinding below.
        super(bindingComponent, view, (MaterialButton) views[4], (MaterialButton) views[3], (MaterialButton) views[2], (BibItemBinding) views[8], (MaterialButton) views[7], (MaterialButton) views[5], (View) views[6]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) views[10];
        View view2 = (View) views[11];
        View view3 = (View) views[9];
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        // Registering the header as a contained binding routes its rebind requests through this
        // binding; the null check covers a header that was not mapped.
        ViewDataBinding binding = this.includedLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        this.markCompletedButton.setTag(null);
        this.markForLaterButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        // The ids are the ones onClick switches on. Mapping by where each listener is attached:
        // button1 gets 3 (onViewDetails), button2 gets 2 (onConfirm), button3 gets 1 (onCancel),
        // markCompletedButton gets 5 (onMarkCompleted) and markForLaterButton gets 4 (onMarkForLater).
        this.mCallbackPrimary = new ActionClickListener(this, 3);
        this.mCallbackSecondary = new ActionClickListener(this, 4);
        this.mCallbackTertiary = new ActionClickListener(this, 5);
        this.mCallbackQuaternary = new ActionClickListener(this, 1);
        this.mCallbackQuinary = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        long changedFlag;
        // Local field ids map to bit 1 << id; for example, id 3 (the completed label) sets 8,
        // which executeBindings tests through mask 0x1208.
        if (i == 0) {
            changedFlag = 1L;
        } else if (i == 1) {
            changedFlag = 2L;
        } else if (i == 2) {
            changedFlag = 4L;
        } else if (i == 3) {
            changedFlag = 8L;
        } else if (i == 4) {
            changedFlag = 16L;
        } else {
            return false;
        }
        // Only changes reported with field id 0, the whole-object notification that LiveData
        // observers send, count; any other field id is ignored.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= changedFlag;
        }
        // Returning true tells the caller that a rebind should be requested.
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header binding gets the same lifecycle owner so that its own LiveData can be
        // observed too.
        this.includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void setBibActionViewModel(BibActionViewModel bibActionViewModel) {
        this.bibActionViewModel = bibActionViewModel;
        synchronized (this) {
            // Bit 512 is part of every view-model mask, so a new view model refreshes texts, icons
            // and labels and re-registers all four LiveData observers.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.bibActionViewModel);
        requestRebind();
    }

    @Override
    public final void setAvailabilityFormat(BibAvailabilityFormat bibAvailabilityFormat) {
        this.availabilityFormat = bibAvailabilityFormat;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.availabilityFormat);
        requestRebind();
    }

    @Override
    public final void setSearchBib(SearchBibData searchBibData) {
        this.searchBib = searchBibData;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.searchBib);
        requestRebind();
    }

    @Override
    public final void setActionsModel(BibActionListener bibActionListener) {
        this.actionsModel = bibActionListener;
        synchronized (this) {
            // Bit 2048 appears in no mask in executeBindings; onClick reads the listener when a
            // click arrives, so replacing it needs no view update.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.actionsModel);
        requestRebind();
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            // Bit 256 only forwards the value to the header binding's available flag.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void setFlagTwo(Boolean bool) {
        this.flagTwo = bool;
        synchronized (this) {
            // Bit 128 drives button2, the mark-completed button, the divider and button3's
            // accessibility order.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.flagTwo);
        requestRebind();
    }

    @Override
    public final void setFlagThree(Boolean bool) {
        this.flagThree = bool;
        synchronized (this) {
            // Bit 32 only controls the visibility of button1.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.flagThree);
        requestRebind();
    }

    @Override 
    public final void onClick(int i) {
        BibActionListener bibActionListener;
        // With no actions model set, every click is dropped, and ids outside 1 to 5 do nothing;
        // for example, id 4 from markForLaterButton reaches onMarkForLater.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5 && (bibActionListener = this.actionsModel) != null) {
                            bibActionListener.onMarkCompleted();
                            return;
                        }
                        return;
                    }
                    BibActionListener bibActionListener2 = this.actionsModel;
                    if (bibActionListener2 != null) {
                        bibActionListener2.onMarkForLater();
                        return;
                    }
                    return;
                }
                BibActionListener bibActionListener3 = this.actionsModel;
                if (bibActionListener3 != null) {
                    bibActionListener3.onViewDetails();
                    return;
                }
                return;
            }
            BibActionListener bibActionListener4 = this.actionsModel;
            if (bibActionListener4 != null) {
                bibActionListener4.onConfirm();
                return;
            }
            return;
        }
        BibActionListener bibActionListener5 = this.actionsModel;
        if (bibActionListener5 != null) {
            bibActionListener5.onCancel();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the bits are copied and cleared under the lock, bits set by calls made
            // during binding stay in mDirtyFlags for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        Boolean flagThree = this.flagThree;
        BibAvailabilityFormat availabilityFormat = this.availabilityFormat;
        Boolean flagTwo = this.flagTwo;
        Boolean flag = this.flag;
        BibActionViewModel bibActionViewModel = this.bibActionViewModel;
        SearchBibData searchBib = this.searchBib;
        // safeUnbox turns a null Boolean into false, so an unset flagThree hides button1.
        boolean flagThreeValue = (dirtyFlags & 0x1020L) != 0L ? ViewDataBinding.safeUnbox(flagThree) : false;
        long flagTwoDirty = dirtyFlags & 0x1080L;
        boolean flagTwoValue;
        boolean notFlagTwoValue;
        int traversalAfterId;
        if (flagTwoDirty != 0L) {
            flagTwoValue = ViewDataBinding.safeUnbox(flagTwo);
            if (flagTwoDirty != 0L) {
                // These extra bits are set only on the local copy, recording which branch was
                // taken.
                dirtyFlags |= flagTwoValue ? 65536L : 32768L;
            }
            // Holds the view id that button3 is traversed after; it stays 0 when flagTwo is not
            // dirty, and in that case the traversal block below does not run.
            traversalAfterId = flagTwoValue ? com.selsanex.surreypl.R.id.markForLaterButton
                    : com.selsanex.surreypl.R.id.markCompletedButton;
            notFlagTwoValue = ViewDataBinding.safeUnbox(!flagTwoValue);
        } else {
            flagTwoValue = false;
            notFlagTwoValue = false;
            traversalAfterId = 0;
        }
        String saveForLaterKey;
        String saveToCompletedKey;
        // The string keys are needed only when the view model texts are read, so they share its
        // mask.
        if ((dirtyFlags & 0x1200L) != 0L) {
            saveForLaterKey = ShelfStrings.SAVE_FOR_LATER.getKey();
            saveToCompletedKey = ShelfStrings.SAVE_TO_COMPLETED.getKey();
        } else {
            saveToCompletedKey = null;
            saveForLaterKey = null;
        }
        String forLaterText;
        String secondButtonText;
        String completedText;
        String firstButtonDescription;
        Drawable completedIcon;
        String firstButtonText;
        String thirdButtonDescription;
        String secondButtonDescription;
        String forLaterDescription;
        String completedDescription;
        Drawable forLaterIcon = null;
        // 0x121d combines the full-rebind bit, the view model bit and the four LiveData bits, so
        // this block runs whenever a value derived from the view model may have changed.
        if ((dirtyFlags & 0x121dL) != 0L) {
            long completedDirty = dirtyFlags & 0x1201L;
            if (completedDirty != 0L) {
                LiveData<Boolean> completedState = bibActionViewModel != null ? bibActionViewModel.getCompletedState() : null;
                // Registering the current LiveData moves the observer when the view model changes;
                // with a null view model it passes null, which drops the observation.
                updateLiveDataRegistration(0, completedState);
                // A missing view model or an unset state reads as false, which selects the outline
                // checkmark.
                boolean completed = ViewDataBinding.safeUnbox(completedState != null ? completedState.getValue() : null);
                if (completedDirty != 0L) {
                    dirtyFlags |= completed ? 16384L : 8192L;
                }
                completedIcon = ContextCompat.getDrawable(this.markCompletedButton.getContext(),
                        completed ? com.selsanex.surreypl.R.drawable.ic_checkmark_filled
                                : com.selsanex.surreypl.R.drawable.ic_checkmark_outline);
            } else {
                completedIcon = null;
            }
            // Plain view model values are read only on a full rebind or for a new view model,
            // since they are not observed.
            if ((dirtyFlags & 0x1200L) != 0L && bibActionViewModel != null) {
                secondButtonDescription = (String) bibActionViewModel.secondButtonDescription.getValue();
                forLaterText = bibActionViewModel.getString(saveForLaterKey);
                secondButtonText = (String) bibActionViewModel.secondButtonText.getValue();
                completedText = bibActionViewModel.getString(saveToCompletedKey);
                firstButtonDescription = (String) bibActionViewModel.firstButtonDescription.getValue();
                firstButtonText = (String) bibActionViewModel.firstButtonText.getValue();
                thirdButtonDescription = (String) bibActionViewModel.thirdButtonDescription.getValue();
            } else {
                thirdButtonDescription = null;
                secondButtonDescription = null;
                completedText = null;
                forLaterText = null;
                secondButtonText = null;
                firstButtonDescription = null;
                firstButtonText = null;
            }
            if ((dirtyFlags & 0x1204L) != 0L) {
                LiveData<String> forLaterLabel = bibActionViewModel != null ? bibActionViewModel.getForLaterLabel() : null;
                // Same registration pattern as field id 0, here with field id 2 and bit 4.
                updateLiveDataRegistration(2, forLaterLabel);
                forLaterDescription = forLaterLabel != null ? forLaterLabel.getValue() : null;
            } else {
                forLaterDescription = null;
            }
            if ((dirtyFlags & 0x1208L) != 0L) {
                LiveData<String> completedLabel = bibActionViewModel != null ? bibActionViewModel.getCompletedLabel() : null;
                updateLiveDataRegistration(3, completedLabel);
                completedDescription = completedLabel != null ? completedLabel.getValue() : null;
            } else {
                completedDescription = null;
            }
            long forLaterDirty = dirtyFlags & 0x1210L;
            if (forLaterDirty != 0L) {
                // For-later state uses field id 4 and bit 16; a false or null value selects the
                // outline shelves icon.
                LiveData<Boolean> forLaterState = bibActionViewModel != null ? bibActionViewModel.getForLaterState() : null;
                updateLiveDataRegistration(4, forLaterState);
                boolean savedForLater = ViewDataBinding.safeUnbox(forLaterState != null ? forLaterState.getValue() : null);
                if (forLaterDirty != 0L) {
                    dirtyFlags |= savedForLater ? 262144L : 131072L;
                }
                forLaterIcon = ContextCompat.getDrawable(this.markForLaterButton.getContext(),
                        savedForLater ? com.selsanex.surreypl.R.drawable.ic_shelves_filled
                                : com.selsanex.surreypl.R.drawable.ic_shelves_outline);
            }
        } else {
            secondButtonDescription = null;
            thirdButtonDescription = null;
            firstButtonText = null;
            completedText = null;
            forLaterText = null;
            secondButtonText = null;
            firstButtonDescription = null;
            completedDescription = null;
            completedIcon = null;
            forLaterDescription = null;
            forLaterIcon = null;
        }
        // The header receives searchBib whenever bit 1024 or the full-rebind bit is set.
        long searchBibDirty = dirtyFlags & 0x1400L;
        // Descriptions for button1 to button3 and texts for button1 to button3, markCompletedButton and markForLaterButton
        // share one mask, so they are refreshed together.
        if ((dirtyFlags & 0x1200L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.button1.setContentDescription(firstButtonDescription);
                this.button2.setContentDescription(secondButtonDescription);
                this.button3.setContentDescription(thirdButtonDescription);
            }
            TextViewBindings.setTextIfChanged(this.button1, firstButtonText);
            TextViewBindings.setTextIfChanged(this.button2, secondButtonText);
            TextViewBindings.setTextIfChanged(this.button3, thirdButtonDescription);
            TextViewBindings.setTextIfChanged(this.markCompletedButton, completedText);
            TextViewBindings.setTextIfChanged(this.markForLaterButton, forLaterText);
        }
        // Click listeners are only attached on the first full bind.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.button1.setOnClickListener(this.mCallbackPrimary);
            this.button2.setOnClickListener(this.mCallbackQuinary);
            this.button3.setOnClickListener(this.mCallbackQuaternary);
            this.markCompletedButton.setOnClickListener(this.mCallbackTertiary);
            this.markForLaterButton.setOnClickListener(this.mCallbackSecondary);
        }
        if ((0x1020L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setVisible(this.button1, flagThreeValue);
        }
        // When flagTwo is true, button2 shows, markCompletedButton and the divider hide, and button3 is
        // traversed after saveForLaterButton. When it is false, the opposite happens and button3
        // follows saveAsCompletedButton.
        if ((0x1080L & dirtyFlags) != 0L) {
            // Both booleans were computed in the flagTwo block above, which ran under this same
            // mask.
            ViewBindingAdaptersKt.setVisible(this.button2, flagTwoValue);
            ViewBindingAdaptersKt.setVisible(this.markCompletedButton, notFlagTwoValue);
            ViewBindingAdaptersKt.setVisible(this.divider, notFlagTwoValue);
            // setAccessibilityTraversalAfter needs API 22, so older devices keep the default
            // traversal order.
            if (ViewDataBinding.SDK_INT >= 22) {
                this.button3.setAccessibilityTraversalAfter(traversalAfterId);
            }
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            // Each of the three header variables has its own mask, so changing one does not resend
            // the others.
            this.includedLayout.setFormat(availabilityFormat);
        }
        if (searchBibDirty != 0L) {
            this.includedLayout.setBibData(searchBib);
        }
        if ((0x1100L & dirtyFlags) != 0L) {
            this.includedLayout.setAvailable(flag);
        }
        if ((dirtyFlags & 0x1208L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.markCompletedButton.setContentDescription(completedDescription);
        }
        // Icons are written under the same masks used to compute them, so a null icon left by a
        // skipped branch is never applied.
        if ((dirtyFlags & 0x1201L) != 0L) {
            this.markCompletedButton.setIcon(completedIcon);
        }
        if ((dirtyFlags & 0x1204L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.markForLaterButton.setContentDescription(forLaterDescription);
        }
        if ((dirtyFlags & 0x1210L) != 0L) {
            this.markForLaterButton.setIcon(forLaterIcon);
        }
        // Flushes the header right after its variables are set, so it is bound in this pass
        // instead of waiting for its own scheduled rebind.
        this.includedLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the header counts too, so this binding reports pending even when its own
        // flags are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 4096 is enough because every mask includes it; the header is
            // invalidated separately because it keeps its own flags.
            this.mDirtyFlags = 4096;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    static {
        // Twelve view slots, matching the count used in mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Parent view index 1, include tag item_search_header, stored in slot 8.
        sIncludes.setIncludes(1, new String[]{"item_search_header"}, new int[]{8}, new int[]{com.selsanex.surreypl.R.layout.item_search_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.separatorHeaderToFirstButton, 9);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.buttonLayout, 10);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.separatorFirstButtonToSaveForLater, 11);
    }

}
