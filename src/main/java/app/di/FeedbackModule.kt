package app.di

import android.content.Context
import app.core.ScreenSizeProvider
import app.core.ScreenSizeProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The display's size, which the feedback form reads, from the app's resources. */
@Module
@InstallIn(SingletonComponent::class)
object FeedbackModule {
    @Provides
    fun provideScreenSizeProvider(@ApplicationContext context: Context): ScreenSizeProvider = ScreenSizeProviderImpl(context)
}
