/*
 * Attaches a second throwable to the first as suppressed, deferring to the superclass on Android
 * API levels below 19. The SDK level is read reflectively.
 */
package util.errors

open class SuppressingThrowableHandler : kf.a_2() {

    final override fun a(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object BuildVersion {
        // Read reflectively so this also works off Android
        @JvmField
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (t: Throwable) {
            // Off Android the lookup fails, sdkInt is null, and addSuppressed is used; a
            // non-positive level also becomes null.
            null
        })?.takeIf { it > 0 }
    }
}
