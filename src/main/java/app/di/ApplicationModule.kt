package app.di

import android.content.Context
import app.core.JailbreakStatus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * What the splash's root check reports.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object ApplicationModule {
    @Provides
    fun jailbreakStatus(@ApplicationContext context: Context): JailbreakStatus = JailbreakStatus(context)
}
