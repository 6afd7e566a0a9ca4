/*
 * Suspending function object that asks the login manager's API for a password reset for the given
 * barcode and returns the call's result untyped.
 */
package login

import com.selsanex.core.datamodels.requestmodel.BarcodeRequest

class PasswordResetCoroutine(val loginManager: LoginManagerImpl, val barcode: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loginManager.api.requestPasswordReset(BarcodeRequest(barcode))
}
