/*
 * Runs after a crash and builds a short report from the stack trace passed in the "error" extra.
 * If the trace's first line names a listed exception type, the report is that type's message;
 * otherwise it is the whole trace. The activity then opens a chooser with a prefilled email
 * carrying the report.
 */
package com.pelsarix.onemodeconsole;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DebugActivity extends Activity {
    /**
     * Parallel to errMessage by index. StringIndexOutOfBoundsException must stay ahead of
     * IndexOutOfBoundsException, because its name contains the shorter one and the first match
     * wins.
     */
    String[] exceptionType = new String[]{
            "StringIndexOutOfBoundsException",
            "IndexOutOfBoundsException",
            "ArithmeticException",
            "NumberFormatException",
            "ActivityNotFoundException"
    };

    String[] errMessage = new String[]{
            "Invalid string operation\n",
            "Invalid list operation\n",
            "Invalid arithmetical operation\n",
            "Invalid toNumber block operation\n",
            "Invalid intent operation"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String subject = "DevConsole Pro Crash";
        String msg = "";

        Intent intent = getIntent();
        if(intent != null) {
            String error = intent.getStringExtra("error");
            String[] lines = error.split("\n");
            try {
                for (int i = 0; i < this.exceptionType.length; i++) {
                    if (lines[0].contains(this.exceptionType[i])) {
                        msg = this.errMessage[i];
                        // Appends whatever follows the type name on that line. For example,
                        // "java.lang.ArithmeticException: divide by zero" becomes "Invalid
                        // arithmetical operation\n: divide by zero".
                        msg = msg + lines[0].substring(lines[0].indexOf(this.exceptionType[i]) + this.exceptionType[i].length(), lines[0].length());
                        break;
                    }
                }

                // If no listed type matched, the full trace text is sent unchanged.
                if(msg.isEmpty())
                    msg = error;
            } catch (Exception ignored) {}
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash.reports@mail.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello SUPPORT TEAM Your DevConsole App Crashed \n\n" + msg);

        startActivity(Intent.createChooser(sendIntent, subject).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
