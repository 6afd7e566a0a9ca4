/*
 * The base binding for the events section in a branch's detail list. It exposes the section
 * layout, the horizontal event list and the view-all text, with no bound variables. inflate
 * creates one from events_location_section_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;

/**
 * The events section of a branch's detail list (events_location_section_layout): the section, its
 * horizontal list of event cards and the view-all text. No variables.
 */
public abstract class EventsLocationSectionLayoutBinding extends ViewDataBinding {

    /**
     * The container of the whole section.
     */
    public final LinearLayout eventRowLayout;

    /**
     * Holds the event cards, and its adapter is set by the owning code.
     */
    public final RecyclerView recyclerView;

    /**
     * The view-all text below or beside the cards.
     */
    public final TextView viewMoreTextView;

    protected EventsLocationSectionLayoutBinding(Object _bindingComponent, View _root, LinearLayout eventRowLayout,
            RecyclerView recyclerView, TextView viewMoreTextView) {
        // Zero observed fields, so nothing rebinds this layout on its own.
        super(_bindingComponent, _root, 0);
        this.eventRowLayout = eventRowLayout;
        this.recyclerView = recyclerView;
        this.viewMoreTextView = viewMoreTextView;
    }

    public static EventsLocationSectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.events_location_section_layout, root, attachToRoot);
    }
}
