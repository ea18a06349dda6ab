/*
 * Keeps a shared map from class to name. getName returns the stored name, or calls computeName,
 * which asks Koin's platform tools for the name and stores it.
 */
@file:JvmName("ClassNameCache")

package app.names

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

// Names already computed, keyed by class
private val namesByClass = KoinPlatformTools.safeHashMap<KClass<*>, String>()

fun KClass<*>.computeName(): String {
    val name = KoinPlatformTools.getClassName(this)
    namesByClass[this] = name

    return name
}

fun KClass<*>.getName(): String = namesByClass[this] ?: computeName()
