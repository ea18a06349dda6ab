/*
 * Resolves any reflective Type to its raw Class using Moshi's Types.
 */
package app.typeutil

import com.squareup.moshi.Types
import java.lang.reflect.Type

fun Type.toRawClass(): Class<*> = Types.getRawType(this)
