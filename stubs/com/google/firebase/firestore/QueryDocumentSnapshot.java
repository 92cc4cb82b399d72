/*
 * Stand-in for Cloud Firestore's QueryDocumentSnapshot: one found document. toObject makes the
 * class through its constructor without arguments and fills its fields from the stored values by
 * name, converting numbers to the field's type.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

public class QueryDocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Fields are written directly, private ones too, where Firestore goes through setters
            // and public fields.
            for (Class<?> type = valueType; type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    Object value = data.get(field.getName());
                    if (value == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    // intValue cuts an out-of-range number down without a word; Firestore throws
                    // for it.
                    if (value instanceof Number && field.getType() == int.class) {
                        field.setInt(object, ((Number) value).intValue());
                    } else if (value instanceof Number && field.getType() == long.class) {
                        field.setLong(object, ((Number) value).longValue());
                    } else if (value instanceof Number && field.getType() == double.class) {
                        field.setDouble(object, ((Number) value).doubleValue());
                    } else {
                        field.set(object, value);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + valueType.getName(), e);
        }
    }
}
