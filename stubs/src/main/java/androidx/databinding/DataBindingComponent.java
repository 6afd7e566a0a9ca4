/*
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the library is not served
 * here). The data-binding compiler generates this interface per app with a getter for each instance
 * binding adapter; this app's adapters are all static, so it has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
