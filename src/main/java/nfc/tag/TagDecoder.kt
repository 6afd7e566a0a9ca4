/*
 * Turns a raw tag read response into a TagInformation, which holds a data string and set
 * information, using one of three library tag layouts. decode first calls parseBytes, which fills
 * the shared hexCodes and binaries lists with one entry per byte, skipping the first byte of the
 * response. Every later step, including binaryAt and findNextBlock, indexes those lists, so they
 * must be filled before either is called. For the ISO_28560_2 layout, decode reads a header byte
 * to pick a data type and a length, decodes that data, and then walks the following blocks with
 * findNextBlock to find the set information.
 */
package nfc.tag

import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.LibraryTagFormat
import app.checkout.DataType
import app.checkout.SetInformation
import app.checkout.TagInformation

class TagDecoder {
    /**
     * Two-character lowercase hex strings, one per byte; a negative byte such as -1 is formatted
     * as "ff" because Formatter treats a Byte as unsigned for %x.
     */
    lateinit var hexCodes: List<String>
    /**
     * The same bytes as eight-character binary strings, zero-padded on the left, so 0x05 becomes
     * "00000101".
     */
    lateinit var binaries: ArrayList<String>

    /**
     * Drops the first response byte, so index 0 of both lists is the input's second byte; each
     * call replaces both lists.
     */
    fun parseBytes(input: ByteArray) {
        hexCodes = input.map { "%02x".format(it) }.drop(1)
        binaries = ArrayList(hexCodes.map { "%8s".format(it.toInt(16).toString(2)).replace(' ', '0') })
    }

    fun decode(input: ByteArray, checkoutTagFormat: LibraryTagFormat): TagInformation {
        parseBytes(input)

        return when (checkoutTagFormat) {
            LibraryTagFormat.ISO_28560_3 -> {
                // Data is at most 15 bytes, starting at index 3; trailing "00" bytes are removed
                // first, so an all-zero field leaves an empty list.
                val hexCodes = hexCodes.drop(3).take(15).toMutableList()
                while (hexCodes.isNotEmpty() && hexCodes.last() == "00") {
                    hexCodes.removeAt(hexCodes.lastIndex)
                }
                val data = NavigationHelper.hexCodesToString(hexCodes)

                // Each byte is read as an unsigned 8-bit value, so "00000011" gives 3.
                val startBlock = binaryAt(2).toInt(2)
                val bits = binaryAt(1).toInt(2)
                TagInformation(data, SetInformation(startBlock, bits))
            }
            LibraryTagFormat.ALPHANUMERIC_3M -> {
                // Same trimming as the ISO_28560_3 case, but the data starts at index 4.
                val hexCodes = hexCodes.drop(4).take(15).toMutableList()
                while (hexCodes.isNotEmpty() && hexCodes.last() == "00") {
                    hexCodes.removeAt(hexCodes.lastIndex)
                }
                val data = NavigationHelper.hexCodesToString(hexCodes)

                // Byte 1 is split into nibbles, so "00100101" gives startBlock 2 from the high
                // half and bits 5 from the low half.
                val startBlock = binaryAt(1).substring(0, 4).toInt(2)
                val bits = binaryAt(1).substring(4, 8).toInt(2)

                TagInformation(data, SetInformation(startBlock, bits))
            }
            LibraryTagFormat.ISO_28560_2 -> {
                val hexCodes = hexCodes.drop(4).take(15).toMutableList()
                while (hexCodes.isNotEmpty() && hexCodes.last() == "00") {
                    hexCodes.removeAt(hexCodes.lastIndex)
                }
                // The top header bit marks the extended form, which has an extra byte before the
                // data, so data offsets shift from 2 to 3.
                val headerByte = binaryAt(0)
                val isExtended = headerByte.first().toString() == "1"
                // bits 1-3 of the header select the data type
                val dataType = when (headerByte.substring(1, 4)) {
                    "001" -> DataType.INTEGER
                    "010" -> DataType.NUMERIC
                    "100" -> DataType.B6
                    else -> DataType.NONE
                }

                // In the extended form the length is countFlaggedBlocks over all bytes plus the
                // value of byte 2; otherwise byte 1 alone gives it.
                val lengthValue = if (isExtended) {
                    NavigationHelper.countFlaggedBlocks(binaries) + NavigationHelper.binaryToInt(binaryAt(2))
                } else {
                    NavigationHelper.binaryToInt(binaryAt(1))
                }

                var data: String = ""
                when (dataType) {
                    DataType.INTEGER -> {
                        if (isExtended) {
                            val groupFlagsSize = NavigationHelper.countFlaggedBlocks(binaries)
                            data = if (lengthValue != 0) {
                                // Reads the class-level hexCodes, not the trimmed local list; the
                                // selected bytes are joined as one hex number and printed in
                                // decimal, and an empty selection or a value too large for Long
                                // yields "".
                                this.hexCodes.drop(3).take(lengthValue)
                                    .drop(groupFlagsSize)
                                    .joinToString("")
                                    .toLongOrNull(16)
                                    ?.toString() ?: ""
                            } else {
                                ""
                            }
                        } else {
                            // Example: length 2 with bytes "01" and "2c" joins to "012c", which
                            // prints as "300".
                            data = if (lengthValue != 0) {
                                this.hexCodes.drop(2).take(lengthValue)
                                    .joinToString("")
                                    .toLongOrNull(16)
                                    ?.toString() ?: ""
                            } else {
                                ""
                            }
                        }
                    }
                    DataType.NUMERIC -> {
                        // The length comes from byte 2 whether or not the header is extended, and
                        // the bytes from index 3 are cut into 4-bit groups, one output value each.
                        val chunkedResult = binaries.drop(3).take(NavigationHelper.binaryToInt(binaryAt(2)).coerceAtLeast(0))
                            .joinToString("")
                            .chunked(4)
                            .toMutableList()
                        // Only one trailing "1111" group is dropped as padding;
                        // "00010010","00111111" gives groups 0001, 0010, 0011, 1111 and keeps the
                        // first three.
                        if (chunkedResult.lastOrNull() == "1111") {
                            chunkedResult.removeAt(chunkedResult.lastIndex)
                        }
                        data = chunkedResult
                            .map { NavigationHelper.binaryToInt(it) }
                            .joinToString("")
                    }
                    DataType.B6 -> {
                        val binary6Values: List<String> = if (isExtended) {
                            val groupFlagsSize = NavigationHelper.countFlaggedBlocks(binaries)
                            if (lengthValue != 0) {
                                // lengthValue already includes the flag blocks, so they are
                                // subtracted here; a negative result selects nothing.
                                binaries.drop(3).take((lengthValue - groupFlagsSize).coerceAtLeast(0))
                                    .toList()
                            } else {
                                emptyList()
                            }
                        } else {
                            val numberOfBlocks = lengthValue
                            if (lengthValue != 0) {
                                binaries
                                    // 1st byte is header, 2nd byte is data length, 3rd byte is data blocks
                                    .drop(2).take(numberOfBlocks.coerceAtLeast(0))
                                    .toList()
                            } else {
                                emptyList()
                            }
                        }
                        val joinedBinary = binary6Values.joinToString("")

                        // remove padding bits
                        var trimmable = joinedBinary
                        val length = trimmable.length
                        // At most one padding suffix is removed: 16 bits hold two 6-bit values
                        // plus "1000", and 8 bits hold one value plus "10".
                        if (trimmable.endsWith("100000")) {
                            trimmable = trimmable.removeRange(length - 6, length)
                        } else if (trimmable.endsWith("1000")) {
                            trimmable = trimmable.removeRange(trimmable.length - 4, trimmable.length)
                        } else if (trimmable.endsWith("10")) {
                            trimmable = trimmable.removeRange(trimmable.length - 2, trimmable.length)
                        }
                        val headBinary = trimmable.chunked(6)

                        val padded8Binaries = mutableListOf<String>()
                        // Each 6-bit value becomes a byte: a leading 1 gets the prefix "00" (0x20
                        // to 0x3F) and a leading 0 gets "01" (0x40 to 0x5F), so "000001" becomes
                        // "01000001", which is 0x41.
                        headBinary.forEach { b6 ->
                            if (b6.startsWith("1")) {
                                val b8 = "00$b6"
                                padded8Binaries.add(b8)
                            } else if (b6.startsWith("0")) {
                                val b8 = "01$b6"
                                padded8Binaries.add(b8)
                            }
                        }
                        // A full 6-bit value maps to at least 0x20, so toString(16) gives two hex
                        // digits without extra padding.
                        data = NavigationHelper.hexCodesToString(padded8Binaries.map { it.toInt(2).toString(16) })
                    }
                    DataType.NONE -> data = ""
                }

                // The next block starts right after the header, the length byte or bytes and the
                // data, at index lengthValue + 2, or lengthValue + 3 when extended.
                val startBlock = findNextBlock(lengthValue + if (isExtended) 3 else 2)

                TagInformation(data, startBlock)
            }
        }
    }

    /**
     * Walks blocks from startFrom, each laid out as a header byte, a length byte and that many
     * data bytes, until it finds one whose header low nibble is "0100"; running past the end
     * returns zeros.
     */
    fun findNextBlock(startFrom: Int): SetInformation {
        if (startFrom < 0 || startFrom + 1 >= binaries.size) {
            return SetInformation(itemPart = 0, totalPart = 0)
        }

        // Only the low four bits of the header byte identify the block type.
        val nextBlockHeader = binaries[startFrom].substring(4, 8)
        if (nextBlockHeader == "0100") {
            val len = binaries[startFrom + 1].toInt(2)
            val data = binaries
                .subList(startFrom + 2, minOf(startFrom + 2 + len, binaries.size))
                .map { NavigationHelper.binaryToInt(it) }
                .joinToString("")
            if (data.length < 2) {
                return SetInformation(itemPart = 0, totalPart = 0)
            }
            // The digit string is split into halves; "0305" gives bits 3 and startBlock 5, while
            // an odd length such as "12345" splits into "12", "34", "5", and only the first and
            // last pieces are used.
            val chunkedResult = data.chunked(data.length / 2)
            val bits = chunkedResult.first().toIntOrNull() ?: 0
            val startBlock = chunkedResult.last().toIntOrNull() ?: 0
            return SetInformation(startBlock, bits)
        } else {
            val len = binaries[startFrom + 1].toInt(2)
            // Skips the header, the length byte and len data bytes; the index grows by at least 2
            // per call, so the recursion ends at the bounds check.
            return findNextBlock(startFrom + 2 + len - 1 + 1)
        }
    }

    /**
     * An out-of-range index reads as eight zero bits, so a short response gives zero fields
     * instead of throwing.
     */
    private fun binaryAt(index: Int): String = binaries.getOrElse(index) { "00000000" }
}
