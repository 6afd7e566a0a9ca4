/*
 * Shelf operations; actionCoroutine gives ADD and UPDATE the same success message.
 */
package ui.bibactions

enum class ShelfAction { ADD, UPDATE, DELETE }
