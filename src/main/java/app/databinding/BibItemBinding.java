/*
 * Declares the view references and bindable variables for one search result row. The constructor
 * receives the title, cover, multi-script title, rating bar, details layout, format, year and
 * status views, which are already found, and keeps each one in a final field. The four variables
 * live in protected fields that only a subclass's setters fill. Until a setter runs, each getter
 * returns null.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * One search result row. Format, bib data, availability and the SearchViewModel are separate
 * variables that can each be set on their own. available is a Boolean and may be null.
 */
public abstract class BibItemBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView multiScriptTitleView;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView formatView;
    public final android.widget.TextView yearView;
    public final android.widget.TextView statusView;
    // variables
    protected com.selsanex.core.datamodels.BibAvailabilityFormat format;

    public com.selsanex.core.datamodels.BibAvailabilityFormat getFormat() {
        return format;
    }
    protected com.selsanex.core.datamodels.SearchBibData bibData;

    public com.selsanex.core.datamodels.SearchBibData getBibData() {
        return bibData;
    }
    protected Boolean available;

    public Boolean getAvailable() {
        return available;
    }
    protected com.selsanex.ui.fragments.mainfragments.search.SearchViewModel viewModel;

    public com.selsanex.ui.fragments.mainfragments.search.SearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Every view argument is stored exactly as given, and none is checked for null.
     */
    public BibItemBinding(Object _bindingComponent, android.view.View _root
        , android.widget.TextView titleView
        , android.widget.ImageView coverImage
        , android.widget.TextView multiScriptTitleView
        , androidx.appcompat.widget.AppCompatRatingBar ratingBar
        , android.widget.LinearLayout detailsLayout
        , android.widget.TextView formatView
        , android.widget.TextView yearView
        , android.widget.TextView statusView
    ) {
        // The 0 reserves no observable-field slots in ViewDataBinding. So no LiveData or
        // observable change can mark this row dirty by itself.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.multiScriptTitleView = multiScriptTitleView;
        this.ratingBar = ratingBar;
        this.detailsLayout = detailsLayout;
        this.formatView = formatView;
        this.yearView = yearView;
        this.statusView = statusView;
    }

    /**
     * All four setters are abstract, so the concrete subclass decides how storing a value marks
     * the row for rebinding.
     */
    public abstract void setFormat(com.selsanex.core.datamodels.BibAvailabilityFormat Format);

    public abstract void setBibData(com.selsanex.core.datamodels.SearchBibData BibData);

    public abstract void setAvailable(Boolean Available);

    public abstract void setViewModel(com.selsanex.ui.fragments.mainfragments.search.SearchViewModel viewModel);
}
