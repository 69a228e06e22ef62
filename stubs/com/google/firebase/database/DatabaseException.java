// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. Thrown for invalid paths or values and for failed conversions.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
