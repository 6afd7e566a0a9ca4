package device

/**
 * The device's system version and model, sent with feedback.
 */
interface DeviceInfo {
    val osVersion: String?
    val deviceModel: String?
}
