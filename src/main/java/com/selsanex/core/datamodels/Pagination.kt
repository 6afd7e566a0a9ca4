/*
 * Holds paging counters and derives the 1-based item range of the current page.
 */
package com.selsanex.core.datamodels

data class Pagination(val count: Int = 0,
                      val limit: Int = 0,
                      val page: Int = 0,
                      val pages: Int = 0)

/**
 * With limit 20, page 2 and count 35 this gives (21, 35); a count of 0 gives (0, 0).
 */
val Pagination.pageRange: Pair<Int, Int> get() {
    if (count == 0) return Pair(0, 0)
    var min = minOf(limit * page, count)
    val max = (limit * (page - 1) + 1).let { if (it >= 0) it else 1 }
    return Pair(max, min)
}

fun Pagination.hasMore(): Boolean
    = (page < pages)
