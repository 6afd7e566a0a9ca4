package provider

import android.os.Build
import device.DeviceInfo
import javax.inject.Inject

/**
 * The running device's Android version and model name.
 */
class DeviceInfoProvider @Inject constructor() : DeviceInfo {
    override val osVersion: String? = Build.VERSION.RELEASE
    override val deviceModel: String? = Build.MODEL
}
