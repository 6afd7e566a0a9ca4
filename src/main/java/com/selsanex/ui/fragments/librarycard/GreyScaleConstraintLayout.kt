/*
 * Draws a ConstraintLayout and its children through a grey colour filter while disabled is true,
 * and draws normally otherwise. Both draw and dispatchDraw open a layer with greyPaint before the
 * normal drawing and restore it afterwards, so the filter applies when the layer is composited.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class GreyScaleConstraintLayout : ConstraintLayout {

    /**
     * Setting the flag requests a new layout pass, and each draw checks the flag when it runs.
     */
    var disabled: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * This is the inflation constructor; it passes 0 as defStyleAttr, so no default style
     * attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Desaturates and lightens the content drawn while disabled
    private val greyPaint = Paint().apply {
        // All three colour rows use the same weights, so red, green and blue come out equal, and
        // alpha passes through unchanged; black input becomes 66 in each channel.
        val cm = ColorMatrix()
        cm.set(
            floatArrayOf(
                0.4f, 0.4f, 0.4f, 0.0f, 66f,
                0.4f, 0.4f, 0.4f, 0.0f, 66f,
                0.4f, 0.4f, 0.4f, 0.0f, 66f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        )
        colorFilter = ColorMatrixColorFilter(cm)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (disabled) canvas?.saveLayer(null, greyPaint)
        super.dispatchDraw(canvas)
        if (disabled) canvas?.restore()
    }

    override fun draw(canvas: Canvas) {
        if (disabled) canvas?.saveLayer(null, greyPaint)
        super.draw(canvas)
        if (disabled) canvas?.restore()
    }

}
