package nfc.tag

import android.app.Application
import android.nfc.tech.NfcV
import app.checkout.SetInformation
import app.checkout.TagInformation
import com.selsanex.core.datamodels.LibraryTagFormat
import nfcvtag.BlockDumpTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An RFID item tag read over NFC-V and decoded in the library's tag format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagReadCallbackTest {

    private val uid = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x07, 0xE0.toByte())
    private val found = mutableListOf<Any>()
    private val listener = object : TagReadListener {
        override fun onSameTag() {
            found += "same tag"
        }

        override fun onTagRead(result: TagInformation) {
            found += result
        }
    }

    /** Reads blocks 0-8 of a tag holding the dump, as a reader that last saw the tag lastUid would. */
    private fun read(dump: ByteArray, format: LibraryTagFormat, lastUid: String = ""): TagReadState {
        val tag = BlockDumpTag(uid, dump.copyOf(36), 4, 0x07).toTag()
        val nfcV = NfcV.get(tag).apply { connect() }
        val state = TagReadState(lastUid, listener, 0x02, 0x23, 0x08, format)
        TagReadCallback(state, nfcV, tag).invoke(tag.id.joinToString("") { "%02x".format(it) })
        return state
    }

    @Test
    fun iso28560_3TagGivesItsItemIdAndSetInformation() {
        // Content parameter, 2 parts in the item, this is part 1, then the primary item identifier.
        val dump = byteArrayOf(0x11, 0x02, 0x01) + "31234000567890".toByteArray()
        val state = read(dump, LibraryTagFormat.ISO_28560_3)
        assertEquals(listOf(TagInformation("31234000567890", SetInformation(1, 2))), found)
        assertEquals("31234000567890", state.data)
    }

    @Test
    fun sameTagAgainIsOnlyReported() {
        val state = read(byteArrayOf(0x11, 0x01, 0x01), LibraryTagFormat.ISO_28560_3, "11223344556607E0")
        assertEquals(listOf("same tag"), found)
        assertNull(state.data)
    }

    @Test
    fun alphanumeric3MTagKeepsTheSetInformationInOneByte() {
        // Byte 1: part 1 (high nibble) of 2 (low nibble); the identifier starts at byte 4.
        val dump = byteArrayOf(0x00, 0x12, 0x00, 0x00) + "A0012345".toByteArray()
        read(dump, LibraryTagFormat.ALPHANUMERIC_3M)
        assertEquals(listOf(TagInformation("A0012345", SetInformation(1, 2))), found)
    }

    @Test
    fun iso28560_2IntegerItemIdAndSetInformationFollowingIt() {
        // Precursor: integer compaction, relative OID 1 (item id), 3 bytes; then OID 4 (set information):
        // 2 parts, this is part 1.
        val dump = byteArrayOf(0x11, 0x03, 0x01, 0xE2.toByte(), 0x40, 0x24, 0x02, 0x02, 0x01)
        read(dump, LibraryTagFormat.ISO_28560_2)
        assertEquals(listOf(TagInformation("123456", SetInformation(1, 2))), found)
    }

    /** An item id packed 6 bits a character reads as the letters and digits printed on the item. */
    @Test
    fun iso28560_2SixBitItemIdKeepsItsLettersAndDigits() {
        // Precursor: 6-bit compaction, relative OID 1 (item id), 2 bytes: "A" 000001, "1" 110001, pad 1000;
        // then OID 4 (set information): 2 parts, this is part 1.
        val dump = byteArrayOf(0x41, 0x02, 0x07, 0x18, 0x24, 0x02, 0x02, 0x01)
        read(dump, LibraryTagFormat.ISO_28560_2)
        assertEquals(listOf(TagInformation("A1", SetInformation(1, 2))), found)
    }
}
