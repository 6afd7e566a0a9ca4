package app.checkout

import app.reporting.CrashReporter

class ErrorReporter(val type: CrashReporter) {
    /**
     * Starts empty and is not a constructor parameter, so callers assign it afterwards.
     */
    var label = ""
}
