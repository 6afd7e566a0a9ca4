package helpers

import javax.inject.Inject

/**
 * The libraries the QA app switcher offers, by the identifier the app stores and sends
 * (the library this build serves, as the splash screen selects it).
 */
class AppSwitcherHelper @Inject constructor() {
    val libraryNames: List<String> = listOf("surrey")
}
