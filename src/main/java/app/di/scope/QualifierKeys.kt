/*
 * Builds a colon-joined key from the class full name, the type qualifier value (empty when null)
 * and the scope qualifier.
 */
package app.di.scope

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

internal object QualifierKeys {
    @JvmStatic
    fun instanceKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        "${clazz.getFullName()}:${typeQualifier?.value ?: ""}:$scopeQualifier"
}
