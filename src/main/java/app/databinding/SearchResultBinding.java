/*
 * Declares a search result row's views (a title, a subtitle, a cover image and a button layout)
 * and three bound values: the bib data, its availability format and an event listener, whose
 * setters subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import app.search.ui.SearchEventListener;

public abstract class SearchResultBinding extends ViewDataBinding {
    public static final int DIRTY_NONE = 0;
    public final FrameLayoutButton actionButton;
    protected BibAvailabilityFormat availabilityFormat;

    /**
     * Each getter returns the value last stored by its setter, or null before any call.
     */
    public BibAvailabilityFormat getAvailabilityFormat() {
        return availabilityFormat;
    }
    protected SearchBibData bibData;

    public SearchBibData getBibData() {
        return bibData;
    }
    public final ImageView coverImage;
    public final TextView subtitleText;
    public final TextView titleText;
    protected SearchEventListener viewModel;

    public SearchEventListener getViewModel() {
        return viewModel;
    }

    public SearchResultBinding(Object obj, View view, TextView titleText, FrameLayoutButton actionButton, TextView subtitleText, ImageView coverImage) {
        // Zero observable local fields: nothing is watched, so the views change only when a setter
        // runs.
        super(obj, view, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
    }

    public abstract void setAvailabilityFormat(BibAvailabilityFormat availabilityFormat);

    public abstract void setBibData(SearchBibData bibData);

    public abstract void setViewModel(SearchEventListener viewModel);
}
