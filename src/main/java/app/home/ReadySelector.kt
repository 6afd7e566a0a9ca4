/*
 * Returns the ready count from an account status, or 0 for a null status.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatus

object ReadySelector : (AccountStatus?) -> Int {
    override fun invoke(status: AccountStatus?) = status?.ready ?: 0
}
