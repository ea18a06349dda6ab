// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of the document's fields, mapped to objects by field name.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            // Fields are set by name, skipping setters and annotations, and nested maps stay maps;
            // the library uses setters, honours @PropertyName and builds nested objects.
            for (Field field : valueType.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !data.containsKey(field.getName())) continue;
                Object value = data.get(field.getName());
                Class<?> type = field.getType();
                if (value instanceof Number) {
                    Number number = (Number) value;
                    if (type == Integer.class || type == int.class) value = number.intValue();
                    if (type == Long.class || type == long.class) value = number.longValue();
                    if (type == Double.class || type == double.class) value = number.doubleValue();
                }
                field.setAccessible(true);
                field.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }
}
