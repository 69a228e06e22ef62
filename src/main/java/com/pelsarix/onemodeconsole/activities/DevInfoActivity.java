/*
 * Shows a contact screen built from ten tappable labels. onCreate applies the theme, inflates the
 * layout and makes the toolbar's back icon call finish(). It then builds one list of ten
 * ClickableWord entries, each pairing a label string with a ClickableSpan, and hands each
 * ClickableTextView one label plus that whole list. Nine entries use clickableSpan, which opens a
 * web address through ACTION_VIEW. The "Gmail" entry uses clickableSpanForGmail, which opens a
 * mail chooser instead.
 */
package com.pelsarix.onemodeconsole.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.Ui.HelperUnit;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

public class DevInfoActivity extends AppCompatActivity {
    private Activity activity;
    private SharedPreferences sp;
    private Context context;
    /**
     * Each of these ten views is set once in onCreate and given exactly one label string from the
     * list below.
     */
    ClickableTextView Dev_GitLink , DevTgLink ,DevFbLink,DevInstaLink,DevDiscordLink, DevYTLink ,Shubham_Gmail ,Shubham_Skype ,Shubham_WebSite ,Shubham_LinkedIn ;
    /**
     * The same list instance, holding all ten entries, is passed to every view rather than one
     * entry per view.
     */
    List<ClickableWord> clickableWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept before setContentView so any theme it sets is already in place when the layout is
        // inflated.
        HelperUnit.initTheme(this);
        setContentView(R.layout.activitiy_dev_info);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon (R.drawable.ic_arrow_back);
        // The back arrow closes this screen, returning to whichever activity started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Dev_GitLink = findViewById(R.id.dev_github_link);
        DevTgLink = findViewById(R.id.dev_telegram_link);
        DevFbLink = findViewById(R.id.dev_facebook_link);
        DevInstaLink = findViewById(R.id.dev_insta_link);
        DevDiscordLink = findViewById(R.id.dev_discord_link);
        DevYTLink = findViewById(R.id.dev_yt_link);
        Shubham_Skype = findViewById(R.id.shubham_skype);
        Shubham_WebSite = findViewById(R.id.shubham_website);
        Shubham_Gmail = findViewById(R.id.shubham_gmail);
        Shubham_LinkedIn = findViewById(R.id.shubham_linkedin);

        clickableWords = new ArrayList<>();
        // Each label string here must match, character for character, a text passed to
        // setTextWithClickableWords below. For example, "Github" pairs with the call on
        // Dev_GitLink.
        ClickableWord clickableWord1 = new ClickableWord("Github", clickableSpan("https://github.com/example-dev"));

        ClickableWord clickableWord2 = new ClickableWord("YouTube", clickableSpan("https://youtube.com/@ExampleChannel"));
        ClickableWord clickableWord3 = new ClickableWord("IGD", clickableSpan("https://instagram.com/example_dev?"));
        ClickableWord clickableWord4 = new ClickableWord("Telegram", clickableSpan("https://t.me/example_dev"));
        ClickableWord clickableWord5 = new ClickableWord("Discord", clickableSpan("https://null.com"));
        ClickableWord clickableWord6 = new ClickableWord("Instagram", clickableSpan("https://instagram.com/example_studio"));
        ClickableWord clickableWord7 = new ClickableWord("Skype", clickableSpan("https://skype.com"));
        ClickableWord clickableWord8 = new ClickableWord("WebSite", clickableSpan("https://usernotfound.com"));
        // Unlike the other nine entries, this label gets a span that sends a mail rather than one
        // that views an address.
        ClickableWord clickableWord9 = new ClickableWord("Gmail", clickableSpanForGmail());
        ClickableWord clickableWord10 = new ClickableWord("LinkedIn", clickableSpan("https://linkedin.in"));
        clickableWords.add(clickableWord1);
        clickableWords.add(clickableWord2);
        clickableWords.add(clickableWord3);
        clickableWords.add(clickableWord4);
        clickableWords.add(clickableWord5);
        clickableWords.add(clickableWord6);
        clickableWords.add(clickableWord7);
        clickableWords.add(clickableWord8);
        clickableWords.add(clickableWord9);
        clickableWords.add(clickableWord10);

        // The text passed to each view is identical to one entry's label, so that label is the
        // only text the view is given.
        Dev_GitLink.setTextWithClickableWords("Github",clickableWords);

        DevTgLink.setTextWithClickableWords("Telegram",clickableWords);

        // The view named for facebook is given the "IGD" label, which is the third entry added
        // above.
        DevFbLink.setTextWithClickableWords("IGD",clickableWords);

        DevInstaLink.setTextWithClickableWords("Instagram",clickableWords);

        DevDiscordLink.setTextWithClickableWords("Discord",clickableWords);

        DevYTLink.setTextWithClickableWords("YouTube",clickableWords);

        Shubham_Skype.setTextWithClickableWords("Skype",clickableWords);

        Shubham_WebSite.setTextWithClickableWords("WebSite",clickableWords);

        Shubham_Gmail.setTextWithClickableWords("Gmail",clickableWords);

        Shubham_LinkedIn.setTextWithClickableWords("LinkedIn",clickableWords);
    }


    /**
     * Link is final so the anonymous span can capture it. On tap, the string is parsed into a Uri
     * and sent as an ACTION_VIEW intent. If no installed app can handle that intent, startActivity
     * throws ActivityNotFoundException.
     */
    private ClickableSpan clickableSpan(final String Link){
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Link));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link drawing first, and the underline is then set on
                // top of it.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }
    /**
     * Builds a span whose tap opens a plain-text ACTION_SEND intent with a fixed recipient,
     * subject and body.
     */
    private ClickableSpan clickableSpanForGmail(){
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // EXTRA_EMAIL takes a String array even for a single recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"dev@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "DevConsole Pro");
                intent.putExtra(Intent.EXTRA_TEXT, "Hello Alex " );
                // createChooser makes the user pick the sending app on every tap, under the title
                // "Email Via".
                startActivity(Intent.createChooser(intent, "Email Via"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }

}
