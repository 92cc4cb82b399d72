/*
 * Stand-in for Firebase Authentication's FirebaseUser: an account of the in-process FirebaseAuth.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
