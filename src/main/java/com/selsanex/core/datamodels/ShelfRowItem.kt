/*
 * Pairs a shelf entry with its optional bib data, calling mapToData on both whenever constructed.
 */
package com.selsanex.core.datamodels

data class ShelfRowItem(val id: Long?, val shelfItem: ShelfItem, val bibData: BibsData?) {
    init {
        bibData?.mapToData()
        shelfItem.mapToData()
    }

}
