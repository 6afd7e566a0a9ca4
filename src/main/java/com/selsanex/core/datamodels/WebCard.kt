/*
 * Holds one page of web content cards, with its paging, filter and sort details, and turns that
 * page into a dashboard section. createDashboardSection picks the section type, title key and
 * position from the content type. It then passes the cards to createWebCardSubsection, which wraps
 * at most ten of them in one DashboardData. Parcelling writes the fields in declaration order,
 * each list led by its size, and CREATOR must read them back in that same order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.strings.HomeKey

import com.selsanex.core.datamodels.webcontent.WebContentType

data class WebCard(
    val cards: List<Card>,
    val current_page: Int,
    val filters: List<Filter>,
    val found_cards: Int,
    val posts_per_page: Int,
    val sort: String,
    val title: String,
    val total_pages: Int
) : Parcelable {

    /**
     * Returns either no subsections or exactly one: 25 cards give one DashboardData holding cards
     * 0 to 9, and 3 cards give one holding all 3.
     */
    private fun createWebCardSubsection(cards: List<Card>): List<DashboardData> {
        if (cards.isEmpty()) {
            return listOf()
        }

        // Only the first ten cards are shown in the dashboard subsection
        val webCardData = DashboardData(
            list = cards.take(10)
        )

        return listOf(webCardData)
    }

    fun createDashboardSection(webContentType: WebContentType): DashboardSection {
        // Each content type maps to a section type, the string key of its title, and a position
        // equal to that section type's ordinal, so reordering DashboardSectionType moves the
        // section.
        val (dashboardSectionType, sectionName, dashboardSectionOrder) = when (webContentType) {
            WebContentType.ONLINE_RESOURCES -> Triple(DashboardSectionType.ONLINE_RESOURCES, HomeKey.ONLINE_RESOURCES.key, DashboardSectionType.ONLINE_RESOURCES.ordinal)
            WebContentType.NEWS -> Triple(DashboardSectionType.NEWS, HomeKey.NEWS.key, DashboardSectionType.NEWS.ordinal)
            WebContentType.BLOGS -> Triple(DashboardSectionType.BLOGS, HomeKey.BLOG_POSTS.key, DashboardSectionType.BLOGS.ordinal)
        }

        // hasMore is true whatever the number of cards.
        return DashboardSection(
            type = dashboardSectionType,
            title = sectionName,
            list = createWebCardSubsection(this.cards),
            hasMore = true,
            position = dashboardSectionOrder
        )
    }

    companion object CREATOR : Parcelable.Creator<WebCard> {
        override fun createFromParcel(parcel: Parcel): WebCard {
            val cards = mutableListOf<Card>()
            // writeToParcel writes this size first, and it tells how many Card records follow.
            val cardsSize = parcel.readInt()
            for (i in 0 until cardsSize) {
                cards.add(Card.CREATOR.createFromParcel(parcel))
            }
            val current_page = parcel.readInt()
            val filters = mutableListOf<Filter>()
            val filtersSize = parcel.readInt()
            for (i in 0 until filtersSize) {
                filters.add(parcelableCreator<Filter>().createFromParcel(parcel))
            }
            val found_cards = parcel.readInt()
            val posts_per_page = parcel.readInt()
            // !! throws NullPointerException if the parcel holds a null string at this position.
            val sort = parcel.readString()!!
            val title = parcel.readString()!!
            val total_pages = parcel.readInt()
            return WebCard(
                cards,
                current_page,
                filters,
                found_cards,
                posts_per_page,
                sort,
                title,
                total_pages
            )
        }

        override fun newArray(size: Int): Array<WebCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cards.size)
        for (i in cards) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(current_page)
        parcel.writeInt(filters.size)
        for (i in filters) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(found_cards)
        parcel.writeInt(posts_per_page)
        parcel.writeString(sort)
        parcel.writeString(title)
        parcel.writeInt(total_pages)
    }
}
