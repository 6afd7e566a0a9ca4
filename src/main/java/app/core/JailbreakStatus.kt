/*
 * Holds a fixed tag string and takes a Context when constructed.
 */
package app.core

import android.content.Context

internal class JailbreakStatus(context: Context) {
    val tag: String = "jailbroken"
}
