/*
 * Turns on Firebase Realtime Database offline persistence and installs a process-wide crash
 * handler. On an uncaught exception, the handler flattens the throwable and its causes into text.
 * It then sets an alarm that opens DebugActivity with that text as the "error" extra, and kills
 * the process.
 */
package com.pelsarix.onemodeconsole;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class Applications extends Application {
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    @Override
    public void onCreate() {
       super.onCreate();
       // Persistence has to be enabled before any other database use, so it is set first at
       // process start.
       FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable e) {
                        Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("error", getStackTrace(e));
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
                        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        // The trigger is 1000 ms of elapsed realtime since boot, a time already
                        // past, so the alarm fires as soon as it can.
                        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000, pendingIntent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(2);
                        uncaughtExceptionHandler.uncaughtException(thread,e);
                    }
                });
    }

    private String getStackTrace(Throwable t) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Walks the cause chain, printing each throwable's trace in turn into one string, until
        // getCause returns null past the root.
        while (t != null) {
            t.printStackTrace(printWriter);
            t = t.getCause();
        }
        String stackTrace = writer.toString();
        printWriter.close();
        return stackTrace;
    }
}
