package com.selsanex.ui.fragments.mainfragments.home

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.TextView
import app.barcode.NavigationHelper
import app.ui.helpers.DeviceUtils
import app.gateway.BibGatewayPrefix
import app.localization.LocalizedStrings
import model.AccessibilityKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.surreypl.R
import imagecallbacks.ImageLoadCallback
import imageloading.ImageTarget

/** The address of the bib's jacket image: the first of its jacket's addresses that is set, or null. */
fun jacketUrl(bib: BibsData): String? = bib.briefInfo?.jacket?.let { jacket ->
    listOf(jacket.finalUrl as String?, jacket.localUrl, jacket.large, jacket.medium, jacket.small)
        .firstOrNull { !it.isNullOrEmpty() }
}

/** Loads the bib's jacket into [target], telling [callback] how the load ended. */
fun loadJacket(bib: BibsData, context: Context, target: ImageTarget<Bitmap>, callback: ImageLoadCallback<Bitmap>) {
    Glide.with(context).asBitmap().load(jacketUrl(bib)).listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            callback.onFailed()
            return false
        }

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            callback.onLoaded(resource)
            return false
        }
    }).into(target)
}

/** A cover service answers a missing cover with a 1×1 image: only a larger one is a jacket. */
fun isJacket(bitmap: Bitmap): Boolean = bitmap.width > 1 && bitmap.height > 1

/** A staff list's type as the library names it in its messages, or the type itself. */
fun staffListLabel(list: StaffListData, libraryMessages: Map<String, String>?): String? =
    list.listType?.let { libraryMessages?.get(it) ?: it }

/** A bib card read aloud: its title, its format's name, then its author or publication date. */
fun bibContentDescription(bib: BibsData, strings: LocalizedStrings, libraryMessages: Map<String, String>?): String {
    val info = bib.briefInfo
    val details = when {
        !info?.authorString.isNullOrBlank() -> NavigationHelper.formatString(
            strings, AccessibilityKey.BIB_AUTHOR_ACCESSIBILITY_KEY.value, mapOf("author" to info?.authorString))
        !info?.publicationDate.isNullOrBlank() -> NavigationHelper.formatString(
            strings, AccessibilityKey.PUBLICATION_DATE_ACCESSIBILITY_KEY.value, mapOf("date" to info?.publicationDate))
        else -> null
    }
    val formatName = info?.format?.let { libraryMessages?.get(BibGatewayPrefix.BIB_FORMAT_GATEWAY_PREFIX.toValue() + it) }
    return listOfNotNull(info?.title, formatName, details).joinToString(", ")
}

/**
 * An event card's height, as BibsUtils.eventContentHeight (out of the build) counts it: room for each text's
 * maxLines (custom_dashboard_event_row_layout gives each two) and margins, plus the card's vertical margin,
 * twice on a large screen.
 */
fun eventCardHeight(context: Context, vararg texts: TextView): Int = (texts.sumOf { text ->
    val margins = text.layoutParams as? ViewGroup.MarginLayoutParams
    (text.textSize * text.maxLines + (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)).toDouble()
} + context.resources.getDimensionPixelSize(R.dimen.home_event_content_vertical_margin) *
    (if (DeviceUtils.isLargeScreen(context)) 2 else 1)).toInt()
