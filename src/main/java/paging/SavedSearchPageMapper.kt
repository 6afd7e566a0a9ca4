package paging

import app.localization.LocalizedStrings
import app.search.ui.PaginationControls
import app.strings.LocaleFormatter
import com.selsanex.core.datamodels.Pagination
import com.selsanex.core.datamodels.SavedSearchModel

/**
 * Maps a loaded page of saved searches to its page controls. A page without pagination counts as
 * the single page [firstPage].
 */
class SavedSearchPageMapper(
    private val strings: LocalizedStrings,
    private val firstPage: Int,
    private val localeFormatter: LocaleFormatter
) : (SavedSearchModel) -> PaginationControls {
    override fun invoke(model: SavedSearchModel): PaginationControls =
        PaginationControls.PaginationControlsFactory.create(
            model.pagination ?: Pagination(page = firstPage, pages = firstPage),
            strings,
            localeFormatter
        )
}
