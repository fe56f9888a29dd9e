/*
 * Shows a screen of three image buttons, each bound to one fixed package name. A tap shrinks the
 * button to 95% and then grows it back, using two 150 ms animations chained by delayed posts.
 * After the second animation, the tap calls startNewActivity. That method opens the installed app
 * or falls back to a store page URI. The only state the listeners share is the timing constant;
 * the view fields are filled once in onCreate, before any listener can run.
 */
package thy.android.cardsimulatorforclashroyale;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of image buttons that each open another app by package name. Each opens the app if
 * installed, else its store page if a store app is there.
 */
public class MoreAppActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the inflated layout and null before that; each is used only to attach
     * its click listener.
     */
    public ImageView mMoreAppUncleBarrel;
    public ImageView mMoreAppBrawlerSim;
    public ImageView mMoreAppPokedexPM;

    /**
     * Milliseconds, used both as each animation's duration and as each post delay, so changing it
     * shifts the whole tap-to-launch timing at once.
     */
    private static int BUTTON_ANIMATION = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        // findViewById returns null if the id is absent from activity_more_app, and the
        // setOnClickListener call below would then throw.
        mMoreAppUncleBarrel = findViewById(R.id.moreAppUncleBarrel);

        mMoreAppBrawlerSim = findViewById(R.id.moreAppBrawlerSimulator);

        mMoreAppPokedexPM = findViewById(R.id.moreAppPokedexPM);

        // The three listeners differ only in the package name passed at the end of the chain.
        mMoreAppUncleBarrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The keyframes are spaced evenly over the duration, so with 150 ms the scale
                // reaches 0.95 at 75 ms and holds there for the last 75 ms.
                PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                        1f,
                        0.95f,
                        0.95f);
                PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        1f,
                        0.95f,
                        0.95f);
                // Animates the tapped view itself on both axes together, so the button shrinks
                // about its pivot without changing shape.
                Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                        scaleXp,
                        scaleYp);
                scaleAnim.setDuration(BUTTON_ANIMATION);
                scaleAnim.start();
                // onClick runs on the main thread, so this Handler posts back to the main looper.
                // The delay equals the shrink duration, so the grow starts as the shrink ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Mirror of the press: 0.95 up to 1 by 75 ms, then held at full size.
                        PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                                0.95f,
                                1f,
                                1f);
                        PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                0.95f,
                                1f,
                                1f);
                        Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                                scaleXp,
                                scaleYp);
                        scaleAnim.setDuration(BUTTON_ANIMATION);
                        scaleAnim.start();
                        // Timeline for one tap: shrink from 0 to 150 ms, grow from 150 to 300 ms,
                        // launch at 300 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // v.getContext() is this activity, so the launch starts from the
                                // activity's context.
                                startNewActivity(v.getContext(),
                                        "com.studio.android.thy.piratebarrelminigame");
                            }
                        }, BUTTON_ANIMATION);
                    }
                }, BUTTON_ANIMATION);
            }
        });

        // Same press, release and launch sequence as the first button, with a different package.
        mMoreAppBrawlerSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                        1f,
                        0.95f,
                        0.95f);
                PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        1f,
                        0.95f,
                        0.95f);
                Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                        scaleXp,
                        scaleYp);
                scaleAnim.setDuration(BUTTON_ANIMATION);
                scaleAnim.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                                0.95f,
                                1f,
                                1f);
                        PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                0.95f,
                                1f,
                                1f);
                        Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                                scaleXp,
                                scaleYp);
                        scaleAnim.setDuration(BUTTON_ANIMATION);
                        scaleAnim.start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startNewActivity(v.getContext(),
                                        "com.thy.studio.brawleroftheday");
                            }
                        }, BUTTON_ANIMATION);
                    }
                }, BUTTON_ANIMATION);
            }
        });

        // Same sequence again; only the package name differs.
        mMoreAppPokedexPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                        1f,
                        0.95f,
                        0.95f);
                PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        1f,
                        0.95f,
                        0.95f);
                Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                        scaleXp,
                        scaleYp);
                scaleAnim.setDuration(BUTTON_ANIMATION);
                scaleAnim.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyValuesHolder scaleXp = PropertyValuesHolder.ofFloat(View.SCALE_X,
                                0.95f,
                                1f,
                                1f);
                        PropertyValuesHolder scaleYp = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                0.95f,
                                1f,
                                1f);
                        Animator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                                scaleXp,
                                scaleYp);
                        scaleAnim.setDuration(BUTTON_ANIMATION);
                        scaleAnim.start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startNewActivity(v.getContext(),
                                        "com.thy.studio.pmpokedex");
                            }
                        }, BUTTON_ANIMATION);
                    }
                }, BUTTON_ANIMATION);
            }
        });

    }

    /**
     * Prefers the package's own launch intent and falls back to a store details page. Either way
     * the intent is started with a new-task flag.
     */
    public void startNewActivity(Context context, String packageName) {
        // Returns null when the package is not installed or has no launchable entry activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // Makes the started activity run in its own task rather than on top of this screen's back
        // stack. This is also required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only ActivityNotFoundException is caught, so any other failure from startActivity still
        // propagates to the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app handles the market scheme, so there is nothing to open.
        }
    }
}
