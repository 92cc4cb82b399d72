/*
 * Stand-in for Cloud Firestore's Query: the documents of one collection, at most a given number,
 * in the order of their ids.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.limit = limit;
    }

    /**
     * A limit of zero or less is taken and finds nothing, unlike Firestore, which throws
     * IllegalArgumentException for it.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
                String id = document.getKey().startsWith(path + "/") ? document.getKey().substring(path.length() + 1) : "";
                if (found.size() < limit && !id.isEmpty() && !id.contains("/")) {
                    found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, document.getKey()), new HashMap<>(document.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
