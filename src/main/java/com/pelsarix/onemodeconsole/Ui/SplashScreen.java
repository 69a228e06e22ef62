/*
 * Plays a timed intro and then opens MainActivity. In onCreate, nine logo buttons each fade out on
 * their own delay, the app name fades in, and the end text is made visible. At 1500 ms
 * MainActivity is launched in a cleared task and the splash finishes. Every step is posted to the
 * main looper with a delay counted from onCreate, so the order on screen comes only from the delay
 * values, not from the order of the calls.
 */
package com.pelsarix.onemodeconsole.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsarix.onemodeconsole.MainActivity;
import com.pelsarix.onemodeconsole.R;

public class SplashScreen extends AppCompatActivity {
    Button one;
    Button two;
    Button three;
    Button four;
    Button five;
    Button six;
    Button seven;
    Button eight;
    Button nine;
    Animation fade1, fade2, fade3, fade4, fade5, fade6, fade7, fade8, fade9, fade_in;
    TextView app_name, endStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash_screen);


        // Splash Screen
        fade1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_out);
        fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_in);


        one = findViewById(R.id.logo_one);
        two = findViewById(R.id.logo_two);
        three = findViewById(R.id.logo_three);
        four = findViewById(R.id.logo_four);
        five = findViewById(R.id.logo_five);
        six = findViewById(R.id.logo_six);
        seven = findViewById(R.id.logo_seven);
        eight = findViewById(R.id.logo_eight);
        nine = findViewById(R.id.logo_nine);
        app_name = findViewById(R.id.app_name);
        endStart = findViewById(R.id.end);
        // By delay, the fade-outs run in this order: six at 0, nine at 150, eight at 300, three at
        // 350, five at 750, four at 950, seven at 1050, two at 1100 and one at 1400 ms, all before
        // the 1500 ms launch.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                one.startAnimation(fade1);
                // setFillAfter keeps the button at the animation's final frame instead of
                // restoring it when the fade ends.
                fade1.setFillAfter(true);
            }
        }, 1400);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                two.startAnimation(fade2);
                fade2.setFillAfter(true);
            }
        }, 1100);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                three.startAnimation(fade3);
                fade3.setFillAfter(true);
            }
        }, 350);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                four.startAnimation(fade4);
                fade4.setFillAfter(true);
            }
        }, 950);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                five.startAnimation(fade5);
                fade5.setFillAfter(true);
            }
        }, 750);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                six.startAnimation(fade6);
                fade6.setFillAfter(true);
            }
        }, 0);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                seven.startAnimation(fade7);
                fade7.setFillAfter(true);
            }
        }, 1050);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                eight.startAnimation(fade8);
                fade8.setFillAfter(true);
            }
        }, 300);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                nine.startAnimation(fade9);
                fade9.setFillAfter(true);
            }
        }, 150);
        // The app name fades in at 600 ms, after three fades at 350 ms and before five fades at
        // 750 ms.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                app_name.startAnimation(fade_in);
                fade_in.setFillAfter(true);
            }
        }, 600);
        // A 0 ms delay still waits for the main looper to handle the message, so the end text
        // becomes visible only after onCreate has returned.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                endStart.setVisibility(View.VISIBLE);
            }
        }, 0);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // NEW_TASK together with CLEAR_TASK leaves MainActivity alone in a fresh task,
                    // so Back cannot return to the splash. An exception from the launch is caught
                    // and dropped, and finish is then skipped.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } catch (Exception ex) {
                }
            }
        }, 1500);

    }

    private void setUpHandlerAnim() {


    }


}
