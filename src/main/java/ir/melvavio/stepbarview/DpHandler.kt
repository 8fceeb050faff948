package ir.melvavio.stepbarview

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

object DpHandler {
    fun dpToPx(ctx: Context, dp: Int): Int {
        // Scales by physical horizontal dpi over 160 rather than by density, so at xdpi 320, 10 dp
        // gives 20 px.
        return Math.round(dp * (ctx.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    fun pxToDp(ctx: Context, px: Int): Int {
        return Math.round(px / (ctx.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    fun spToPx(ctx: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx.resources.displayMetrics)
    }

    fun pxToSp(ctx: Context, px: Int): Float {
        // Uses scaledDensity, so the result follows the user's font size setting.
        return px / ctx.resources.displayMetrics.scaledDensity
    }
}
