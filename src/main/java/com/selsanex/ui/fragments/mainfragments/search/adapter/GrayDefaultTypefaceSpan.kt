/*
 * Span whose drawing ignores its null family name and always paints text in the default typeface,
 * colored gray.
 */
package com.selsanex.ui.fragments.mainfragments.search.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class GrayDefaultTypefaceSpan: TypefaceSpan(null as String?) {
  override fun updateDrawState(ds: TextPaint) {
    ds.typeface = Typeface.DEFAULT
    ds.color = Color.GRAY
  }
}
