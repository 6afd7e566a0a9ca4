package app.strings

/**
 * The icon group of a title's format; [app.ui.helpers.getIconRes] gives its drawable.
 */
enum class BibFormatIcon {
    AUDIOBOOK,
    MUSIC,
    BOOK,
    CDDVD,
    EBOOK,
    EQUIPMENT,
    GAME,
    MAGAZINEJOURNAL,
    MOVIE,
    ACCESSIBLE,
    OTHER
}
