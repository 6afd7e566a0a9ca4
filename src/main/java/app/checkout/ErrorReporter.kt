/*
 * Holds the injected CrashReporter next to a mutable label string, with no behavior of its own.
 */
package app.checkout

import app.crash.CrashReporter
import javax.inject.Inject

class ErrorReporter @Inject constructor(val type: CrashReporter) {
    var label = ""
}
