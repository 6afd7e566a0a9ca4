package app.settings.unregister

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/**
 * Provides the initial of the currently logged-in user.
 *
 * Takes the first character of the stored user name, or a space when
 * no user name is stored, and returns it in uppercase.
 *
 * @property viewModel The ViewModel containing SharedPreferenceStorage
 */
class InitialsProvider(private val viewModel: UnregisterAccountViewModel) : () -> String {

    /**
     * Retrieves the initial letter of the logged-in user.
     *
     * @return Uppercase character as a String
     */
    override fun invoke(): String {
        // The stored name must be null or non-empty. An empty string makes [0] throw.
        val userName = viewModel.sharedPreferenceStorage.getUserName()
        // For example, "abc" gives "A" and null gives " ". Char.uppercase() can return several
        // characters, e.g. 'ß' gives "SS".
        return (userName ?: " ")[0].uppercase()
    }
}
