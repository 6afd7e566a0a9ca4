/*
 * Binds a search result card made of a list of availability formats, a clickable header area and
 * an included header binding. Three setters mark separate dirty bits, and executeBindings uses
 * masks so that each input refreshes only what depends on it. The list adapter is rebuilt whenever
 * the bib or the event listener changes. Clicks on the header area reach onClick through a
 * listener built in the constructor, and onClick reads the current bib and listener at click time.
 * The include is invalidated with this binding and flushed at the end of each pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.google.android.material.card.MaterialCardView;

import app.search.adapters.MultiTypeSearchAdapter;
import callback.ActionClickListener;
import app.search.ui.SearchEventListener;

public final class SearchBindingImpl extends SearchResultBinding2 implements ActionClickListener.ActionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Layout index 1 includes the header layout, whose binding takes slot 3 of the four mapped
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"item_search_header"},
            new int[] {3},
            new int[] {R.layout.item_search_header});
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final FrameLayoutButton mboundView1;
    /**
     * The included header; it receives the bib, the view model and a fixed unavailable flag.
     */
    public final BibItemBinding itemHold;
    // listeners
    public final ActionClickListener mCallback2;

    public SearchBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    // Receives the views mapped once by the public constructor.
    private SearchBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (MaterialCardView) bindings[0]);
        this.resultsList.setTag(null);
        this.mboundView1 = (FrameLayoutButton) bindings[1];
        this.mboundView1.setTag(null);
        this.itemHold = (BibItemBinding) bindings[3];
        if (this.itemHold != null) {
            setContainedBinding(this.itemHold);
        }
        this.resultCard.setTag(null);
        setRootTag(root);
        // Built once with id 1; its clicks come back through onClick.
        mCallback2 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setSearchBib(SearchBibData SearchBib) {
        this.searchBib = SearchBib;
        synchronized (this) {
            // Bit 0x2 hits masks 0xe and 0xa, so the adapter is rebuilt and the description and
            // header bib are updated.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBib);
        super.requestRebind();
    }

    @Override
    public final void setBibDisplay(SearchEventListener BibDisplay) {
        this.bibDisplay = BibDisplay;
        synchronized (this) {
            // Bit 0x4 is only in 0xe, so a new listener rebuilds the adapter but leaves the header
            // alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bibDisplay);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is only in 0x9, so only the include receives the new view model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // The id argument is not read. The click is forwarded with the bib's brief info id only
        // when both the listener and the bib are set at the moment of the click.
        SearchBibData searchBib = this.searchBib;
        SearchEventListener bibDisplay = this.bibDisplay;
        // bibDisplay != null
        boolean bibDisplayJavaLangObjectNull = false;
        bibDisplayJavaLangObjectNull = (bibDisplay) != (null);
        // searchBib != null
        boolean searchBibJavaLangObjectNull = false;
        searchBibJavaLangObjectNull = (searchBib) != (null);

        if (((bibDisplayJavaLangObjectNull) && (searchBibJavaLangObjectNull))) {
            bibDisplay.onSearchTermClicked(searchBib.getBriefInfoId());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        SearchBibData searchBib = this.searchBib;
        String searchBibContentDescription = null;
        SearchEventListener bibDisplay = this.bibDisplay;

        // 0xe combines a bib change (0x2), a listener change (0x4) and an invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0 && searchBib != null) {
                // read searchBib.contentDescription
                searchBibContentDescription = searchBib.getContentDescription();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerView recyclerView = this.resultsList;
            // A fresh adapter holding both the bib and the listener is made on every such pass,
            // and a null bib submits a null list.
            ListAdapter resultsAdapter = new MultiTypeSearchAdapter(searchBib, bibDisplay);
            recyclerView.setAdapter(resultsAdapter);
            resultsAdapter.submitList(searchBib != null ? searchBib.getBibAvailabilityFormats() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(searchBibContentDescription);
            }

            this.itemHold.setBibData(searchBib);
        }
        // These run only on a full invalidate, so the click listener and the include's unavailable
        // flag are not touched by later setter calls.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.itemHold.setAvailable(Boolean.FALSE);
        }
        // 0x9 combines a view model change (0x1) and an invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.itemHold.setViewModel(viewModel);
        }
        // Flushes the include so its new inputs show in this same pass.
        this.itemHold.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings stay pending while the included header still has work.
        if (itemHold.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask, so all branches run on the next pass.
            dirtyFlags = 0x8L;
        }
        this.itemHold.invalidateAll();
        requestRebind();
    }
}
