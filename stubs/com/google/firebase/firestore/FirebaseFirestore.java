/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), a database server that is
 * not served here: a small working replacement that holds the documents in the running process,
 * each by its path ("users/{id}", "users/{id}/blocked/{id}").
 */
package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** The documents by path, sorted so that a collection's documents come in the order of their ids. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
