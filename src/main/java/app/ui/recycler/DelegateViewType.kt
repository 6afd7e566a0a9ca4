package app.ui.recycler

/**
 * The key a multi-type list files a delegate under (`delegate.viewType to delegate`): the class of
 * the models it shows, which is how the list finds the delegate for each item.
 */
val DelegateAdapter<*>.viewType: Class<*> get() = modelClass
