/*
 * Lists string keys for shelves: titles, links, add and update results, and the remove actions for
 * the for-later and completed shelves.
 */
package app.strings

/**
 * JvmName keeps the property getter from clashing with getKey.
 */
enum class ShelfStringKey(@get:JvmName("key") val key: String) {
    SHELVES("elriFen"),
    COMPLETED_SHELVES_TITLE("completedShelfTitle"),
    IN_PROGRESS_SHELVES_TITLE("shelfInProgress"),
    FOR_LATER_SHELVES_TITLE("forLaterShelfTitle"),
    /**
     * Same "elriFen" key as SHELVES, so both always get one text.
     */
    FOR_LATER_SHELVES_LINK("elriFen"),
    COMPLETED_SHELVES_LINK("completedShelves"),
    IN_PROGRESS_SHELVES_LINK("inProgressShelves"),
    ADD_SHELF_SUCCESSFUL("addShelfSuccessful"),
    UPDATE_SHELF_FAILED("updateShelfFailed"),
    REMOVE_FOR_LATER_SHELF("removeForLaterShelf"),
    REMOVE_COMPLETED_SHELF("removeCompletedShelf")
    ;


    fun getKey(): String {
        return key
    }
}
