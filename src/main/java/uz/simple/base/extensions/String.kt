/*
 * Declares a top-level openBrowser function that takes a url and returns without acting on it.
 */
package uz.simple.base.extensions

fun openBrowser(url: String) {

}
