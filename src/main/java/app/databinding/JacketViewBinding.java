/*
 * Holds the five jacket views of item_bib_layout, which the subclass finds and passes in. The two
 * inflate methods create the layout through DataBindingUtil, with or without a parent, and bind
 * attaches a binding to a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.surreypl.R;

/**
 * A bib's jacket: the cover image, or a text jacket with title, metadata and format icon.
 */
public abstract class JacketViewBinding extends ViewDataBinding {
    public final ImageView jacketImageView;
    public final LinearLayout textJacketLayout;
    public final TextView jacketTitleTextView;
    public final TextView jacketMetadataTextView;
    public final ImageView jacketFormatImageView;

    protected JacketViewBinding(Object _bindingComponent, View _root, ImageView jacketImageView, LinearLayout textJacketLayout, TextView jacketTitleTextView, TextView jacketMetadataTextView, ImageView jacketFormatImageView) {
        // Passes zero observable fields, since the jacket has no bound values to watch.
        super(_bindingComponent, _root, 0);
        this.jacketImageView = jacketImageView;
        this.textJacketLayout = textJacketLayout;
        this.jacketTitleTextView = jacketTitleTextView;
        this.jacketMetadataTextView = jacketMetadataTextView;
        this.jacketFormatImageView = jacketFormatImageView;
    }

    public static JacketViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bib_layout, root, attachToRoot);
    }

    public static JacketViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root that has no container
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_bib_layout, null, false);
    }

    public static JacketViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
