package uz.orzon.models

import java.io.Serializable

/**
 * Single-object envelope of the backend; data is null when the backend finds nothing.
 */
open class BaseDataModel<T> : Serializable {
    var data: T? = null
}
