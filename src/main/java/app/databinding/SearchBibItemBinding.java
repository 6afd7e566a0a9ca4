/*
 * Binds one search result row: a cover image, text lines taken from a SearchBibData, a rating bar
 * and an availability status line. Four setters each set one dirty bit (bibData 1, format 2,
 * available 4, viewModel 8) and invalidateAll sets 16; executeBindings reads and clears the bits,
 * derives values only from the inputs that changed, and updates only the views whose masks match.
 * Text lines hide when their value is blank, the status line shows the format's metadata and is
 * visible only while available is true, and the rating bar's star count and step size come from
 * the SearchViewModel.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdaptersKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import app.util.StringUtils;

public final class SearchBibItemBinding extends BibItemBinding {
    public long dirtyFlags = -1L;

    public SearchBibItemBinding(DataBindingComponent component, View view) {
        // No id table is passed: all eight slots are views found by binding tag, which the
        // constructor then clears.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null));
    }

    private SearchBibItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The eight slots are handed to the superclass constructor, which assigns the view fields
        // that are untagged below.
        super(component, view, (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (AppCompatRatingBar) bindings[7], (LinearLayout) bindings[0], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[6]);
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.multiScriptTitleView.setTag(null);
        this.ratingBar.setTag(null);
        this.detailsLayout.setTag(null);
        this.formatView.setTag(null);
        this.yearView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(view);
        // Sets bit 16 so the first bind fills every view even before any data is set.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setFormat(BibAvailabilityFormat bibAvailabilityFormat) {
        this.format = bibAvailabilityFormat;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.format);
        requestRebind();
    }

    @Override
    public final void setBibData(SearchBibData searchBibData) {
        this.bibData = searchBibData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bibData);
        requestRebind();
    }

    @Override
    public final void setAvailable(Boolean bool) {
        this.available = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.available);
        requestRebind();
    }

    @Override
    public final void setViewModel(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are read once into locals, so every branch of this pass sees the same values; a
        // setter running mid-bind leaves its bit for the next pass.
        SearchBibData searchBibData = this.bibData;
        BibAvailabilityFormat bibAvailabilityFormat = this.format;
        Boolean bool = this.available;
        SearchViewModel searchViewModel = this.viewModel;
        String subtitle;
        String author;
        Float rating;
        String title;
        String multiScriptTitle;
        String imageUrl;
        boolean subtitleBlank;
        boolean authorBlank;
        boolean titleBlank;
        boolean multiScriptTitleBlank;
        float ratingValue;
        // Mask 0x11 is bibData or full invalidation; with a null bibData every text is null and
        // the rating falls back to 0.
        if ((flags & 0x11L) != 0) {
            if (searchBibData != null) {
                subtitle = searchBibData.getSubtitle();
                author = searchBibData.getAuthor();
                title = searchBibData.getTitle();
                multiScriptTitle = searchBibData.getMultiScriptTitle();
                imageUrl = searchBibData.getImageUrl();
                rating = searchBibData.getRating();
            } else {
                subtitle = null;
                author = null;
                title = null;
                multiScriptTitle = null;
                imageUrl = null;
                rating = null;
            }
            subtitleBlank = StringUtils.isNullOrBlank(subtitle);
            authorBlank = StringUtils.isNullOrBlank(author);
            titleBlank = StringUtils.isNullOrBlank(title);
            multiScriptTitleBlank = StringUtils.isNullOrBlank(multiScriptTitle);
            ratingValue = rating == null ? 0.0f : rating.floatValue();
        } else {
            subtitle = null;
            title = null;
            multiScriptTitle = null;
            imageUrl = null;
            author = null;
            rating = null;
            subtitleBlank = false;
            authorBlank = false;
            titleBlank = false;
            multiScriptTitleBlank = false;
            ratingValue = 0.0f;
        }
        // Mask 0x12 is format or full invalidation; a null format yields null metadata.
        String metadata = ((flags & 0x12L) == 0 || bibAvailabilityFormat == null) ? null : bibAvailabilityFormat.getMetadata();
        long availableFlags = flags & 0x15L;
        boolean isAvailable;
        boolean notAvailable;
        // Mask 0x15 covers bibData, available and full invalidation, because the rating bar's
        // visibility depends on both bibData and available.
        if (availableFlags != 0) {
            isAvailable = ViewDataBinding.safeUnbox(bool);
            notAvailable = !isAvailable;
            if (availableFlags != 0) {
                // Bits 64 and 32 live only in the local flags, recording the availability outcome
                // for the rating decision below; they never reach dirtyFlags.
                flags |= notAvailable ? 64L : 32L;
            }
        } else {
            isAvailable = false;
            notAvailable = false;
        }
        long viewModelFlags = flags & 0x18L;
        int starCount;
        float stepSize;
        // Mask 0x18 is viewModel or full invalidation; a null view model gives 0 stars and a step
        // size of 0.
        if (viewModelFlags != 0 && searchViewModel != null) {
            starCount = searchViewModel.getPrefetchDistance();
            stepSize = searchViewModel.getLoadMoreRatio();
        } else {
            stepSize = 0.0f;
            starCount = 0;
        }
        // The rating bar is only shown for unavailable items that have a rating.
        boolean ratingVisible = (flags & 0x40L) != 0
                && (searchBibData != null ? searchBibData.getRating() : rating) != null;
        // Example: setAvailable(false) alone gives flags 4, so ratingFlags is nonzero,
        // notAvailable is true and bit 64 is set; the bar then shows if bibData's rating is
        // non-null, which is reread above because the local rating stays null when bit 1 is clear.
        long ratingFlags = flags & 0x15L;
        if (ratingFlags == 0 || !notAvailable) {
            ratingVisible = false;
        }
        if ((flags & 0x11L) != 0) {
            // Content descriptions are written only on API level 4 and above, and each matches the
            // text its view receives.
            if (ViewDataBinding.SDK_INT >= 4) {
                // The mapping goes by value, not view name: titleView carries the author,
                // formatView the subtitle and yearView the title.
                this.titleView.setContentDescription(author);
                this.multiScriptTitleView.setContentDescription(multiScriptTitle);
                this.formatView.setContentDescription(subtitle);
                this.yearView.setContentDescription(title);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, author);
            ViewBindingAdaptersKt.setVisible(this.titleView, !authorBlank);
            // The image is loaded with the root view's context; imageUrl is passed on even when
            // null.
            BindingAdaptersKt.loadImage(this.coverImage, imageUrl, getRoot().getContext());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multiScriptTitleView, multiScriptTitle);
            ViewBindingAdaptersKt.setVisible(this.multiScriptTitleView, !multiScriptTitleBlank);
            RatingBar bar = this.ratingBar;
            // Calls setRating only when the value differs, so an unchanged rating does not reset
            // the bar.
            if (bar.getRating() != ratingValue) {
                bar.setRating(ratingValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatView, subtitle);
            ViewBindingAdaptersKt.setVisible(this.formatView, !subtitleBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearView, title);
            ViewBindingAdaptersKt.setVisible(this.yearView, !titleBlank);
        }
        if (viewModelFlags != 0) {
            // The star count comes from getPrefetchDistance and the step size from
            // getLoadMoreRatio.
            this.ratingBar.setNumStars(starCount);
            this.ratingBar.setStepSize(stepSize);
        }
        if (ratingFlags != 0) {
            ViewBindingAdaptersKt.setVisible(this.ratingBar, ratingVisible);
        }
        // Mask 18 is 0x12, format or full invalidation; the status text and its description follow
        // the metadata.
        if ((flags & 18) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.statusView.setContentDescription(metadata);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, metadata);
        }
        // Mask 20 is 0x14, available or full invalidation; a null available unboxes to false and
        // hides the status line.
        if ((flags & 20) != 0) {
            ViewBindingAdaptersKt.setVisible(this.statusView, isAvailable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask tested, so a full pass updates every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
