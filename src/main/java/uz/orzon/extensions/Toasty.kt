/*
 * Shows Toasty warning, error and success toasts on App.instance, with the message given either as
 * a string resource id or as text. Each toast passes its duration through unchanged, shows the
 * type's icon (the true argument) and is anchored at top center, 50.dp below the top edge. Because
 * the context is App.instance, these can be called without an Activity.
 */
package uz.orzon.extensions

import android.view.Gravity
import android.widget.Toast

import es.dmoral.toasty.Toasty

import uz.orzon.ui.App
import uz.simple.base.extensions.dp

/**
 * message must be a string resource id, since it is resolved with getString.
 */
fun makeWarningToast(message: Int, duration: Int) {
    val toast = Toasty.warning(
        App.instance,
        App.instance.resources.getString(message),
        duration,
        true
    )
    // TOP or CENTER_HORIZONTAL combines the two gravity flags, placing the toast at top center
    // with no x offset.
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50.dp)
    toast.show()
}

fun makeErrorToast(message: Int, duration: Int) {
    val toast = Toasty.error(
        App.instance,
        App.instance.resources.getString(message),
        duration,
        true
    )
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50.dp)
    toast.show()
}

/**
 * Text overload for messages built at runtime, such as server error strings.
 */
fun makeErrorToast(message: String, duration: Int) {
    val toast = Toasty.error(
        App.instance,
        message,
        duration,
        true
    )
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50.dp)
    toast.show()
}

fun makeSuccessToast(message: Int, duration: Int) {
    val toast = Toasty.success(
        App.instance,
        App.instance.resources.getString(message),
        duration,
        true
    )
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50.dp)
    toast.show()
}

/**
 * Text overload of the success toast, placed the same way as the others.
 */
fun makeSuccessToast(message: String, duration: Int) {
    val toast = Toasty.success(
        App.instance,
        message,
        duration,
        true
    )
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 50.dp)
    toast.show()
}
