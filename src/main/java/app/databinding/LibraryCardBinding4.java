/*
 * Holds the three text views of a library card row. It also keeps the LibraryCard entity and the
 * UserSwitchViewModel, each in a protected field filled only by the subclass's setters. Each
 * getter returns null until its setter runs.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class LibraryCardBinding4 extends ViewDataBinding {

    // views
    public final android.widget.TextView nameView;
    public final android.widget.TextView numberView;
    public final android.widget.TextView typeView;
    // variables
    protected com.selsanex.database.entities.LibraryCard mLibraryCard;

    /**
     * Returns the last card passed to setLibraryCard, which is null before the first call.
     */
    public com.selsanex.database.entities.LibraryCard getLibraryCard() {
        return mLibraryCard;
    }
    protected com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel mUserSwitch;

    public com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel getUserSwitch() {
        return mUserSwitch;
    }
    public static final int defaultId = 0;

    public LibraryCardBinding4(Object _bindingComponent, android.view.View _root
        , android.widget.TextView nameView
        , android.widget.TextView numberView
        , android.widget.TextView typeView
    ) {
        // The 0 means no observable fields, so only the two setters trigger rebinding.
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
        this.numberView = numberView;
        this.typeView = typeView;
    }

    public abstract void setLibraryCard(com.selsanex.database.entities.LibraryCard LibraryCard);

    public abstract void setUserSwitch(com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel UserSwitch);
}
