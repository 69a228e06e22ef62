// Stand-in for Google Play services' SignInButton: a button with the words "Sign in with Google".
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    /** The wide button: the one with the words (the only size this stand-in draws). */
    public static final int SIZE_WIDE = 1;
    /** Light words on Google blue. */
    public static final int COLOR_DARK = 0;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Sign in with Google");
    }

    public void setSize(int buttonSize) {
    }

    public void setColorScheme(int colorScheme) {
        if (colorScheme == COLOR_DARK) {
            setBackgroundColor(0xFF4285F4);
            setTextColor(Color.WHITE);
        }
    }
}
