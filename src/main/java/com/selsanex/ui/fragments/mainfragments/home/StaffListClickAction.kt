/*
 * Click handler that opens a staff list screen for a given list. It passes the owner's user id and
 * the list id as string arguments. Navigation happens only when both ids are present.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.HomeKey

class StaffListClickAction(
    private val staffList: StaffListData,
    private val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Inside run, this is the owner id. A null owner, owner id or list id makes the click do
        // nothing.
        staffList.owner?.id?.run {
            staffList.id?.let { id ->
                fragment.navigateWithArguments(
                    NavigationFlow.STAFF_LIST,
                    HomeKey.STAFF_LISTS.key,
                    Arguments(
                        hashMapOf(
                            "ownerUserId" to this.toString(),
                            "listId" to id.toString()
                        )
                    )
                )
            }
        }
    }
}
