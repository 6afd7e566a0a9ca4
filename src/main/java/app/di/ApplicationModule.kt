package app.di

import android.content.Context
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.core.AppDispatchers
import app.core.JailbreakStatus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * What the splash's root check reports, the dispatchers of the view models' background work and the
 * banner texts the screens delegate to.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object ApplicationModule {
    @Provides
    fun jailbreakStatus(@ApplicationContext context: Context): JailbreakStatus = JailbreakStatus(context)

    @Provides
    fun appDispatchers(): AppDispatchers = AppDispatchers()

    @Provides
    fun bannerTextSource(source: BannerTextSourceImpl): BannerTextSource = source
}
