/*
 * Binds one availability format of a search result to a row: status text and its color, metadata,
 * a format icon and two clickable areas. Each setter stores a value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bit 1 is bibData, bit 2 is viewModel, bit 4 is
 * availabilityFormat and bit 8 is the full refresh set by invalidateAll. Clicks go through two
 * ActionClickListener instances back to onClick, which reads the current fields at click time, so
 * bibData and viewModel need no view update of their own.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ActionClickListener;
import app.core.AvailabilityState;
import app.search.ui.SearchEventListener;
import app.strings.BibFormatIcon;
import app.ui.helpers.MaterialIconMapperKt;
import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.surreypl.R;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

public final class BibAvailabilityBinding extends SearchResultBinding implements ActionClickListener.ActionCallback {

    /**
     * Maps the availabilityLayout id to binding slot 5, so mapBindings finds that view by id
     * instead of by tag; slot 5 is not kept in a field.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the row (slot 0); it carries the item content description and the brief-info
     * click.
     */
    public final FrameLayoutButton actionButton2;
    /**
     * Pending-change bits that executeBindings reads and clears; every read and write of them
     * holds the lock on this.
     */
    public long dirtyFlags;
    public final ActionClickListener primaryClickListener;
    public final ActionClickListener briefInfoClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.availabilityLayout, 5);
    }

    public BibAvailabilityBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: indices 0 to 4 come from tagged views and index 5 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BibAvailabilityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[3], (FrameLayoutButton) bindings[4], (TextView) bindings[2], (ImageView) bindings[1]);
        // Starts with every bit set, then invalidateAll below narrows it to the full-refresh bit
        // 8.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find each view.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.coverImage.setTag(null);
        FrameLayoutButton frameLayoutButton = (FrameLayoutButton) bindings[0];
        this.actionButton2 = frameLayoutButton;
        frameLayoutButton.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding later.
        setRootTag(view);
        // Source ids 2 and 1 route clicks to onClick and must match its branches.
        this.primaryClickListener = new ActionClickListener(this, 2);
        this.briefInfoClickListener = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String statusType;
        String actionContentDescription;
        BibFormatIcon bibFormatIcon;
        String metadata;
        String itemContentDescription;
        String status;
        // Taking and clearing the bits under the lock means a setter that runs during binding sets
        // a fresh bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BibAvailabilityFormat bibAvailabilityFormat = this.availabilityFormat;
        // Mask 12 is bits 4 and 8: a new availabilityFormat or a full refresh. A new bibData (bit
        // 1) or viewModel (bit 2) on its own leaves every view untouched.
        long changedFlags = dirtyFlags & 12;
        if (changedFlags != 0 && bibAvailabilityFormat != null) {
            statusType = bibAvailabilityFormat.getStatusType();
            actionContentDescription = bibAvailabilityFormat.getActionContentDescription();
            bibFormatIcon = bibAvailabilityFormat.getBibFormatIcon();
            metadata = bibAvailabilityFormat.getMetadata();
            itemContentDescription = bibAvailabilityFormat.getItemContentDescription();
            status = bibAvailabilityFormat.getStatus();
        } else {
            status = null;
            statusType = null;
            actionContentDescription = null;
            bibFormatIcon = null;
            metadata = null;
            itemContentDescription = null;
        }
        if (changedFlags != 0) {
            // Content descriptions are set only when the SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(status);
                this.actionButton.setContentDescription(actionContentDescription);
                this.subtitleText.setContentDescription(metadata);
                this.actionButton2.setContentDescription(itemContentDescription);
            }
            TextViewBindingAdapter.setText(this.titleText, status);
            TextView statusView = this.titleText;
            Context context = statusView.getContext();
            if (context != null) {
                // Colors the status text by the availability state matching its type.
                AvailabilityState matchedState = null;
                // Linear search over the enum using Objects.equals, so a null statusType matches
                // only a state whose value is also null.
                for (AvailabilityState state : AvailabilityState.values()) {
                    if (java.util.Objects.equals(statusType, state.getValue())) {
                        matchedState = state;
                        break;
                    }
                }
                int colorRes;
                // Example: a statusType equal to AVAILABLE's value gives green, ON_ORDER orange
                // and UNAVAILABLE dark red; an unmatched type or any other state falls back to
                // dark grey.
                if (matchedState == null) {
                    colorRes = R.color.colorGenericDarkGrey;
                } else {
                    switch (matchedState) {
                        case AVAILABLE:
                            colorRes = R.color.colorGenericGreen;
                            break;
                        case ON_ORDER:
                            colorRes = R.color.colorGenericOrange;
                            break;
                        case UNAVAILABLE:
                            colorRes = R.color.colorGenericDarkRed;
                            break;
                        default:
                            colorRes = R.color.colorGenericDarkGrey;
                            break;
                    }
                }
                statusView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            TextViewBindingAdapter.setText(this.subtitleText, metadata);
            ImageView coverImage = this.coverImage;
            Context rootContext = getRoot().getContext();
            // The cover is made visible on every format change, then gets the drawable for the
            // format icon, resolved with the root view's context.
            coverImage.setVisibility(View.VISIBLE);
            int iconRes = MaterialIconMapperKt.getIconRes(bibFormatIcon);
            coverImage.setImageDrawable(ContextCompat.getDrawable(rootContext, iconRes));
        }
        // Listeners are attached only on a full refresh; they are fixed instances, so later format
        // changes need no new attachment.
        if ((dirtyFlags & 8) != 0) {
            this.actionButton.setOnClickListener(this.primaryClickListener);
            this.actionButton2.setOnClickListener(this.briefInfoClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is enough, because the click mask and the view
            // mask both include it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setAvailabilityFormat(BibAvailabilityFormat bibAvailabilityFormat) {
        // Example: setting a format ORs in bit 4; the next executeBindings sees 4 & 12 != 0 and
        // redraws the texts, the color and the icon.
        this.availabilityFormat = bibAvailabilityFormat;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.availabilityFormat);
        requestRebind();
    }

    @Override
    public final void setBibData(SearchBibData searchBibData) {
        // Stored for onClick; bit 1 matches no mask in executeBindings.
        this.bibData = searchBibData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bibData);
        requestRebind();
    }

    @Override
    public final void setViewModel(SearchEventListener searchEventListener) {
        // Stored for onClick; bit 2 triggers no view update.
        this.viewModel = searchEventListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 2 (action button) forwards the current bibData and format, either of which may be
        // null; only a missing viewModel drops the click. Any id other than 1 or 2 is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SearchBibData searchBibData = this.bibData;
                BibAvailabilityFormat bibAvailabilityFormat = this.availabilityFormat;
                SearchEventListener searchEventListener = this.viewModel;
                if (searchEventListener != null) {
                    searchEventListener.onBibAvailabilityClicked(searchBibData, bibAvailabilityFormat);
                }
            }
        } else {
            // Id 1 (row root) needs both a viewModel and a format, because the brief info id comes
            // from the format.
            BibAvailabilityFormat bibAvailabilityFormat = this.availabilityFormat;
            SearchEventListener searchEventListener = this.viewModel;
            if (searchEventListener != null && bibAvailabilityFormat != null) {
                searchEventListener.onSearchTermClicked(bibAvailabilityFormat.getBriefInfoId());
            }
        }
    }
}
