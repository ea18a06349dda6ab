@file:JvmName("ClassNameCache")

package app.names

import app.clock.b_2
import kotlin.reflect.KClass

// Names already computed, keyed by class
private val namesByClass = b_2.f()

fun KClass<*>.computeName(): String {
    val name = b_2.d(this)
    namesByClass[this] = name

    return name
}

/**
 * Computed on first lookup; later lookups reuse the stored name.
 */
fun KClass<*>.getName(): String = namesByClass[this] ?: computeName()
