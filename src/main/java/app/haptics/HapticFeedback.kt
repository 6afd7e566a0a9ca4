/*
 * Turns a HapticType into feedback on the given activity. Each type maps to a
 * HapticFeedbackConstants value. Below Android 11, a nonzero value triggers a 100 ms one-shot
 * vibration. In every other case the value goes to the window's decor view as view haptic
 * feedback.
 */
package app.haptics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import androidx.fragment.app.FragmentActivity

/**
 * CONFIRM and REJECT are Android 11 constants; because they are compile-time ints they are still
 * read on older devices, which the suppression allows.
 */
@SuppressLint("InlinedApi")
fun HapticType.playHaptic(
    fragmentActivity: FragmentActivity
) {
    // ACTION_SHEET_OPENED maps to 0, so on Android 10 it skips the vibrator branch and goes to
    // performHapticFeedback(0) instead.
    val constant = when (this) {
        HapticType.ACTION_SHEET_OPENED -> 0
        HapticType.CHECKOUT_SUCCESS -> HapticFeedbackConstants.CONFIRM
        HapticType.CHECKOUT_FAILURE -> HapticFeedbackConstants.REJECT
    }
    // < Android 11
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && constant != 0) {
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    fragmentActivity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                fragmentActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        // lets vibrate for 100 miliseconds
        if (vibrator.hasVibrator()) {
            val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            // Stops any vibration already running so the new 100 ms pulse starts cleanly instead
            // of overlapping it.
            vibrator.cancel()
            vibrator.vibrate(effect)
        }
    } else {
        fragmentActivity.window?.decorView?.run {
            // Re-enables haptics on the view first so a view-level opt-out cannot swallow the
            // feedback.
            isHapticFeedbackEnabled = true
            performHapticFeedback(constant)
        }
    }
}

/** The form the sheets and screens call: plays [type]'s haptic on the activity's window. */
@JvmName("playHapticOf")
fun playHaptic(type: HapticType, fragmentActivity: FragmentActivity) = type.playHaptic(fragmentActivity)
