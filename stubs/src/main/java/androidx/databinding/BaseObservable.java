/*
 * Stand-in for androidx.databinding:databinding-runtime's BaseObservable (the library is not served here).
 * The real class tells registered Observable.OnPropertyChangedCallbacks of each change; nothing in this app
 * registers one (views refresh through their binding's own dirty flags), so notifying has no one to tell.
 */
package androidx.databinding;

public class BaseObservable {
    /** Tells property-change callbacks that the property with this BR id changed; none are registered. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
