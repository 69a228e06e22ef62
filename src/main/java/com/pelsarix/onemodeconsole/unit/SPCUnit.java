/*
 * Helpers for shared-storage access. checkPermissionStorage reports whether the app may use shared
 * storage, requestPermission shows a dialog whose OK button leads to the matching grant screen or
 * runtime request, and makeBackupDir creates a named folder under the public Documents directory.
 */
package com.pelsarix.onemodeconsole.unit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;

public class SPCUnit {
        /**
         * Passed to requestPermissions below; the grant result comes back to the activity's
         * onRequestPermissionsResult under this value.
         */
        public static final int PERMISSION_REQUEST_CODE = 123;
        public static boolean checkPermissionStorage(Context context) {
            // From Android 11 only all-files access counts; below it both read and write
            // permissions must be granted, and either one alone returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            } else {
                int readExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int writeExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return readExtStorage == PackageManager.PERMISSION_GRANTED && writeExtStorage == PackageManager.PERMISSION_GRANTED;
            }
        }









        //Make directory for back up app following parameter will be our back up folder name
        public static void makeBackupDir(String F_name) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), F_name);
            // mkdirs also returns false when the folder already exists, so the message appears on
            // repeat calls as well as on real failures.
            boolean b = file.mkdirs();
            if (!b) {
                System.out.println("was not successful.");
            }
        }






    public static void requestPermission(Activity activity) {

        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
        alertDialog.setIcon(R.drawable.cyber_punk);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("App Permission");
        alertDialog.setPositiveButton("OK", (dialog, which) -> {
            dialog.cancel();
            // On Android 11 and up, OK opens the all-files access screen for this package, falling
            // back to the general list if that screen cannot be started; below it only
            // WRITE_EXTERNAL_STORAGE is requested at runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", activity.getPackageName())));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    activity.startActivity(intent);
                }
            } else
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        });
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        // The dialog is shown first and then handed to HelperUnit.setupDialog with centered
        // gravity.
        HelperUnit.setupDialog(activity, dialog,Gravity.CENTER);
    }


}
