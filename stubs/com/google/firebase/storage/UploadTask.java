// Small working replacement for Firebase Storage's UploadTask: copies the content of a Uri into
// the reference's file on the main looper, reports progress, then succeeds or fails.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    /** The state of an upload: where it goes and how many bytes have been copied. */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final StorageReference reference;

    /** Starts the copy on the main looper, so listeners added right after putFile are told. */
    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        new Handler(Looper.getMainLooper()).post(() -> run(uri));
    }

    private void run(Uri uri) {
        long copied;
        try {
            copied = copy(uri, reference.file);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        TaskSnapshot done = new TaskSnapshot(copied, copied);
        reportProgress(done);
        succeed(done);
    }

    /** Copies the content of uri to target; a failed copy leaves nothing at target. */
    private static long copy(Uri uri, File target) throws IOException {
        File directory = target.getParentFile();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        long copied = 0;
        try (InputStream in = FirebaseStorage.applicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot read " + uri);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    copied += n;
                }
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            throw e;
        }
        return copied;
    }
}
