package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] implementation that creates [ViewModel] instances by invoking the given
 * initializer lambdas.
 */
internal class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `modelClass` using the last initializer registered for it.
     *
     * @throws IllegalArgumentException if no initializer has been added for the given model class.
     *
     * @param extras An instance of [MutableExtras] that is passed to the initializer.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableExtras): T {
        var result: T? = null
        for (initializer in initializers) {
            // Class equality is exact, so an initializer registered for a superclass or subclass
            // never matches.
            if (initializer.viewModelClass == modelClass) {
                // The loop never breaks: every matching initializer is invoked, and only the last
                // one's instance is returned.
                result = initializer.initializer.invoke(extras) as? T
            }
        }

        // Throws IllegalArgumentException when no initializer matched modelClass.
        return requireNotNull(result) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
