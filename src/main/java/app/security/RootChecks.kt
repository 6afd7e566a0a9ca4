package app.security

import android.os.SystemProperties

/**
 * System-property checks for the splash's root detection.
 */
object RootChecks {
    /**
     * True on an emulator, where the root checks don't apply and are skipped.
     */
    @JvmStatic
    fun hasSystemFlag(): Boolean = SystemProperties.get("ro.kernel.qemu") == "1"

    /**
     * True when the system image is debuggable, which a production device never is.
     */
    @JvmStatic
    fun hasDebugFlag(): Boolean = SystemProperties.get("ro.debuggable") == "1"
}
