// Stand-in for the Firebase Realtime Database: the value read at a path.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** Maps the node to the class, or gives null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : DatabaseReference.gson.fromJson(node, valueType);
    }
}
