/*
 * Runs a welcome screen that starts entrance animations on five images, a flag layout and a
 * shimmering title. It also shows a greeting chosen by the hour of day and reveals a button after
 * 1.4 seconds. Firebase is initialised first so that the instance-id request after it can run;
 * that request's result is only logged. The greeting, ornament and title effects are applied in
 * the AsyncTask's onPostExecute, which runs after onCreate has returned.
 */
package com.example.myapplication.Library.Home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.tarih.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Calendar;
import java.util.Date;

public class LoginActivity extends AppCompatActivity {

    private EditText etEmail;
    private EditText etPassword;
    private ProgressDialog pDialog;
    private String pass;
    private String email;
    private boolean logged,tosync;
    ImageView logo, ornament;
    Animation logAnim, bounceIn,topAnim, Anim1,Anim2,Anim3,bottomAnim;
    ImageView imgSplash, imgSplash1,imgSplash2,imgSplash3,imgSplash4;
    ShimmerTextView textTitle;
    Shimmer shimmer;
    TextView textGreeting;
    LinearLayout flagLayout;
    private static final String TAG = "LoginActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_login);


        // Must come before FirebaseInstanceId.getInstance below, which needs the default
        // FirebaseApp to exist.
        FirebaseApp.initializeApp(this);


        logAnim = AnimationUtils.loadAnimation(this, R.anim.anim_title_in);
        bounceIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        Anim1 = AnimationUtils.loadAnimation(this,R.anim.sol_animation);
        Anim2 = AnimationUtils.loadAnimation(this,R.anim.ust_animation);
        Anim3 = AnimationUtils.loadAnimation(this,R.anim.sag_animation);
        bottomAnim =  AnimationUtils.loadAnimation(this,R.anim.bottom_animation);


        imgSplash = findViewById(R.id.imgSplash);
        imgSplash1 = findViewById(R.id.imgSplash1);
        imgSplash2 = findViewById(R.id.imgSplash2);
        imgSplash3 = findViewById(R.id.imgSplash3);
        imgSplash4 = findViewById(R.id.imgSplash4);

        // Asynchronous: the listener runs later and only writes to the log, so nothing on this
        // screen waits for it.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // The token itself is kept out of the log
                        Log.d(TAG, "getInstanceId succeeded");
                    }
                });

        textGreeting = findViewById(R.id.textGreeting);
        flagLayout = findViewById(R.id.flagLayout);
        ornament = findViewById(R.id.ornament);

        textTitle = findViewById(R.id.textTitle);

        // The task needs the views found above, because onPostExecute sets text and animations on
        // textGreeting, ornament and textTitle.
        new loadViews().execute();


        // The flag layout starts its appear animation at once; the ornament gets the same
        // animation later, in onPostExecute.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.appear);
        flagLayout.startAnimation(anim);





        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ImageView btLogin = findViewById(R.id.shareButton);
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new player is created for each tap and released in its completion listener, so
                // it is not held after the sound ends.
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.btnclick);
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });



                // finish() removes this screen from the back stack, so going back from
                // registration does not show it again.
                Intent i = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Hidden until the timer below finishes. INVISIBLE keeps the button's layout space, so
        // nothing shifts when it appears.
        btLogin.setVisibility(View.INVISIBLE);
        // Counts down 1400 ms in 10 ms ticks. onTick does nothing, so only onFinish has an effect.
        new CountDownTimer(1400, 10) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                btLogin.setVisibility(View.VISIBLE);
                // A view holds one animation set through setAnimation, so the next call replaces
                // logAnim with bounceIn.
                btLogin.setAnimation(logAnim);
                btLogin.setAnimation(bounceIn);

            }
        }.start();

    }

    /**
     * Returns the name of the highest density bucket whose lower limit the density factor reaches.
     * For example, 2.625 is at least 2.0 but below 3.0, so it gives "xhdpi", and anything under
     * 1.0 gives "ldpi".
     */
    private static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }


    private class loadViews extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            imgSplash.setAnimation(topAnim);
            imgSplash1.setAnimation(Anim1);
            imgSplash2.setAnimation(topAnim);
            imgSplash3.setAnimation(topAnim);
            imgSplash4.setAnimation(topAnim);
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, so it can set text and start
         * animations on views.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int time_of_day = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours 12 to 16 give the afternoon line, 17 to 20 the evening line and 21 to 23 the
            // night line; 0 to 11 fall to the else branch. At 18:30 the hour is 18, so the second
            // branch runs.
            if (time_of_day >= 12 && time_of_day < 17) {
                String source = "Hoş Geldiniz" + "\n" + "Tünaydın";
                Spannable text = new SpannableString(source);
                // The span from 0 to 12 covers exactly "Hoş Geldiniz", which is twelve characters.
                // It colours the first line and leaves the second line in the default colour.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this.getApplicationContext(), R.color.soft_red)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textGreeting.setText(text);
            } else if (time_of_day >= 17 && time_of_day < 21) {
                String source = "Hoş Geldiniz" + "\n" + "İyi Akşamlar";
                Spannable text = new SpannableString(source);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this.getApplicationContext(), R.color.soft_red)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textGreeting.setText(text);
            } else if (time_of_day >= 21 && time_of_day < 24) {
                String source = "Hoş Geldiniz" + "\n" + "İyi Geceler";
                Spannable text = new SpannableString(source);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this.getApplicationContext(), R.color.soft_red)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textGreeting.setText(text);

            }else {
                String source = "Hoş Geldiniz" + "\n" + "Günaydın";
                Spannable text = new SpannableString(source);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this.getApplicationContext(), R.color.soft_red)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textGreeting.setText(text);
            }

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.appear);
            ornament.startAnimation(anim);


            Animation anime = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_slow);
            textTitle.startAnimation(anime);
            // This is the first call and no shimmer exists yet, so it starts one.
            toggleAnimation(textTitle);


            textGreeting.setAnimation(bottomAnim);
        }
    }



    /**
     * Toggles the effect: a running shimmer is cancelled; otherwise a new 2000 ms shimmer is
     * created and started on textTitle.
     */
    public void toggleAnimation(View target) {
        if (shimmer != null && shimmer.isAnimating()) {
            shimmer.cancel();
        } else {
            shimmer = new Shimmer();
            shimmer.setDuration(2000);
            shimmer.start(textTitle);
        }
    }


}
