package app.banner

import app.localization.LocalizedStrings
import app.strings.CommonStringKey
import javax.inject.Inject

/**
 * Takes the dismiss labels from the library's localized strings: "close" for CLOSE, "navigate up"
 * for BACK.
 */
class BannerTextSourceImpl @Inject constructor(
    private val strings: LocalizedStrings
) : BannerTextSource {

    override fun getDismissActionText(dismissAction: NavigationIcon): String = when (dismissAction) {
        NavigationIcon.CLOSE -> strings.getString(CommonStringKey.NAVIGATE_CLOSE.getKey())
        NavigationIcon.BACK -> strings.getString(CommonStringKey.NAVIGATE_UP.getKey())
        NavigationIcon.NONE -> ""
    }
}
