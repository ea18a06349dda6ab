package app.typeutil

import java.lang.reflect.Type

/**
 * Result is a Class, so any generic type arguments are dropped.
 */
fun Type.toRawClass(): Class<*> = TypeUtils.getRawType(this)
