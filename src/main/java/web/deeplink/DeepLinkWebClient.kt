/*
 * WebLinkClient for in-app deep links: URIs are resolved by a DeepLinkParser built over the given
 * preferences, and each destination it resolves is handed to the supplied router.
 */
package web.deeplink

import app.auth.AuthTokenStore
import app.core.LibraryInformationHolder
import storage.UserPreferences

internal class DeepLinkWebClient(
    sharedPreferenceStorage: UserPreferences,
    deepLinkRouter: DeepLinkRouter<DeepLinkDestination?>,
    whitelistEntryProvider: AuthTokenStore,
    libraryInformationProvider: LibraryInformationHolder,
) : WebLinkClient<DeepLinkDestination?>(
    deepLinkRouter,
    DeepLinkParser(sharedPreferenceStorage),
    whitelistEntryProvider,
    libraryInformationProvider
)
