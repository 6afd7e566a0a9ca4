/*
 * Holds a results RecyclerView and a MaterialCardView, plus three variables: a
 * SearchEventListener, a SearchBibData and a SearchViewModel. Each variable has a getter here and
 * an abstract setter the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ui.SearchEventListener;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchResultBinding2 extends ViewDataBinding  {

    public final RecyclerView resultsList;
    public final MaterialCardView resultCard;
    public static final int INCLUDE_ID = 0;

    /**
     * Each of the three getters returns its protected field as stored.
     */
    protected SearchEventListener bibDisplay;

    public SearchEventListener getBibDisplay() {
        return bibDisplay;
    }
    protected SearchBibData searchBib;

    public SearchBibData getSearchBib() {
        return searchBib;
    }
    protected SearchViewModel viewModel;

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public SearchResultBinding2(Object bindingComponent, View view, RecyclerView resultsList, MaterialCardView resultCard) {
        // No observable local-field slots are reserved.
        super(bindingComponent, view, 0);
        this.resultsList = resultsList;
        this.resultCard = resultCard;
    }

    public abstract void setBibDisplay(SearchEventListener bibDisplay);

    public abstract void setSearchBib(SearchBibData searchBib);

    public abstract void setViewModel(SearchViewModel viewModel);
}
