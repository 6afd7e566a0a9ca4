/*
 * Holds the title and subtitle views of a section header row and three variables. The title and
 * subtitle strings sit behind protected fields, and a section header style sits in the public
 * display field that getStyle reads. All three setters are left to the subclass, and inflate
 * creates that subclass from item_section_header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.SectionHeader;

public abstract class TextPairBinding3 extends ViewDataBinding {

    public static final int NONE;

    protected String title;

    public String getTitle() {
        return title;
    }
    public SectionHeader display;
    protected String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public final TextView titleView;

    public final TextView subtitleView;

    static {
        NONE = 0;
    }

    public TextPairBinding3(Object _bindingComponent, View _root, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        // The constructor's titleText and subtitleText arguments are stored under the names
        // titleView and subtitleView.
        this.titleView = titleText;
        this.subtitleView = subtitleText;
    }
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setStyle(SectionHeader display);

    /** The header's model, as its setter's pair. */
    public SectionHeader getStyle() {
        return display;
    }

    /** A section header row (item_section_header). */
    public static TextPairBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null binding component is passed, so no custom component supplies binding adapters for
        // this inflation.
        return (TextPairBinding3) ViewDataBinding.inflateInternal(inflater, com.selsanex.surreypl.R.layout.item_section_header, parent, attachToParent, null);
    }

}
