package app.checkout.errordetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/**
 * The checkout error screen's arguments: who opened it, the failed action's name (CheckoutAction)
 * and the error's details, both optional.
 */
data class CheckoutErrorFragmentArgs(
    val presenter: Presenter,
    val errorType: String?,
    val errorDetails: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutErrorFragmentArgs {
            bundle.classLoader = CheckoutErrorFragmentArgs::class.java.classLoader
            val presenter = bundle.getSerializable("presenter") as Presenter?
                ?: throw IllegalArgumentException("Required argument \"presenter\" is missing")
            return CheckoutErrorFragmentArgs(presenter, bundle.getString("errorType"), bundle.getString("errorDetails"))
        }
    }
}
