/*
 * Receives discovered NFC tags and a notice when disconnected.
 */
package nfc.tag

import android.nfc.Tag

interface TagListener {
    fun onTagDiscovered(tag: Tag)

    fun onDisconnected()
}
