/*
 * Returns the overdue count from an account status, or 0 for a null status.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatus

object OverdueSelector : (AccountStatus?) -> Int {
    override fun invoke(status: AccountStatus?) = status?.overdue ?: 0
}
