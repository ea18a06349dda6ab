package app.di.scope

import kotlin.reflect.KClass

internal object QualifierKeys {
    /**
     * Joins class, type qualifier and scope qualifier with colons; a null type qualifier still
     * keeps both separators.
     */
    @JvmStatic
    fun instanceKey(clazz: KClass<*>, typeQualifier: dl.a_2?, scopeQualifier: dl.a_2): String =
        "${il.a_2.a(clazz)}:${typeQualifier?.value ?: ""}:$scopeQualifier"
}
