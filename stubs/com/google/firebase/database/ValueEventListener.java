// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. Receives the value at a location or query: once at registration, then
// after every change, on the main looper.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
