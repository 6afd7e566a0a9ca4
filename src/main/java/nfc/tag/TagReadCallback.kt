/*
 * Handles the UID read from an NfcV tag: a UID that matches state.expectedUid, ignoring case, is
 * reported as the same tag. Otherwise it sends a four-byte command built from state, decodes the
 * reply with TagDecoder, stores the tag id and identifier in state, and notifies the listener.
 */
package nfc.tag

import android.nfc.Tag
import android.nfc.tech.NfcV

class TagReadCallback(
    private val state: TagReadState,
    private val nfcV: NfcV,
    private val tag: Tag
) : ((String) -> Unit) {
    override fun invoke(uid: String) {
        if (uid.lowercase() == state.expectedUid.lowercase()) {
            state.listener.onSameTag()
        } else {
            val startAddr = byteArrayOf(state.cmd, state.param, 0x00, state.length)

            val recData = try {
                nfcV.transceive(startAddr)
            } finally {
                nfcV.close()
            }

            val decoded = TagDecoder().decode(recData, state.format)
            state.tagId = tag.id
            state.data = decoded.primaryIdentifier
            state.listener.onTagRead(decoded)
        }

    }
}
