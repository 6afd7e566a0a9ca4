package rfid

import android.nfc.Tag
import android.nfc.tech.NfcV
import com.selsanex.core.datamodels.LibraryTagFormat
import nfc.tag.TagReadCallback
import nfc.tag.TagReadListener
import nfc.tag.TagReadState

/**
 * The RFID reader of one checkout: reads the item tag held to the phone over NFC-V (ISO 15693) and
 * writes its security byte (AFI). While reading, a tag is read and reported to the listener; the tag
 * read last is only reported as the same tag while its UID is expected.
 */
class TagResult(private val listener: TagReadListener, private val format: LibraryTagFormat) {
    var reading = false
        private set
    private var expectedUid = ""
    private var nfcV: NfcV? = null

    /** Reads the next tag; [expectedUid] is the tag that is wanted again, or empty for any tag. */
    fun startReading(expectedUid: String = "") {
        this.expectedUid = expectedUid
        reading = true
    }

    fun stopReading() {
        reading = false
        runCatching { nfcV?.close() }
        nfcV = null
    }

    /** Reads the first blocks of a tag and decodes them; false when the tag could not be read. */
    fun read(tag: Tag): Boolean {
        if (!reading) return true
        return runCatching {
            val nfcV = connect(tag)
            val state = TagReadState(expectedUid, listener, 0x02, 0x23, (BLOCKS - 1).toByte(), format)
            TagReadCallback(state, nfcV, tag).invoke(uidOf(tag))
        }.isSuccess
    }

    /** Writes [afi] to the tag held to the phone; true when the tag took it. */
    fun writeAfi(tag: Tag, afi: Int): Boolean = runCatching {
        val response = connect(tag).transceive(byteArrayOf(0x02, 0x27, afi.toByte()))
        response.firstOrNull() == 0.toByte()
    }.getOrDefault(false)

    private fun connect(tag: Tag): NfcV = NfcV.get(tag).also {
        if (nfcV !== it) runCatching { nfcV?.close() }
        if (!it.isConnected) it.connect()
        nfcV = it
    }

    companion object {
        /** The blocks read from a tag: the 32 bytes that hold the item's basic data. */
        const val BLOCKS = 8

        fun uidOf(tag: Tag): String = tag.id.joinToString("") { "%02x".format(it) }
    }
}
