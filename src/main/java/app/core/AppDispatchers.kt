/*
 * Holds the IO dispatcher, which a constructor argument can replace.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class AppDispatchers(val IO: CoroutineDispatcher = Dispatchers.IO)
