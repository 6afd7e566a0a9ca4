/*
 * Collects view model initializers in the order they are added.
 */
package app.viewmodel

class InitializerViewModelFactoryBuilderImpl {

    val initializers = mutableListOf<ViewModelInitializer<*>>()

}
