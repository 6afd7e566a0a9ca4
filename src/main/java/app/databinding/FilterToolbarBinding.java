/*
 * Base for a filter toolbar binding. It keeps the toolbar and label views and three protected
 * variables that subclass setters fill and getters return. Until they are set, those variables are
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FilterToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView label;
    protected String title;

    public String getTitle() {
        return title;
    }
    protected String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
    protected Boolean enabledFlag;

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public FilterToolbarBinding(Object _bindingComponent, View _root,
            Toolbar toolbar, TextView label) {
        // The 0 means no observable fields, so only the setters change what is shown.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabledFlag(Boolean enabledFlag);
}
