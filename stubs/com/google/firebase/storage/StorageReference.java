// Small working replacement for Firebase Storage's StorageReference: one stored file's place
// under <app files dir>/storage/.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    final File file;

    StorageReference(File file) {
        this.file = file;
    }

    /** Copies the content of uri to this place; the copy runs on the main looper. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    /** An already completed Task: the stored file's file: URI, or a failure when nothing is stored. */
    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + file));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
