/*
 * Names the three screens a search can be navigated from.
 */
package com.selsanex.ui.fragments.mainfragments.search

enum class NavigatedFrom {
    SAVED_SEARCHES,
    HOME,
    OTHER
}
