/*
 * Moshi factory that finds the generated adapter of a @JsonClass type by name, for example a.Stop
 * to a.StopJsonAdapter, and builds it with the Moshi instance.
 */
package univjson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Hands Moshi the generated `<Entity>JsonAdapter` of each @JsonClass entity.
 */
class UnivAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null passes qualified, generic or unannotated types on to Moshi's other
        // factories.
        if (annotations.isNotEmpty() || type !is Class<*> || type.getAnnotation(JsonClass::class.java) == null) return null
        return Class.forName(type.name + "JsonAdapter").getConstructor(Moshi::class.java).newInstance(moshi) as JsonAdapter<*>
    }
}
