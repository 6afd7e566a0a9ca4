/*
 * Binds a row of up to three text lines. Each setter stores a value, sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears all the bits under the lock and pushes
 * only the changed values into the views. Two booleans shape the row: the first picks the top
 * margin, and the row is visible only when the clear-values flag reads false and the second flag
 * is true. Bit 0x40 means everything is dirty, and every view branch tests it alongside its own
 * bit.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import app.ui.helpers.ViewUtilsKt;
import ui.binding.text.TextViewBindings;

public final class DetailInfoBinding extends SettingsRowBinding {

    // views
    public final android.widget.TextView thirdTextView;

    public DetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 5 tagged views under root. The array indices match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private DetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3, 0, 2 and 1 go to the superclass views in its parameter order, and index 4 is
        // the third text view that this class adds.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view, so none of the views keeps
        // them.
        this.thirdTextLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[4];
        this.thirdTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        // Marks root as belonging to this binding, and then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 alone already makes every branch in
                // executeBindings run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x40.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFirstFlag(java.lang.Boolean FirstFlag) {
        this.firstFlag = FirstFlag;
        synchronized(this) {
            // Bit 0x8 drives the margin branch. The text setters below use 0x10 for the first
            // text, 0x20 for the second and 0x4 for the third.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstFlag);
        super.requestRebind();
    }
    @Override
    public final void setFirstText(java.lang.String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }
    @Override
    public final void setSecondText(java.lang.String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }
    @Override
    public final void setThirdText(java.lang.String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }
    @Override
    public final void setClearValues() {
        // Takes no argument and always stores null. safeUnbox reads null as false, so after this
        // call notClearValues is true and visibility follows the second flag.
        this.clearValues = null;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clearValues);
        super.requestRebind();
    }
    @Override
    public final void setSecondFlag(java.lang.Boolean SecondFlag) {
        this.secondFlag = SecondFlag;
        synchronized(this) {
            // Bit 0x2 shares the 0x43 visibility branch with clearValues, so changing either one
            // recomputes visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondFlag);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock. A setter that runs meanwhile sets its bit in the
        // fresh mDirtyFlags and triggers another pass, so its change isn't lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean clearValues = this.clearValues;
        java.lang.Boolean secondFlag = this.secondFlag;
        java.lang.String thirdText = this.thirdText;
        java.lang.Boolean firstFlag = this.firstFlag;
        java.lang.String firstText = this.firstText;
        java.lang.String secondText = this.secondText;
        boolean notClearValues = false;
        float margin = 0f;


        if ((dirtyFlags & 0x43L) != 0) {
            notClearValues = !androidx.databinding.ViewDataBinding.safeUnbox(clearValues);
            if((dirtyFlags & 0x43L) != 0) {
                if(notClearValues) {
                        // Bits 0x400/0x200 and 0x100/0x80 record which branch was taken. Only
                        // 0x400 is read later, to decide whether secondFlag needs unboxing.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            boolean firstFlagSafeUnboxFirstFlag = androidx.databinding.ViewDataBinding.safeUnbox(firstFlag);
            if((dirtyFlags & 0x48L) != 0) {
                if(firstFlagSafeUnboxFirstFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Example: a true firstFlag gives the home_error_layout_margin dimension, while
                // false or null gives the zero dimension. The float is truncated to int when it is
                // applied.
                margin = ((firstFlagSafeUnboxFirstFlag) ? (rootLayout.getResources().getDimension(com.selsanex.surreypl.R.dimen.home_error_layout_margin))
                    : (rootLayout.getResources().getDimension(com.selsanex.surreypl.R.dimen.zero)));
        }
        // When notClearValues is false, 0x400 stays clear, secondFlag is never unboxed and this
        // stays false.
        boolean secondFlagSafeUnboxSecondFlag = (dirtyFlags & 0x400L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(secondFlag) : false;
        // visible only while the values are not cleared and the second flag is set
        boolean visible = ((dirtyFlags & 0x43L) != 0 && notClearValues) ? secondFlagSafeUnboxSecondFlag : false;
        if ((dirtyFlags & 0x44L) != 0) {
            // The content description is set only when the build SDK level is at least 4, but the
            // text itself is always set.
            if (getBuildSdkInt() >= 4) {
                this.thirdTextLayout.setContentDescription(thirdText);
            }
                TextViewBindings.setTextIfChanged(this.thirdTextView, thirdText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs whenever firstFlag changes, even if the resulting margin equals the previous
            // one.
            ViewUtilsKt.setMarginsWithTop(this.rootLayout, (int)(margin));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Example: clearValues null with secondFlag true gives visible true, while secondFlag
            // null gives false.
            ViewBindingAdaptersKt.setVisible(this.rootLayout, visible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                TextViewBindings.setTextIfChanged(this.secondTextView, secondText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                TextViewBindings.setTextIfChanged(this.firstTextView, firstText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
