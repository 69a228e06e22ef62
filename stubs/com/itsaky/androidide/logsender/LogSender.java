// Stand-in for AndroidIDE's LogSender: in the AndroidIDE host it sends the app's logs to the IDE.
// There is no such host here, so starting does nothing and the logs stay in logcat.
package com.itsaky.androidide.logsender;

import android.content.Context;

public final class LogSender {
    private LogSender() {
    }

    public static void startLogging(Context context) {
    }
}
