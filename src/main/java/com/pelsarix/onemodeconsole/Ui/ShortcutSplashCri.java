/*
 * Shows a short splash for a shortcut, then opens ShortcutViewActivityCri. The title comes from
 * the "page_name" extra. The logo is loaded by Glide from logo.clearbit.com, using the scheme and
 * host that getImgUrl takes from the "url" extra, and falls back to the cyber_punk drawable on
 * error. After 2000 ms on the main looper, the shortcut's extras are copied into a new task and
 * this activity finishes.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.activities.ShortcutViewActivityCri;

import java.net.MalformedURLException;
import java.net.URL;

public class ShortcutSplashCri extends AppCompatActivity {
    TextView critext;
    ImageView imageviewcri;

    /**
     * Values 1, 2 and 3 pick the three cases in startAnimation. index_of_image walks this array
     * and wraps back to 0.
     */
    public int[] AllImagesList = {1, 2, 3};
    private int index_of_image = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shortcut_splash_cri);
        imageviewcri = findViewById(R.id.shortcut_splash_image);
        critext = findViewById(R.id.shortcut_splash_name);
        critext.setText(getIntent().getStringExtra("page_name"));
        Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl())
                .error(R.drawable.cyber_punk)
                .fitCenter()
                .into(imageviewcri);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each extra is copied as a string, so a missing one arrives as null. NEW_TASK
                // with CLEAR_TASK leaves the view activity alone in its task, so Back does not
                // return here.
                startActivity(
                        new Intent(getApplicationContext(), ShortcutViewActivityCri.class)
                                .putExtra("url", getIntent().getStringExtra("url"))
                                .putExtra("lClickButton", getIntent().getStringExtra("lClickButton"))
                                .putExtra("rbutton", getIntent().getStringExtra("rbutton"))
                                .putExtra("isNightmodeEnable", getIntent().getStringExtra("isNightmodeEnable"))
                                .putExtra("isDeaktopmodeEnable", getIntent().getStringExtra("isDeaktopmodeEnable"))
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }, 2000);
    }

    /**
     * Shows one image per call and re-posts itself every 1000 ms. Index 0 gives case 1, which
     * shows the drawable when "page_image" is empty and the logo otherwise. Index 1 gives the
     * drawable. Index 2 reaches default and loads the logo, after which the index hits 3 and
     * resets to 0.
     */
    private void startAnimation() {
        switch (AllImagesList[index_of_image]) {
            case 1:
                if (getIntent().getStringExtra("page_image").equals(""))
                    Glide.with(getApplicationContext()).load(R.drawable.cyber_punk).fitCenter().into(imageviewcri);
                else
                    Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl()).fitCenter().into(imageviewcri);
                break;
            case 2:
                Glide.with(getApplicationContext()).load(R.drawable.cyber_punk).fitCenter().into(imageviewcri);
                break;
            default:
                Glide.with(getApplicationContext()).load("http://logo.clearbit.com/" + getImgUrl()).fitCenter().into(imageviewcri);
                break;
        }
        ++index_of_image;
        if (index_of_image == AllImagesList.length) {
            index_of_image = 0;
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startAnimation();
            }
        }, 1000);
    }

    private String getImgUrl() {
        URL url;
        String image = "";
        try {
            url = new URL(getIntent().getStringExtra("url"));
            image = url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException e) {
            // invalid url: fall back to an empty host
        }
        return image;
    }
}
