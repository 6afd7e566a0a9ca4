package app.update

/**
 * A sealed hierarchy describing the state of the App update request.
 */
sealed class AppUpdateResult {
  /**
   * Idle, InProgress and Completed are singletons; only Failed carries data.
   */
  object Idle : AppUpdateResult()

  object InProgress : AppUpdateResult()

  /** The update was failed */
  data class Failed(val error: UpdateErrorType) : AppUpdateResult()

  object Completed : AppUpdateResult()
}
