package app.di

import android.app.Application

/**
 * The base of the app's Application class; Hilt's generated application base extends it.
 */
open class BaseApplication : Application()
