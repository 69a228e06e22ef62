/*
 * A TextView that turns every occurrence of given words into tappable spans.
 * setTextWithClickableWords installs LinkMovementMethod, then builds a spannable copy of the text
 * in which each ClickableWord's span covers each match, and shows that copy.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelsarix.onemodeconsole.Models.ClickableWord;

import java.util.List;

public class ClickableTextView extends TextView {
    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithClickableWords(String text, List<ClickableWord> clLickeableWords) {
        // Without LinkMovementMethod, taps are not routed to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = addClickablePart(text, clLickeableWords);
        setText(ssb, TextView.BufferType.SPANNABLE);
    }
    private SpannableStringBuilder addClickablePart(String str, List<ClickableWord> clLickeableWords) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        for (ClickableWord clickableWord : clLickeableWords) {
            int idx1 = str.indexOf(clickableWord.getWord());
            // The next search starts at the end of the current match, so matches never overlap.
            // For "aaa" with the word "aa", only positions 0 to 2 get a span.
            while (idx1 != -1) {
                ClickableSpan clickSpan = clickableWord.getClickableSpan();
                int idx2 = idx1 + clickableWord.getWord().length();
                ssb.setSpan(clickSpan, idx1, idx2, 0);
                idx1 = str.indexOf(clickableWord.getWord(), idx2);
            }
        }
        return ssb;
    }
}
