// Stand-in for the Firebase Realtime Database: the database server is replaced by one JSON tree kept
// in memory for the process. Objects are stored as trees of their fields (by Gson) and read back
// through the same mapping.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
