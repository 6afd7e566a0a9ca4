package app.home

import com.selsanex.core.datamodels.AccountStatus

/**
 * Extracts the due soon count, or 0 when there is no account status.
 */
val DueSoonCountMapper: (AccountStatus?) -> Int = { accountStatus ->
    accountStatus?.dueSoon ?: 0
}
