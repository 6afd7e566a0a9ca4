/*
 * Binds the locations fragment to a LocationsViewModel and a selected flag, forwarding the values
 * into the included location-disabled layout, which is held as a SettingsRowBinding. In
 * dirtyFlags, bit 1 marks a change in the location-disabled LiveData, bit 4 a new view model, bit
 * 8 the selected flag and bit 16 a full refresh. executeBindings reads the model's disabled texts
 * and the locationDisabled LiveData, registers that LiveData as observed field 0 and pushes the
 * values into the child. It then runs the child's pending bindings at once. invalidateAll and
 * hasPendingBindings also reach into the child, so the child's state counts as part of this
 * binding's state.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;

/**
 * =======================================================================================
 * LocationsBinding2:
 * This is a concrete/final binding class for the locations-list fragment layout,
 * with the included location-disabled layout.
 * ---------------------------------------------------------------------------------------
 */
public final class LocationsBinding2 extends LocationsBinding {
//-------------------------------------------------------------------------------------------------------------------------------
// Data Members
//-------------------------------------------------------------------------------------------------------------------------------
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final SettingsRowBinding disabledLayout;
    public long dirtyFlags = -1L;

//-------------------------------------------------------------------------------------------------------------------------------
// Constructor & Initialization
//-------------------------------------------------------------------------------------------------------------------------------
    static {
        // The array has four slots, matching the size given to mapBindings. The include lives
        // under the root at index 0, and its binding goes into slot 1, built from
        // location_disabled_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"location_disabled_layout"},
                                    new int[]{1}, new int[]{R.layout.location_disabled_layout});
        // Slots 2 and 3 are found by view id, not by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.locationRecyclerView, 3);
    }

    public LocationsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }
    private LocationsBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root);

        this.disabledLayout = (SettingsRowBinding)bindings[1];
        // The included binding is registered with setContainedBinding only when it is non-null,
        // which links it to this binding as its parent.
        if (disabledLayout != null) {
            setContainedBinding(disabledLayout);
        }
        final RecyclerView recyclerView = (RecyclerView)bindings[3];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)bindings[2];
        final RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
        // Clears the view tag left on the root container after mapping.
        relativeLayout.setTag((Object)null);
        setRootTag(root);
        // Sets the mask to 16, replacing the all-ones start value; 16 lies in every mask, so the
        // first pass does all the work.
        this.invalidateAll();
    }

//-------------------------------------------------------------------------------------------------------------------------------
// View Model Data Binding
//-------------------------------------------------------------------------------------------------------------------------------
    // field 0 is the view model's location-disabled flag
    @Override
    public final boolean onFieldChange(int bindIndex, Object value, int rowIndex) {
        LiveData data;
        boolean changed;
        switch (bindIndex) {
            case 0: {
                data = (LiveData)value;
                changed = false;
                // Only a rowIndex of 0 counts as a change; any other value returns false and
                // leaves the mask untouched.
                if (rowIndex != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                changed = true;
                break;
            }
            default: {
                changed = false;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down, so the child's LiveData observers follow the
        // fragment's lifecycle too.
        this.disabledLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final void setSelected(Boolean  value) {
        // The value may be null; it is forwarded unchanged to the child's setSecondFlag.
        this.mSelected = (value);
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.selected);
        requestRebind();
    }

    @Override
    public final void setViewModel(LocationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in masks 20 and 21, so a new model refreshes the texts and the flag; it
            // is not in 18 or 24.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }



    @Override
    public final void executeBindings() {
        // Masks: 20 is the texts, 21 the location-disabled flag, 18 clearValues, and 24 the
        // selected flag. Bit 16 from v0 lies in all four, so a full pass runs texts, first flag,
        // clearValues, then second flag, in that order.
        long dirty;
        LocationsViewModel model;
        Boolean locationDisabled;
        String firstText;
        String secondText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        model = this.mViewModel;
        Boolean selected = this.mSelected;
        long dirty1 = dirty & 18L;
        // Mask 21 is 16|4|1. For example, a LiveData change alone gives dirty = 1: 1 & 21 enters
        // this block and re-reads the flag, while 1 & 20 = 0 leaves the texts null. Those nulls
        // are not pushed, because the push of the texts below is also gated by 20.
        long dirty2 = dirty & 21L;
        String thirdText = null;
        if (dirty2 != 0) {
            if ((dirty & 20L) != 0 && model != null) {
                firstText = (String)model.disabledFirstText.getValue();
                secondText = (String)model.disabledSecondText.getValue();
                thirdText = (String)model.disabledThirdText.getValue();
            } else {
                firstText = null;
                secondText = null;
                thirdText = null;
            }

            LiveData data;
            if (model != null) {
                data = model.locationDisabled;
            } else {
                data = null;
            }
            // The registration is renewed on every pass through this block, so a new model moves
            // observation to its own LiveData, and a null model passes null.
            this.updateLiveDataRegistration(0, data);
            if (data == null) {
                locationDisabled = null;
            } else {
                locationDisabled = (Boolean)data.getValue();
            }
        } else {
            locationDisabled = null;
            firstText = null;
            secondText = null;
        }

        // Mask 24 is 16|8: the selected flag is pushed only after setSelected or a full refresh.
        long dirty3 = dirty & 24L;

        if ((dirty & 20L) != 0) {
            this.disabledLayout.setThirdText(thirdText);
            this.disabledLayout.setSecondText(secondText);
            this.disabledLayout.setFirstText(firstText);
        }
        if ((dirty2) != 0) {
            // locationDisabled can be null, either when the model is null or when the LiveData
            // holds no value; it is passed on as is.
            this.disabledLayout.setFirstFlag(locationDisabled);
        }
        if (dirty1 != 0) {
            this.disabledLayout.setClearValues();
        }
        if (dirty3 != 0) {
            this.disabledLayout.setSecondFlag(selected);
        }
        // Runs the child's bindings right away, so its views show the values just set before this
        // method returns.
        this.disabledLayout.executePendingBindings();
    }
//-------------------------------------------------------------------------------------------------------------------------------
// Binding Functions
//-------------------------------------------------------------------------------------------------------------------------------

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either this binding or the included one has unapplied changes.
        return this.disabledLayout.hasPendingBindings();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 16 lies in every mask, so no pending work is lost.
            this.dirtyFlags = 16L;
        }
        // The child is fully invalidated as well, so it redoes its own bindings, not only the
        // values forwarded here.
        this.disabledLayout.invalidateAll();
        this.requestRebind();
    }

}
