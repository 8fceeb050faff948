package uz.simple.base.extensions

import android.content.res.Resources

/**
 * From dp
 */

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()
