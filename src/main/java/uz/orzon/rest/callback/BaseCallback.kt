package uz.orzon.rest.callback

/**
 * Result of one REST service call: onLoading first, then exactly one of onSuccess or onError.
 */
abstract class BaseCallback<T> {

    abstract fun onLoading()

    abstract fun onSuccess(elem: T)

    abstract fun onError(throwable: Throwable)
}
