package app.strings

/**
 * The colours a library card is shown in, one per stored card, handed out in this order. The
 * stored assignedColor is the value; key is the same text, so stored colours can be matched back.
 */
enum class UserColor(val value: String) {
    BLUE("#1565C0"),
    GREEN("#2E7D32"),
    RED("#C62828"),
    PURPLE("#6A1B9A"),
    ORANGE("#EF6C00"),
    TEAL("#00838F"),
    PINK("#AD1457"),
    BROWN("#4E342E");

    val key: String get() = value
}
