// Stand-in for Firebase Firestore's model mapping (not served): fills a model's fields (Kotlin data class or
// Java bean with a no-argument constructor) from a stored document, by field name; the @DocumentId field gets
// the document's id. Numbers are narrowed to the field's type, nested maps become nested models.
package com.google.firebase.firestore

import java.lang.reflect.Modifier

internal object DocumentMapper {

    fun <T> toObject(data: Map<String, Any?>, documentId: String?, valueType: Class<T>): T {
        val constructor = valueType.getDeclaredConstructor()
        constructor.isAccessible = true
        val target = constructor.newInstance()
        var type: Class<*>? = valueType
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
                field.isAccessible = true
                if (field.isAnnotationPresent(DocumentId::class.java)) {
                    field.set(target, documentId)
                } else if (data.containsKey(field.name)) {
                    val value = convert(data[field.name], field.type)
                    if (value != null || !field.type.isPrimitive) field.set(target, value)
                }
            }
            type = type.superclass
        }
        return target
    }

    private fun convert(value: Any?, type: Class<*>): Any? {
        if (value == null) return null
        return when (type) {
            String::class.java -> value as? String ?: value.toString()
            Int::class.java, Int::class.javaObjectType -> (value as Number).toInt()
            Long::class.java, Long::class.javaObjectType -> (value as Number).toLong()
            Double::class.java, Double::class.javaObjectType -> (value as Number).toDouble()
            Float::class.java, Float::class.javaObjectType -> (value as Number).toFloat()
            Boolean::class.java, Boolean::class.javaObjectType -> value as Boolean
            else -> if (value is Map<*, *> && !Map::class.java.isAssignableFrom(type)) {
                @Suppress("UNCHECKED_CAST")
                toObject(value as Map<String, Any?>, null, type)
            } else {
                value
            }
        }
    }
}
