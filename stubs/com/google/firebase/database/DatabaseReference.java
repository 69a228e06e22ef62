// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. A location in the in-process tree; writes apply at once and give Tasks
// that have already succeeded.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    /** The location at a '/'-separated path below this one; empty segments are dropped. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.append(path, pathString));
    }

    /** A new child with a time-ordered unique key; nothing is written. */
    public DatabaseReference push() {
        return new DatabaseReference(db, FirebaseDatabase.append(path, db.nextPushKey()));
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Sets each key (a path below this location) to its value; a null value deletes. */
    public Task<Void> updateChildren(Map<String, ?> update) {
        db.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        db.remove(path);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).db == db
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
