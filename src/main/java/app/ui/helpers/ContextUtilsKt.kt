/*
 * Context and Activity helpers for location checks, font scale, the keyboard, links and settings,
 * plus builders for MaterialDialog popups. Each dialog builder fills the title (only when
 * non-empty), message and buttons from a DialogMessage, then shows the dialog, so all setup
 * happens before show(). The builders differ in when the caller's callback runs: on any dismissal,
 * only on the positive button, or through validation of typed input. Location access combines the
 * device's location switch with either the fine or the coarse permission.
 */
@file:JvmName("ContextUtilsKt")

package app.ui.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.input.input
import com.selsanex.surreypl.R
import app.ratings.ui.DialogMessage

/**
 * True only when location is switched on and at least one of fine or coarse permission is granted;
 * if either condition is missing, the result is false.
 */
fun Context.hasLocationAccess(): Boolean {
  return isLocationEnabled && hasLocationPermission
}

/**
 * A null context, or one whose resources or configuration are missing, reads as scale 1, the
 * default.
 */
val Context?.fontScale: Float
  get() = this?.resources?.configuration?.fontScale ?: 1f

val Context.genericBlueColor: Int
  get() = ContextCompat.getColor(this, R.color.colorGenericBlue)

/**
 * The single permission is wrapped in a one-item list, so the result is just whether that
 * permission is granted.
 */
fun Context.hasAllPermissions(permissions: String): Boolean {
  return listOf(permissions).all { permission ->
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
  }
}

fun Activity.hideKeyboard(v: View) {
  val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.hideSoftInputFromWindow(v.windowToken, 0)
}

val Context.isLandscape get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Strictly above 1.0, so the default scale of exactly 1.0 does not count as large.
 */
val Context.isLargeFontScale: Boolean
  get() = fontScale > 1.0

val Context.isLocationEnabled: Boolean
  get() = LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

val Context.hasLocationPermission: Boolean
  get() = hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION) ||
    hasAllPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * NEW_TASK lets this start from a non-Activity context; if no app can open the URI,
 * ActivityNotFoundException is swallowed and nothing happens.
 */
fun Context.openUrl(url: String) {
  try {
    with(Intent(Intent.ACTION_VIEW)) {
      data = Uri.parse(url)
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
      startActivity(this)
    }
  } catch (ignore: ActivityNotFoundException) {
  }
}

/**
 * The package: URI aims the system settings screen at this app's own details page.
 */
fun FragmentActivity.createAppSettingsIntent(): Intent =
  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
    Uri.parse("package:" + packageName),
  )

/**
 * onOk runs from the dismiss listener, so it fires however the dialog closes, not only when the
 * positive button is pressed.
 */
fun showMessageDialog(context: Context, message: DialogMessage, onOk: (() -> Unit)? = null) {
  val dialog = MaterialDialog(context)

  if (!message.title.isNullOrEmpty()) {
    dialog.title(text = message.title)
  }
  dialog.message(text = message.description)
  dialog.positiveButton(text = message.positiveActionText)
  dialog.onDismiss {
    onOk?.invoke()
  }

  dialog.show()
}

@SuppressLint("CheckResult")
fun showInputDialog(
  context: Context,
  message: DialogMessage,
  inputCallback: ((String) -> Boolean)? = null,
  positiveCallback: (MaterialDialog) -> Unit,
  negativeCallback: (MaterialDialog) -> Unit
) {
  val dialog = MaterialDialog(context)

  if (!message.title.isNullOrEmpty()) {
    dialog.title(text = message.title)
  }
  dialog.message(text = message.description)
  // The input field is added only when inputType is set. With waitForPositiveButton false, the
  // callback runs on every text change and enables the positive button when inputCallback returns
  // true, or always when no validator is given.
  message.inputType?.let {
    dialog.input(waitForPositiveButton = false, callback = { _, text ->
      dialog.setActionButtonEnabled(WhichButton.POSITIVE, inputCallback?.invoke(text.toString()) ?: true)
    })
  }
  dialog.positiveButton(text = message.positiveActionText, click = positiveCallback)
    .negativeButton(text = message.negativeActionText, click = negativeCallback)

  dialog.show()
}

/**
 * Unlike showMessageDialog, onOk runs only from the positive button, and the dismiss listener is a
 * no-op, so closing the dialog any other way skips onOk.
 */
fun showDialog(dialog: MaterialDialog, message: DialogMessage, onOk: (() -> Unit)? = null) {
  if (!message.title.isNullOrEmpty()) {
    dialog.title(text = message.title)
  }
  dialog.message(text = message.description)
  dialog.positiveButton(text = message.positiveActionText, click = CallbackWrapper(onOk))
  dialog.onDismiss(EmptyDialogCallback)

  dialog.show()
}

/**
 * cancelable(false) keeps back presses and outside taps from cancelling the dialog; onCancel runs
 * only from the positive button.
 */
fun showCancelableDialog(context: Context, message: DialogMessage, onCancel: (() -> Unit)? = null) {
  val dialog = MaterialDialog(context)
  dialog.setOnKeyListener(DialogKeyListener())
  if (!message.title.isNullOrEmpty()) {
    dialog.title(text = message.title)
  }
  dialog.message(text = message.description)
  dialog.cancelable(false)
  dialog.positiveButton(text = message.positiveActionText, click = DialogCallbackWrapper(onCancel))

  dialog.show()
}

/**
 * Uses the system display density and truncates the result. For example, 16 at density 2.625 gives
 * 42, and 3 at density 1.5 gives 4.5, cut to 4.
 */
fun Int.dpToPx(): Int {
  val displayMetrics = Resources.getSystem().displayMetrics
  return (this * displayMetrics.density).toInt()
}

/** The scanner's hint line gives way to the camera in landscape, where height is short. */
fun isLabelHidden(context: Context) = context.isLandscape
