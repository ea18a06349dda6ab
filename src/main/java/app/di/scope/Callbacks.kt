/*
 * Holds an optional onClose function taking a non-null T, null by default.
 */
package app.di.scope

data class Callbacks<T : Any>(val onClose: ((T) -> Unit)? = null)
