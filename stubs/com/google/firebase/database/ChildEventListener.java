// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. Receives the children of a location or query one by one, in query order;
// previousChildName is the key of the child just before, or null for the first.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
