package app.formats

import app.strings.BibFormatIcon

/**
 * Finds the icon group of a catalogue format code, e.g. "BK" gives [BibFormatIcon.BOOK]; an
 * unknown or empty code gives [BibFormatIcon.OTHER].
 */
class FormatKeyBuilder(private val format: String) {

    fun build(): BibFormatIcon = when (format.uppercase()) {
        "BK", "GRAPHIC_NOVEL" -> BibFormatIcon.BOOK
        "EBOOK" -> BibFormatIcon.EBOOK
        "AB", "EAUDIOBOOK" -> BibFormatIcon.AUDIOBOOK
        "MUSIC_CD" -> BibFormatIcon.MUSIC
        "DVD", "BLURAY" -> BibFormatIcon.MOVIE
        "CD", "CDROM" -> BibFormatIcon.CDDVD
        "VIDEO_GAME", "BOARD_GAME" -> BibFormatIcon.GAME
        "MAG", "JOURNAL" -> BibFormatIcon.MAGAZINEJOURNAL
        "LPRINT" -> BibFormatIcon.ACCESSIBLE
        "EQUIPMENT" -> BibFormatIcon.EQUIPMENT
        else -> BibFormatIcon.OTHER
    }
}
