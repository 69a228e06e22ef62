// Small working replacement for Firebase Storage (a file server): files are kept under
// <app files dir>/storage/<path> on the device itself.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The place for the file at path ("a/b/c.png"; empty segments are dropped). */
    public StorageReference getReference(String path) {
        return new StorageReference(new File(root(), normalize(path)));
    }

    private static String normalize(String path) {
        StringBuilder normalized = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                normalized.append(normalized.length() == 0 ? "" : "/").append(segment);
            }
        }
        return normalized.toString();
    }

    private static File root() {
        return new File(applicationContext().getFilesDir(), "storage");
    }

    /**
     * The running application, from android.app.ActivityThread.currentApplication() (a hidden
     * API, hence reflection; it works on a device and under Robolectric).
     */
    static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("Firebase Storage stand-in: no application is running");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Firebase Storage stand-in: cannot reach the application", e);
        }
    }
}
