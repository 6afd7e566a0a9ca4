package app.home

import com.selsanex.core.datamodels.AccountStatus
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats fee amount as US currency string.
 */
val FeeOwedCurrencyFormatter: (AccountStatus?) -> String = { accountStatus ->
    val fee = accountStatus?.feeOwed ?: 0.0
    val userCountry = Locale.US
    NumberFormat.getCurrencyInstance(userCountry).format(fee)
}
