// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. The in-process tree never refuses a read, so errors are made only through
// fromStatus (FirebaseUI's paging source).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromStatus(String status, String reason, String details) {
        String message = reason != null ? status + ": " + reason : status;
        return new DatabaseError(details != null ? message + " (" + details + ")" : message);
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
