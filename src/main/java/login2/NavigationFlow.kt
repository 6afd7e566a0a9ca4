/*
 * Navigation targets that NavigationFlowHandler acts on: the main screen, registration with
 * credentials, or an add-card result.
 */
package login2

sealed class NavigationFlow {
    object NavigateToMain: NavigationFlow()
    data class Registration(val url: String, val username: String, val password: String): NavigationFlow()
    object AddCardResult: NavigationFlow()
}
