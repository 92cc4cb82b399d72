/*
 * Stand-in for Cloud Firestore's DocumentReference: one document of the in-process store. set
 * stores a Map as it is and any other object by its fields; update, as on the server, fails for a
 * document that does not exist.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Every non-static, non-transient field is stored, private ones too, where Firestore maps an
 * object through its public getters and fields.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        Map<String, Object> values = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            for (Class<?> type = data.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            values.put(field.getName(), field.get(data));
                        } catch (IllegalAccessException e) {
                            return Tasks.forException(e);
                        }
                    }
                }
            }
        }
        synchronized (firestore) {
            firestore.documents.put(path, values);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> document = firestore.documents.get(path);
            if (document == null) {
                return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + path));
            }
            // A dotted name stays one plain key here; Firestore reads it as a path to a nested
            // field.
            document.put(field, value);
        }
        return Tasks.forResult(null);
    }
}
