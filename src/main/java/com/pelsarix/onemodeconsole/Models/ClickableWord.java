package com.pelsarix.onemodeconsole.Models;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A word to make clickable in a text, with the span that handles its taps.
 */
public class ClickableWord {
    private final String word;
    private final ClickableSpan clickableSpan;

    public ClickableWord(String word, ClickableSpan clickableSpan) {
        this.word = word;
        this.clickableSpan = clickableSpan;
    }

    public String getWord() {
        return word;
    }

    /**
     * Returns a new span on each call, so every occurrence of the word keeps its own span
     * (setting the same span object again on a Spannable moves it instead).
     */
    public ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickableSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                clickableSpan.updateDrawState(ds);
            }
        };
    }
}
