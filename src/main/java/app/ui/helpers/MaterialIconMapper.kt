/*
 * Maps each bib format icon to a local drawable resource for display in lists and details.
 */
package app.ui.helpers

import app.strings.BibFormatIcon
import com.selsanex.surreypl.R

/**
 * Returns the local drawable resource ID for this icon.
 */
fun BibFormatIcon.getIconRes(): Int {
    // Any value not listed here resolves to ic_other, so an icon without its own case shows the
    // generic drawable instead of failing.
    return when (this) {
        BibFormatIcon.AUDIOBOOK       -> R.drawable.ic_audiobook
        BibFormatIcon.MUSIC           -> R.drawable.ic_music
        BibFormatIcon.BOOK            -> R.drawable.ic_book
        BibFormatIcon.CDDVD           -> R.drawable.ic_cd_dvd
        BibFormatIcon.EBOOK           -> R.drawable.ic_ebook
        BibFormatIcon.EQUIPMENT       -> R.drawable.ic_equipment
        BibFormatIcon.GAME            -> R.drawable.ic_games
        BibFormatIcon.MAGAZINEJOURNAL-> R.drawable.ic_magazines_journals
        BibFormatIcon.MOVIE           -> R.drawable.ic_movies
        BibFormatIcon.ACCESSIBLE      -> R.drawable.ic_accessible
        else                          -> R.drawable.ic_other
    }
}
