package app.forgotpassword

/**
 * Result of the forgot password flow.
 */
enum class ForgotPasswordResult {
    /**
     * The only value; the result observer navigates to the success screen on it.
     */
    SUCCESS
}
