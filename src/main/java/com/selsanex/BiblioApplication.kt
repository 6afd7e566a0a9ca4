/*
 * Hilt-enabled application class that starts a Remote Config fetch-and-activate whenever the
 * process starts.
 */
package com.selsanex

import androidx.annotation.CallSuper
import app.di.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(BaseApplication::class)
class BiblioApplication : Hilt_BiblioApplication() {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @CallSuper
    override fun onCreate() {
        // Hilt injects firebaseRemoteConfig inside super.onCreate(), so it must run before the
        // field is read.
        super.onCreate()

        firebaseRemoteConfig.fetchAndActivate()
    }

}
