package nfc.tag

import com.selsanex.core.datamodels.LibraryTagFormat

/**
 * One tag read: the UID of the tag read last (held again, it is only reported as the same tag), the
 * ISO 15693 read request sent to a new tag (request flags, command, block count less one; from block 0),
 * the library's tag data format, and what the read found.
 */
class TagReadState(
    val expectedUid: String,
    val listener: TagReadListener,
    val cmd: Byte,
    val param: Byte,
    val length: Byte,
    val format: LibraryTagFormat,
) {
    var tagId: ByteArray? = null
    var data: String? = null
}
