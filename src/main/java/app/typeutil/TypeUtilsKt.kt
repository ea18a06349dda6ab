package app.typeutil

import com.squareup.moshi.Types as TypeUtils
import java.lang.reflect.Type

/**
 * Result is a Class, so any generic type arguments are dropped.
 */
fun Type.toRawClass(): Class<*> = TypeUtils.getRawType(this)
