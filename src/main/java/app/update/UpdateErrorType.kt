/*
 * Error kinds carried by a failed AppUpdateResult, ending with UNKNOWN.
 */
package app.update

enum class UpdateErrorType {
  AVAILABILITY_STATUS_UNDETERMINED,
  REQUIRED_UI_UNAVAILABLE,
  UPDATE_PREVENTED,
  UNKNOWN
}
