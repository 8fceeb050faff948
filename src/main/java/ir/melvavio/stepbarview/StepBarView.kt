// This package's own StepBarView, missing from the first commit beside its DpHandler: written
// from its caller, OrderStatusView, with only the members that it uses.
package ir.melvavio.stepbarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A row of maxCount steps, circles joined by lines, each with its title below; steps up
 * to reachedStep (1-based) and the lines between them are drawn in the reached colour.
 */
class StepBarView : View {

    /**
     * Gives the title shown under each step (1-based). Without one the steps have no titles.
     */
    interface StepsTitleSetter {
        fun getStepTitle(step: Int): String
    }

    var maxCount: Int = 4
        set(value) {
            field = value
            invalidate()
        }

    var reachedStep: Int = 1
        set(value) {
            field = value
            invalidate()
        }

    var stepsTitleSetter: StepsTitleSetter? = null
        set(value) {
            field = value
            invalidate()
        }

    private val circleRadius = DpHandler.dpToPx(context, 8).toFloat()
    private val lineWidth = DpHandler.dpToPx(context, 2).toFloat()
    private val titleGap = DpHandler.dpToPx(context, 6).toFloat()

    private val reachedColor = themeAccent(context)
    private val unreachedColor = Color.parseColor("#C8C8C8")

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = DpHandler.spToPx(context, 11f)
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** One circle plus one line of title text, whatever the width. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val titleHeight = titlePaint.fontMetrics.let { it.descent - it.ascent }
        val desiredHeight = (paddingTop + 2 * circleRadius + titleGap + titleHeight + paddingBottom).toInt() + 1
        val desiredWidth = paddingLeft + paddingRight + (4 * circleRadius).toInt()
        setMeasuredDimension(
            resolveSize(maxOf(desiredWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(desiredHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    /**
     * Each step gets an equal share of the width and sits in the middle of it, so its title has
     * that share to fit in (longer titles are ellipsized).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = maxCount
        if (count <= 0) {
            return
        }
        val cellWidth = (width - paddingLeft - paddingRight).toFloat() / count
        val centerY = paddingTop + circleRadius
        fun centerX(step: Int) = paddingLeft + cellWidth * (step - 0.5f)

        shapePaint.strokeWidth = lineWidth
        for (step in 2..count) {
            shapePaint.color = if (step <= reachedStep) reachedColor else unreachedColor
            canvas.drawLine(centerX(step - 1) + circleRadius, centerY, centerX(step) - circleRadius, centerY, shapePaint)
        }

        val titleBaseline = centerY + circleRadius + titleGap - titlePaint.fontMetrics.ascent
        for (step in 1..count) {
            shapePaint.color = if (step <= reachedStep) reachedColor else unreachedColor
            canvas.drawCircle(centerX(step), centerY, circleRadius, shapePaint)

            val title = stepsTitleSetter?.getStepTitle(step) ?: continue
            val shown = TextUtils.ellipsize(title, titlePaint, cellWidth, TextUtils.TruncateAt.END)
            canvas.drawText(shown, 0, shown.length, centerX(step), titleBaseline, titlePaint)
        }
    }

    private companion object {
        /** The reached colour follows the theme's accent, so the bar matches the app's colours. */
        fun themeAccent(context: Context): Int {
            val value = TypedValue()
            val resolved = context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
            return if (resolved && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                value.data
            } else {
                Color.parseColor("#4CAF50")
            }
        }
    }
}
