/*
 * Builds the rating-shelf dashboard section from the current user's shelf entries, whose map key
 * is the user id as a string. Entries qualify when they were added more than 30 days ago and still
 * have a rating of 0. createDashboardSection pairs every entry with its bib by metadataId, filters
 * it and keeps at most five. validToDisplay runs the same filter without the bib lookup and only
 * reports whether anything qualifies.
 */
package com.selsanex.core.datamodels

import android.icu.util.Calendar
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize
import storage.UserPreferences
import app.strings.HomeKey

@Parcelize
data class ShelvesInfo(
    val summary: Summary,
    var entities: ShelfEntities?,
    var shelf: ShelfDataModelShelf?
) : Parcelable {

    private fun createShelvesSubsection(shelves: List<ShelfRowItem>, sharedPreferenceStorage: UserPreferences): List<DashboardData> {
        if (shelves.isEmpty()) {
            return emptyList()
        }

        val shelveDueAlert: MutableList<ShelfRowItem> = mutableListOf()

        shelves.forEach { shelfRowItem ->
            if (hasPassed30Days(shelfRowItem.shelfItem.dateAdded) && shelfRowItem.shelfItem.rating == 0) shelveDueAlert.add(shelfRowItem)
        }

        // Every result goes into a single DashboardData; for example, 8 qualifying entries give
        // one item listing the first five in map iteration order.
        return listOf(
            DashboardData(
                list = shelveDueAlert.take(5)
            )
        )
    }

    /**
     * A dateAdded that doesn't match yyyy-MM-dd makes parse throw, so one malformed entry fails
     * the whole section or check.
     */
    private fun hasPassed30Days(targetDate: String): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val date = formatter.parse(targetDate)
        val today = Date()
        val cal = Calendar.getInstance()
        cal.time = today
        // The cutoff keeps the current time of day, while the parsed date is at midnight, so an
        // entry added exactly 30 days ago is already before the cutoff and counts.
        cal.add(Calendar.DAY_OF_YEAR, -30)
        return date.before(cal.time)
    }

    fun createDashboardSection(sharedPreferenceStorage: UserPreferences): DashboardSection {
        // Shelves without the current user's id string as a key give an empty section.
        val userShelves = entities?.shelves?.get(sharedPreferenceStorage.currentUserId.toString())?.values.orEmpty()

        // Bibs from every key are searched together, not just the current user's.
        val bibs = entities?.bibs?.values.orEmpty()

        val shelfContents = mutableListOf<ShelfRowItem>()
        // find returns the first bib with a matching metadataId, or null, so an entry with no bib
        // still gets a row.
        userShelves.toList().forEach { shelfItem ->
            shelfContents.add(
                ShelfRowItem(shelfItem.id, shelfItem, bibs.find { bibsData -> bibsData.briefInfo?.metadataId == shelfItem.metadataId })
            )
        }

        return DashboardSection(
            type = DashboardSectionType.RATING_SHELF,
            title = HomeKey.RATING_SHELF.key,
            list = createShelvesSubsection(shelfContents.toList(), sharedPreferenceStorage),
            emptyStateData = EmptyStateData(
                subTitle = HomeKey.EMPTY_SHELVES_TITLE.key,
                title = HomeKey.RATING_SHELF.key
            ),
            position = DashboardSectionType.RATING_SHELF.ordinal
        )
    }

    /**
     * With no shelf map for the current user, or no qualifying entry, this returns false.
     */
    fun validToDisplay(sharedPreferenceStorage: UserPreferences): Boolean  {
        val userShelves = entities?.shelves?.get(sharedPreferenceStorage.currentUserId.toString())?.values
        var shelveDueAlert: MutableList<ShelfItem>? = null
        if(userShelves != null) {
            shelveDueAlert = mutableListOf()
            userShelves.forEach { shelfItem ->
                if (hasPassed30Days(shelfItem.dateAdded) && shelfItem.rating == 0) shelveDueAlert.add(shelfItem)
            }
        }
        return shelveDueAlert != null && shelveDueAlert.isNotEmpty()
    }
}
