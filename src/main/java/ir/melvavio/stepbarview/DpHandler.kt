package ir.melvavio.stepbarview

import android.content.Context
import android.util.TypedValue

object DpHandler {
    fun dpToPx(ctx: Context, dp: Int): Int {
        // Scales by the display density, as dp in layouts do, so at density 2, 10 dp gives 20 px.
        return Math.round(dp * ctx.resources.displayMetrics.density)
    }

    fun pxToDp(ctx: Context, px: Int): Int {
        return Math.round(px / ctx.resources.displayMetrics.density)
    }

    fun spToPx(ctx: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx.resources.displayMetrics)
    }

    fun pxToSp(ctx: Context, px: Int): Float {
        // Uses scaledDensity, so the result follows the user's font size setting.
        return px / ctx.resources.displayMetrics.scaledDensity
    }
}
