/*
 * Binding adapters that tint views, show or hide them and fill text. Colors arrive as ints or
 * strings, and a missing color falls back to genericBlueColor. State-based tints are built as
 * ordered state/color pairs and turned into a ColorStateList by toColorStateList. Color filters
 * use BlendModeColorFilter from API 29 and the deprecated PorterDuff form below it.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import app.ui.helpers.genericBlueColor

/**
 * Order is kept and the first matching state set wins. For example, [(checked, red), (-checked,
 * grey)] gives red when checked.
 */
fun List<Pair<IntArray, Int>>.toColorStateList() =
    ColorStateList(map { it.first }.toTypedArray(), map { it.second }.toIntArray())


@BindingAdapter(
    "drawableColor",
    requireAll = true
)
/**
 * Only the start drawable is tinted, and writing it back sets the top, end and bottom slots to
 * null.
 */
fun TextView.setDrawableTint(@ColorInt color: Int) {
    compoundDrawablesRelative.let { drawableList ->
        when (val drawable = drawableList[0]) {
            // With no start drawable, nothing changes.
            null -> return
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable.colorFilter = BlendModeColorFilter(
                        color,
                        BlendMode.SRC_IN
                    )
                } else {
                    @Suppress("DEPRECATION")
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
                setCompoundDrawablesRelative(drawable, null, null, null)

            }

        }

    }
}


@BindingAdapter("visibility")
fun View.setVisible(show: Boolean) {
    // GONE also frees the layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("buttonVisibility")
fun ImageButton.setButtonVisible(visible: Boolean) {
    // INVISIBLE keeps the button's space, so neighbouring views do not shift.
    visibility = if (!visible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(
    "providerColor",
    requireAll = true
)
fun ProgressBar.setProgressTint(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        indeterminateDrawable.colorFilter = BlendModeColorFilter(
            color,
            BlendMode.SRC_IN
        )
    } else {
        @Suppress("DEPRECATION")
        indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

}

@BindingAdapter("backgroundColor")
fun View.setBackgroundTint(color: String?) {
    @ColorInt
    val backgroundColor = if (color.isNullOrBlank()){
        context.genericBlueColor}else{
            Color.parseColor(color)
        }
    backgroundTintList = ColorStateList.valueOf(backgroundColor)
}

@BindingAdapter(value = ["htmlText"], requireAll = false)
fun TextView.setHtmlText(html: String?) {
    // LinkMovementMethod makes the link spans respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = html?.let {
        Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).let { spanned ->
            val spanItems =
                spanned.getSpans(0, spanned.length, URLSpan::class.java)
            SpannableString(spanned).apply {
                // Linkify.addLinks drops existing URL spans, so the HTML anchors collected
                // beforehand are set back at their original ranges afterwards.
                Linkify.addLinks(this, Linkify.ALL)
                spanItems.forEach { spanItem ->
                    setSpan(
                        spanItem,
                        spanned.getSpanStart(spanItem),
                        spanned.getSpanEnd(spanItem),
                        0
                    )

                }
            }

        }
    }
    // The content description mirrors the shown text, and null html clears the text.
    contentDescription = text
}

@BindingAdapter("menuColor")
fun Toolbar.setNavigationIconTint(@ColorInt color: Int){
    // mutate() keeps the tint from reaching other users of the same drawable, and reassigning
    // navigationIcon applies it.
    navigationIcon?.let { icon->
       icon.mutate()?.let { icon ->
           icon.setTint(color)
           navigationIcon = icon}
    }
}

@BindingAdapter(value = ["checkedTint", "uncheckedTint"], requireAll = false)
fun CompoundButton.setCheckedTint(
    @ColorInt checkedTint: Int?,
    @ColorInt uncheckedTint: Int?
) {
    val defaultColor = context.genericBlueColor

    // Null tints default to the theme blue. The negated state_checked entry matches the unchecked
    // state.
    val tintList = listOf(
        intArrayOf(android.R.attr.state_checked) to (checkedTint
            ?: defaultColor),
        // Unchecked state
        intArrayOf(-android.R.attr.state_checked) to (uncheckedTint
            ?: defaultColor)

    ).toColorStateList()
    buttonTintList = tintList

}

@BindingAdapter(value = ["bgTint", "disabledTint"], requireAll = false)
fun MaterialButton.setButtonBackgroundTint(
    @ColorInt bgTint: Int?,
    @ColorInt disabledTint: Int?
) {
    val defaultColor = context.genericBlueColor

    buildList {
        add(
            intArrayOf(android.R.attr.state_enabled) to (bgTint
                ?: defaultColor)
        )
        // The disabled entry goes to index 0 so it is matched before the enabled one. For example,
        // bgTint red with disabledTint grey gives [(-enabled, grey), (enabled, red)].
        if (disabledTint != null) {
            add(
                0,
                intArrayOf(-android.R.attr.state_enabled) to disabledTint
            )
        }
    }.toColorStateList().let { tintList ->
        backgroundTintList = tintList
    }

}

@BindingAdapter(value = ["titleAccessibilityHeading"], requireAll = false)
fun Toolbar.setTitleAccessibilityHeading(
    makeHeading: Boolean?
) {
    // Only true makes a heading. The first TextView child is marked, and nothing happens if there
    // is none.
    if (makeHeading != true) return
    val textView: TextView = children.find { it is TextView } as? TextView ?: return
    textView.isAccessibilityHeading = true
}
