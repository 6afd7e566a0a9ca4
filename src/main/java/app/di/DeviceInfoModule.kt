package app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import device.DeviceInfo
import provider.DeviceInfoProvider

/** The device's version and model come from the system's build values. */
@Module
@InstallIn(SingletonComponent::class)
interface DeviceInfoModule {
    @Binds
    fun deviceInfo(provider: DeviceInfoProvider): DeviceInfo
}
