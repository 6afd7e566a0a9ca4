/*
 * View, RecyclerView, TabLayout and Snackbar helpers for margins, dividers, focus, accessibility
 * and styling. windowSizeProvider picks its implementation once, by the running SDK level, when
 * this file's class is initialised. The focus helpers route through requestFocusDelayed, which
 * posts the request 50 ms later rather than focusing at once. The margin helpers read the current
 * MarginLayoutParams and write them back through setMargins, so views without margin params are
 * left unchanged. The snackbar helpers build on showSnackbar, which styles the bar, optionally
 * adds an action, shows it and returns it.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.helpers

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.core.AccessibilityRoleName
import app.localization.LocalizedStrings
import app.ratings.ui.SnackbarUtils
import com.selsanex.surreypl.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.tabs.TabLayout
import window.AppSwitcherHelper

/**
 * SDK 30 is Build.VERSION_CODES.R, matching Api30WindowSizeProvider's RequiresApi, so that class
 * is only created where its API exists.
 */
val windowSizeProvider: AppSwitcherHelper = if (Build.VERSION.SDK_INT >= 30) {
  Api30WindowSizeProvider()
} else {
  AppSwitcherHelper()
}

fun TabLayout.Tab.applyTabTextAppearance(@StyleRes textAppearance: Int) {
  val textViews = ArrayList<View>()
  // Matches every view under the tab whose text contains the tab's text, ignoring case; only the
  // matches that are TextViews are restyled.
  view.findViewsWithText(textViews, text, View.FIND_VIEWS_WITH_TEXT)
  for (textView in textViews) {
    if (textView is TextView) {
      textView.setTextAppearance(textAppearance)
    }
  }
}

/**
 * If the list_divider drawable cannot be loaded, the decoration keeps its default divider.
 */
fun RecyclerView.addListDivider() {
  val context = this.context
  val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider)
  val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
  dividerDrawable?.let { dividerItemDecoration.setDrawable(it) }
  addItemDecoration(dividerItemDecoration)
}

/**
 * The divider is inset on both sides by screen_horizontal_margin. The InsetDrawable is set last,
 * so it is the divider that gets drawn.
 */
fun RecyclerView.addInsetDivider() {
  val attrs = intArrayOf(android.R.attr.listDivider)
  val divider = ContextCompat.getDrawable(context, R.drawable.list_divider)
  val a: TypedArray = context.obtainStyledAttributes(attrs)
  val inset = resources.getDimensionPixelSize(R.dimen.screen_horizontal_margin)
  val insetDivider = InsetDrawable(divider, inset, 0, inset, 0)
  a.recycle()
  val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
  val newDivider = ContextCompat.getDrawable(context, R.drawable.list_divider)
  newDivider?.let { itemDecoration.setDrawable(it) }
  itemDecoration.setDrawable(insetDivider)
  addItemDecoration(itemDecoration)
}

/**
 * Returns early when accessibility is off, because AccessibilityManager.sendAccessibilityEvent
 * throws IllegalStateException in that state.
 */
fun View.sendAnnouncement(value: String) {
  val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
  if (!manager.isEnabled) {
    return
  }
  val e = AccessibilityEvent.obtain()
  e.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
  e.className = javaClass.name
  e.packageName = context.packageName
  e.text.add(value)
  manager.sendAccessibilityEvent(e)
}

/** The filter screens' form: focuses the row at position of the given list. */
fun requestFocusAt(position: Int, recyclerView: RecyclerView) = recyclerView.requestFocusAt(position)

/**
 * Works only if the row at position is currently laid out; for an off-screen position the view
 * holder is null and nothing happens.
 */
fun RecyclerView.requestFocusAt(position: Int) {
  findViewHolderForAdapterPosition(position)?.itemView?.requestFocusDelayed()
}

/**
 * Keeps the start, end and top margins and replaces only the bottom one; with no margin params,
 * every kept value falls back to 0.
 */
fun LinearLayout.setMarginsWithBottom(bottomMargin: Int) {
  val params = this.layoutParams as? ViewGroup.MarginLayoutParams
  val left = params?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
  val top = params?.topMargin ?: 0
  val right = params?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
  this.setMargins(left, top, right, bottomMargin)
}

/**
 * Has no effect when the view's layout params are not MarginLayoutParams.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
  val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
  layoutParams?.setMargins(left, top, right, bottom)
}

/** Sets the top and bottom margins to spacing, keeping the side margins. */
fun View.setVerticalSpacing(spacing: Int) {
  // Views without margin params are left untouched.
  val params = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
  this.setMargins(params.leftMargin, spacing, params.rightMargin, spacing)
}

fun View.setOnClickAction(listenerBlock: (View) -> Unit) {
  this.setOnClickListener(DebouncedClickListener(listenerBlock))
}

/**
 * If this view has no content description, the delegate goes to the first descendant found with
 * one, and a plain View without a description gets no delegate at all.
 */
fun View.setButtonRole(stringsDataSource: LocalizedStrings) {
  val role = AccessibilityRoleName.BUTTON
  var targetView: View? = this
  if (this.contentDescription == null) {
    targetView = if (this is ViewGroup) {
      this.reverseIterator().asSequence().flatMap { it.toSequence() }
        .firstOrNull { it.contentDescription != null }
    } else {
      null
    }
  }
  targetView?.let { ViewCompat.setAccessibilityDelegate(it, RoleDescriptionDelegate(stringsDataSource, role)) }
}

/**
 * A null or empty description falls back to the visible text, so the description is never blank
 * while text is set.
 */
fun TextView.setTextWithDescription(text: String?, description: String?) {
  this.text = text
  this.contentDescription = if (!description.isNullOrEmpty()) description else text
}

/**
 * Restyles only the TextViews directly under the first child of this layout's first child; if
 * either child is missing or not a ViewGroup, the cast throws.
 */
fun TabLayout.applyBodySemiboldTabs() {
  (this.getChildAt(0) as ViewGroup).getChildAt(0).run {
    (this as ViewGroup).children.forEach { textView ->
      if (textView is TextView) {
        textView.setTextAppearance(R.style.TextAppearance_App_Body2_Semibold)
      }
    }
  }
}

/**
 * Mirrors setMarginsWithBottom: keeps the start, end and bottom margins and replaces only the top
 * one.
 */
fun ViewGroup.setMarginsWithTop(margin: Int) {
  val params = this.layoutParams as? ViewGroup.MarginLayoutParams
  val left = params?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
  val right = params?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
  val bottom = params?.bottomMargin ?: 0
  this.setMargins(left, margin, right, bottom)
}

/**
 * The focus request runs on the view's message queue after delay milliseconds, so it happens after
 * the current layout pass instead of during it.
 */
fun View.postFocusDelayed(delay: Long) {
  this.postDelayed({ requestFocus() }, delay)
}

fun View.requestFocusDelayed() {
  postFocusDelayed(50L)
}

/**
 * The action view's text is always coloured white. An action is added only when actionVisible is
 * true; null counts as false. The layout is assumed to have a SnackbarContentLayout as its first
 * child. The returned bar is already showing, so callers can dismiss it.
 */
fun showSnackbar(rootView: View, message: String, messageSeverityLevel: MessageTone, actionVisible: Boolean?, actionText: String?, actionClickListener: View.OnClickListener?): Snackbar {
  val snackBar = with(SnackbarUtils) { rootView.makeSnackbar().apply { styleSnackbar(message, messageSeverityLevel) } }
  val actionColor = ContextCompat.getColor(snackBar.context, R.color.colorGenericWhite)
  val snackBarView = snackBar.view as ViewGroup
  val snackBarContentLayout = snackBarView.getChildAt(0) as SnackbarContentLayout
  val messageTextView = snackBarContentLayout.actionView
  messageTextView.setTextColor(actionColor)
  actionVisible?.let {
    if (actionVisible) {
      snackBar.setAction(actionText, actionClickListener)
    }
  }
  snackBar.show()
  return snackBar
}


/**
 * Shows a snackbar with a message
 *
 * @param rootView - the root view of the snack bar
 * @param message - the snack bar message
 * @param messageSeverityLevel - severity level of the message
 */
fun showNeutralSnackbar(rootView: View, message: String, messageSeverityLevel: MessageTone = MessageTone.NEUTRAL) {
  // Passes false and nulls, so the bar never has an action button.
  showSnackbar(rootView, message, messageSeverityLevel, false, null, null)
}

/** The same snackbar on this view, in the form its Kotlin callers use. */
@JvmName("showNeutralSnackbarOn")
fun View.showNeutralSnackbar(message: String, tone: MessageTone) = showNeutralSnackbar(this, message, tone)


/**
 * The interceptor is asked on every touch event but never receives the event. Returning true makes
 * the RecyclerView claim the gesture, and the empty onTouchEvent then drops it.
 */
fun RecyclerView.addTouchInterceptor(interceptor: (RecyclerView) -> Boolean) {
  this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean =
      interceptor(recyclerView)

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
  })
}

/**
 * Depth-first, this clears every descendant's background, padding and left margin, children before
 * their parent's own settings, but leaves this group itself unchanged.
 */
fun ViewGroup.clearLayoutStyles() {
  for (child in this.children) {
    if (child is ViewGroup) {
      child.clearLayoutStyles()
    }

    (child.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      leftMargin = 0
    }

    child.background = null

    child.setPadding(0, 0, 0, 0)
  }
}

/**
 * False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/** The form most callers use: setOnClickAction(view, action). */
@JvmName("setOnClickActionOf")
fun setOnClickAction(view: View, listenerBlock: (View) -> Unit) = view.setOnClickAction(listenerBlock)
