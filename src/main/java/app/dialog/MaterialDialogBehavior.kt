/*
 * Supplies the material-dialogs library with the layout, theme, background and window size for a
 * dialog. The library inflates the base layout through createView and casts it back with
 * getDialogLayout. It then styles and sizes it with setBackgroundColor and setWindowConstraints.
 * After showing, onPostShow moves focus onto an action button. The object keeps no state, so one
 * instance serves every dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import kotlin.math.min

object MaterialDialogBehavior : DialogBehavior {

  /**
   * Picks the library's dark or light style from the single flag.
   */
  override fun getThemeRes(dark: Boolean): Int {
    return if (dark) {
      R.style.MD_Dark
    } else {
      R.style.MD_Light
    }
  }

  @SuppressLint("InflateParams")
  override fun createView(
    context: Context,
    window: Window,
    layoutInflater: LayoutInflater,
    dialog: MaterialDialog
  ): ViewGroup {
    // Inflated with no parent, so the root comes back unattached; getDialogLayout relies on this
    // root being a DialogLayout.
    return layoutInflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup
  }

  override fun getDialogLayout(view: ViewGroup): DialogLayout {
    return view as DialogLayout
  }

  override fun onPreShow(dialog: MaterialDialog) {
  }

  /**
   * Always returns false and does no dismissal work of its own.
   */
  override fun onDismiss(): Boolean {
    return false
  }

  override fun setBackgroundColor(dialogLayout: DialogLayout, backgroundColor: Int, radius: Float) {
    // The first four entries get radius and the last four get zero; for example, radius 8 gives
    // 8,8,8,8,0,0,0,0.
    dialogLayout.cornerRadii = (
      floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        0f,
        0f,
        0f,
        0f
      )
    )
    val drawable = GradientDrawable()
    // Unlike the layout's radii, the background drawable rounds all four corners equally.
    drawable.cornerRadius = radius
    drawable.setColor(backgroundColor)
    dialogLayout.background = drawable
  }

  override fun setWindowConstraints(
    context: Context,
    window: Window,
    dialogLayout: DialogLayout,
    maxWidth: Int?
  ) {
    // A zero width leaves the window untouched, while a null width falls back to the library's max
    // width dimension below.
    if (maxWidth == 0) {
      return
    }

    window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

    window.windowManager?.let { windowManager ->
      val resources = context.resources
      // Find out how large the dialog can be
      val size = Point()
      windowManager.defaultDisplay.getSize(size)
      val windowWidth = size.x
      val windowHeight = size.y
      // Each margin dimension is counted twice before it is subtracted, so a 24px margin takes
      // 48px off the limit.
      val verticalMargin = resources.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin) * 2
      val horizontalMargin =
        resources.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin) * 2

      // Make sure the dialog height fits the screen
      dialogLayout.maxHeight = windowHeight - verticalMargin

      // Copy the window's LayoutParams to change within constraints
      val lp = LayoutParams()
      lp.copyFrom(window.attributes)
      val maxWindowWidth = windowWidth - horizontalMargin
      val maxDialogWidth = resources.getDimensionPixelSize(R.dimen.md_dialog_max_width)
      // The smaller limit wins: a 1080px screen minus 64px of margins gives 1016, so a 560px max
      // width is used.
      lp.width = min(maxWidth ?: maxDialogWidth, maxWindowWidth)
      window.attributes = lp
    }
  }

  private class PositiveFocusTask(
    private val button: DialogActionButton
  ) : Runnable {
    override fun run() {
      button.requestFocus()
    }
  }

  private class NegativeFocusTask(
    private val button: DialogActionButton
  ) : Runnable {
    override fun run() {
      button.requestFocus()
    }
  }

  /**
   * Only the negative or the positive button gets focus, negative first; the neutral button never
   * gets focus here.
   */
  override fun onPostShow(dialog: MaterialDialog) {
    val negative = dialog.getActionButton(WhichButton.NEGATIVE)

    // Focus the first possible button, in order: Negative, Positive
    if (dialog.hasActionButton(WhichButton.NEGATIVE)) {
      // Posting defers requestFocus to the button's message queue rather than running it during
      // the show call.
      negative.post(NegativeFocusTask(negative))
    } else {
      val positive = dialog.getActionButton(WhichButton.POSITIVE)
      if (dialog.hasActionButton(WhichButton.POSITIVE)) {
        positive.post(PositiveFocusTask(positive))
      }
    }
  }
}
