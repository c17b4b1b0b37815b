// Stand-in for the Firebase Realtime Database: a '/'-separated path in the in-memory tree. Listeners
// are answered on the main thread after the call returns, as the SDK does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    static final Gson gson = new Gson();

    private final FirebaseDatabase database;
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        // Keys are not checked in this stub, unlike Firebase, which throws on paths containing
        // '.', '#', '$', '[' or ']'.
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", keys) + "/" + path);
    }

    /** Stores the value's fields at this path; null removes the node. */
    public void setValue(Object value) {
        if (keys.isEmpty()) {
            database.root.entrySet().clear();
            if (value != null) {
                gson.toJsonTree(value).getAsJsonObject().entrySet()
                        .forEach(entry -> database.root.add(entry.getKey(), entry.getValue()));
            }
            return;
        }
        JsonObject parent = database.root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            JsonElement next = parent.get(key);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(key, next);
            }
            parent = next.getAsJsonObject();
        }
        String last = keys.get(keys.size() - 1);
        JsonElement tree = value == null ? null : gson.toJsonTree(value);
        if (tree == null || tree.isJsonNull()) {
            parent.remove(last);
        } else {
            parent.add(last, tree);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = read();
        JsonElement copy = node == null ? null : node.deepCopy();
        // This stub never calls onCancelled, while Firebase calls it when a read is denied.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(copy)));
    }

    private JsonElement read() {
        JsonElement node = database.root;
        for (String key : keys) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }
}
