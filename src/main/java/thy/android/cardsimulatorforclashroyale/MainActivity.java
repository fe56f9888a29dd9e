/*
 * Shows one full-screen screen that reveals a random card image and name from a box, with banner
 * and interstitial ads around it. onCreate binds the views, starts ad loading, hides the item by
 * scaling it to zero and picks a first card with randomGenerator. A tap on the box plays the box
 * animation, fades out the first layout and shows the second, then on timers grows the item and
 * finally shows a reset prompt. reset runs only after that prompt appears: it may show an
 * interstitial, picks the next card and undoes each visual change so the next tap starts from the
 * same state. The two flags animationStop and tapToReset enforce a tap, reset, tap order, and
 * moreAppButton plays a short press animation before opening MoreAppActivity.
 */
package thy.android.cardsimulatorforclashroyale;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    ImageView boxImage, itemImage;
    Animation boxAnimation, itemAnimation;
    /**
     * True from the moment a tap is accepted until reset runs; while it is true, further taps are
     * ignored so box animations and timers cannot stack.
     */
    boolean animationStop = false;
    /**
     * Becomes true only when the reset prompt is shown, about 1.4 s after a tap, and goes back to
     * false at the start of reset; it keeps reset from undoing a reveal that has not finished.
     */
    boolean tapToReset = false;
    TextView titleText, resetTextView;
    LinearLayout linearLayout, linearLayoutTwo;
    public Button MoreApp;
    /**
     * Total press-feedback time in milliseconds for moreAppButton: 100 ms shrinking, 100 ms
     * growing back, and the new screen opens once the full 200 ms has passed.
     */
    public int BUTTON_ANIMATION = 200;
    private AdView mAdView;
    /**
     * Shown from reset when loaded; its listener below requests a new one after every close.
     */
    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Requesting to turn the title OFF
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Making it full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // requestWindowFeature has to come before setContentView, because requesting a window
        // feature after content is added throws; every id looked up below must exist in this
        // layout, or findViewById returns null and later calls on these views fail.
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so the ad loads below are requested without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        boxImage = findViewById(R.id.box);
        itemImage = findViewById(R.id.item);

        // Loaded once here and replayed on the box at each accepted tap.
        boxAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        itemAnimation = AnimationUtils.loadAnimation(this, R.anim.scale2);

        linearLayout = findViewById(R.id.layout);
        linearLayoutTwo = findViewById(R.id.layoutTwo);

        titleText = findViewById(R.id.titleText);
        resetTextView = findViewById(R.id.resetTextView);
        MoreApp = findViewById(R.id.imgMoreApp);

        mAdView = findViewById(R.id.adView);
        // This request serves the banner only; the interstitial gets its own request, and its
        // listener builds a fresh one after each close.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The first interstitial starts loading now so one may be ready by the first reset;
        // isLoaded in reset decides whether it is shown.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // createFromAsset throws if the font file is missing from assets, which would stop
        // onCreate here; the same Typeface object is shared by both text views.
        Typeface brawlFont = Typeface.createFromAsset(getAssets(), "fonts/brawlfont.ttf");
        titleText.setTypeface(brawlFont);
        resetTextView.setTypeface(brawlFont);

        // Hides the item by animating its scale to 0 over 500 ms. tap later adds 1.2 and reset
        // subtracts 1.2, both relative to the current scale, so the item alternates between 0 and
        // 1.2 only because it starts at 0.
        itemImage.animate().scaleX(0).scaleY(0).setDuration(500);

        // Picks the first card now so the item hidden behind the box already has an image and
        // title before the first tap.
        randomGenerator();

        // The banner listener only logs each ad event under the "Ads" tag; it changes no state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });

        // An interstitial can be shown once per load, so a new one is requested after each close,
        // ready for a later reset; before the first close, only the load started in onCreate is
        // available.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });



    }

    /**
     * Click handler for the box; the View argument is not used. The reveal runs in three timed
     * stages: at 0 ms the box animates, the first layout fades and the second becomes visible; at
     * about 600 ms the item grows; at about 1400 ms the reset prompt appears and reset is enabled.
     */
    public void tap(View view) {

        // Ignored while a reveal is running or shown, until reset clears animationStop.
        if (!animationStop) {


            boxImage.startAnimation(boxAnimation);

            linearLayout.animate().alpha(0f).setDuration(500);

            // Set before the timers start so that a second tap during the 1.4 s sequence is
            // rejected.
            animationStop = true;



            // CountDownTimer calls onTick right when it starts, so the second layout shows without
            // delay; any later tick only sets the same visibility again, and onFinish follows
            // about 600 ms after the start.
            new CountDownTimer(600, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                    linearLayoutTwo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {

                    // scaleXBy and scaleYBy add to the current scale rather than set it: starting
                    // from 0 the item ends at 1.2, reached 500 ms later, about 1100 ms after the
                    // tap.
                    itemImage.animate().scaleXBy(1.2f).scaleYBy(1.2f).setDuration(500);

                    animationStop = true;

                    // This timer is only a delay, with an empty onTick; its 800 ms outlasts the
                    // 500 ms grow animation, so the prompt appears after the item has reached full
                    // size.
                    new CountDownTimer(800, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            resetTextView.setVisibility(View.VISIBLE);
                            // Only from here can reset run, which keeps reset's -1.2 from being
                            // applied before tap's +1.2.
                            tapToReset = true;

                        }

                    }.start();

                }

            }.start();


        }
    }

    /**
     * Picks one of 95 cards with equal chance and shows its drawable and name in itemImage and
     * titleText. nextInt(95) returns 0 to 94 and the +1 shifts that to 1 to 95, so every value
     * matches exactly one branch: a draw of 0 becomes 1 and takes the first branch, a draw of 94
     * becomes 95 and takes the last. Adding a card means raising the bound and appending a branch
     * with the next number.
     */
    public void randomGenerator() {
        // A fresh Random is created on every call and the pick keeps no memory of earlier ones, so
        // the same card can come up twice in a row.
        Random rand = new Random();
        int randomInt = rand.nextInt(95) + 1;

        if (randomInt == 1) {
            itemImage.setImageResource(R.drawable.archers);
            titleText.setText("Archers");
        } else if (randomInt == 2) {
            itemImage.setImageResource(R.drawable.arrows);
            titleText.setText("Arrows");
        } else if (randomInt == 3) {
            itemImage.setImageResource(R.drawable.baby_dragon);
            titleText.setText("Baby Dragon");
        } else if (randomInt == 4) {
            itemImage.setImageResource(R.drawable.balloon);
            titleText.setText("Balloon");
        } else if (randomInt == 5) {
            itemImage.setImageResource(R.drawable.bandit);
            titleText.setText("Bandit");
        } else if (randomInt == 6) {
            itemImage.setImageResource(R.drawable.barbarian_barrel);
            titleText.setText("Barbarian Barrel");
        } else if (randomInt == 7) {
            itemImage.setImageResource(R.drawable.barbarian_hut);
            titleText.setText("Barbarian Hut");
        } else if (randomInt == 8) {
            itemImage.setImageResource(R.drawable.barbarians);
            titleText.setText("Barbarians");
        } else if (randomInt == 9) {
            itemImage.setImageResource(R.drawable.bats);
            titleText.setText("Bats");
        } else if (randomInt == 10) {
            itemImage.setImageResource(R.drawable.battle_ram);
            titleText.setText("Battle Ram");
        } else if (randomInt == 11) {
            itemImage.setImageResource(R.drawable.bomb_tower);
            titleText.setText("Bomb Tower");
        } else if (randomInt == 12) {
            itemImage.setImageResource(R.drawable.bomber);
            titleText.setText("Bomber");
        } else if (randomInt == 13) {
            itemImage.setImageResource(R.drawable.cannon);
            titleText.setText("Cannon");
        } else if (randomInt == 14) {
            itemImage.setImageResource(R.drawable.cannon_cart);
            titleText.setText("Cannon Cart");
        } else if (randomInt == 15) {
            itemImage.setImageResource(R.drawable.clone);
            titleText.setText("Clone");
        } else if (randomInt == 16) {
            itemImage.setImageResource(R.drawable.dark_prince);
            titleText.setText("Dark Prince");
        } else if (randomInt == 17) {
            itemImage.setImageResource(R.drawable.dart_goblin);
            titleText.setText("Dart Goblin");
        } else if (randomInt == 18) {
            itemImage.setImageResource(R.drawable.earthquake);
            titleText.setText("Earthquake");
        } else if (randomInt == 19) {
            itemImage.setImageResource(R.drawable.electro_dragon);
            titleText.setText("Electro Dragon");
        } else if (randomInt == 20) {
            itemImage.setImageResource(R.drawable.electro_wizard);
            titleText.setText("Electro Wizard");
        } else if (randomInt == 21) {
            itemImage.setImageResource(R.drawable.elite_barbarians);
            titleText.setText("Elite Barbarians");
        } else if (randomInt == 22) {
            itemImage.setImageResource(R.drawable.elixir_collector);
            titleText.setText("Elixir Collector");
        } else if (randomInt == 23) {
            itemImage.setImageResource(R.drawable.elixir_golem);
            titleText.setText("Elixir Golem");
        } else if (randomInt == 24) {
            itemImage.setImageResource(R.drawable.executioner);
            titleText.setText("Executioner");
        } else if (randomInt == 25) {
            itemImage.setImageResource(R.drawable.fire_spirits);
            titleText.setText("Fire Spirits");
        } else if (randomInt == 26) {
            itemImage.setImageResource(R.drawable.fireball);
            titleText.setText("Fireball");
        } else if (randomInt == 27) {
            itemImage.setImageResource(R.drawable.fisherman);
            titleText.setText("Fisherman");
        } else if (randomInt == 28) {
            itemImage.setImageResource(R.drawable.flying_machine);
            titleText.setText("Flying Machine");
        } else if (randomInt == 29) {
            itemImage.setImageResource(R.drawable.freeze);
            titleText.setText("Freeze");
        } else if (randomInt == 30) {
            itemImage.setImageResource(R.drawable.furnace);
            titleText.setText("Furnace");
        } else if (randomInt == 31) {
            itemImage.setImageResource(R.drawable.giant);
            titleText.setText("Giant");
        } else if (randomInt == 32) {
            itemImage.setImageResource(R.drawable.giant_skeleton);
            titleText.setText("Giant Skeleton");
        } else if (randomInt == 33) {
            itemImage.setImageResource(R.drawable.giant_snowball);
            titleText.setText("Giant Snowball");
        } else if (randomInt == 34) {
            itemImage.setImageResource(R.drawable.goblin_barrel);
            titleText.setText("Goblin Barrel");
        } else if (randomInt == 35) {
            itemImage.setImageResource(R.drawable.goblin_cage);
            titleText.setText("Goblin Cage");
        } else if (randomInt == 36) {
            itemImage.setImageResource(R.drawable.goblin_gang);
            titleText.setText("Goblin Gang");
        } else if (randomInt == 37) {
            itemImage.setImageResource(R.drawable.goblin_giant);
            titleText.setText("Goblin Giant");
        } else if (randomInt == 38) {
            itemImage.setImageResource(R.drawable.goblin_hut);
            titleText.setText("Goblin Hut");
        } else if (randomInt == 39) {
            itemImage.setImageResource(R.drawable.goblins);
            titleText.setText("Goblins");
        } else if (randomInt == 40) {
            itemImage.setImageResource(R.drawable.golem);
            titleText.setText("Golem");
        } else if (randomInt == 41) {
            itemImage.setImageResource(R.drawable.graveyard);
            titleText.setText("Graveyard");
        } else if (randomInt == 42) {
            itemImage.setImageResource(R.drawable.heal);
            titleText.setText("Heal");
        } else if (randomInt == 43) {
            itemImage.setImageResource(R.drawable.hog_rider);
            titleText.setText("Hog Rider");
        } else if (randomInt == 44) {
            itemImage.setImageResource(R.drawable.hunter);
            titleText.setText("Hunter");
        } else if (randomInt == 45) {
            itemImage.setImageResource(R.drawable.ice_golem);
            titleText.setText("Ice Golem");
        } else if (randomInt == 46) {
            itemImage.setImageResource(R.drawable.ice_spirit);
            titleText.setText("Ice Spirit");
        } else if (randomInt == 47) {
            itemImage.setImageResource(R.drawable.ice_wizard);
            titleText.setText("Ice Wizard");
        } else if (randomInt == 48) {
            itemImage.setImageResource(R.drawable.inferno_dragon);
            titleText.setText("Inferno Dragon");
        } else if (randomInt == 49) {
            itemImage.setImageResource(R.drawable.inferno_tower);
            titleText.setText("Inferno Tower");
        } else if (randomInt == 50) {
            itemImage.setImageResource(R.drawable.knight);
            titleText.setText("Knight");
        } else if (randomInt == 51) {
            itemImage.setImageResource(R.drawable.lava_hound);
            titleText.setText("Lava Hound");
        } else if (randomInt == 52) {
            itemImage.setImageResource(R.drawable.lightning);
            titleText.setText("Lightning");
        } else if (randomInt == 53) {
            itemImage.setImageResource(R.drawable.lumberjack);
            titleText.setText("Lumberjack");
        } else if (randomInt == 54) {
            itemImage.setImageResource(R.drawable.magic_archer);
            titleText.setText("Magic Archer");
        } else if (randomInt == 55) {
            itemImage.setImageResource(R.drawable.mega_knight);
            titleText.setText("Mega Knight");
        } else if (randomInt == 56) {
            itemImage.setImageResource(R.drawable.mega_minion);
            titleText.setText("Mega Minion");
        } else if (randomInt == 57) {
            itemImage.setImageResource(R.drawable.miner);
            titleText.setText("Miner");
        } else if (randomInt == 58) {
            itemImage.setImageResource(R.drawable.mini_pekka);
            titleText.setText("Mini P.E.K.K.A");
        } else if (randomInt == 59) {
            itemImage.setImageResource(R.drawable.minion);
            titleText.setText("Minion");
        } else if (randomInt == 60) {
            itemImage.setImageResource(R.drawable.minion_horde);
            titleText.setText("Minion Horde");
        } else if (randomInt == 61) {
            itemImage.setImageResource(R.drawable.mirror);
            titleText.setText("Mirror");
        } else if (randomInt == 62) {
            itemImage.setImageResource(R.drawable.mortar);
            titleText.setText("Mortar");
        } else if (randomInt == 63) {
            itemImage.setImageResource(R.drawable.musketeer);
            titleText.setText("Musketeer");
        } else if (randomInt == 64) {
            itemImage.setImageResource(R.drawable.night_witch);
            titleText.setText("Night Witch");
        } else if (randomInt == 65) {
            itemImage.setImageResource(R.drawable.pekka);
            titleText.setText("P.E.K.K.A");
        } else if (randomInt == 66) {
            itemImage.setImageResource(R.drawable.poison);
            titleText.setText("Poison");
        } else if (randomInt == 67) {
            itemImage.setImageResource(R.drawable.prince);
            titleText.setText("Prince");
        } else if (randomInt == 68) {
            itemImage.setImageResource(R.drawable.princess);
            titleText.setText("Princess");
        } else if (randomInt == 69) {
            itemImage.setImageResource(R.drawable.rage);
            titleText.setText("Rage");
        } else if (randomInt == 70) {
            itemImage.setImageResource(R.drawable.ram_rider);
            titleText.setText("Ram Rider");
        } else if (randomInt == 71) {
            itemImage.setImageResource(R.drawable.rascals);
            titleText.setText("Rascals");
        } else if (randomInt == 72) {
            itemImage.setImageResource(R.drawable.rocket);
            titleText.setText("Rocket");
        } else if (randomInt == 73) {
            itemImage.setImageResource(R.drawable.royal_ghost);
            titleText.setText("Royal Ghost");
        } else if (randomInt == 74) {
            itemImage.setImageResource(R.drawable.royal_giant);
            titleText.setText("Royal Giant");
        } else if (randomInt == 75) {
            itemImage.setImageResource(R.drawable.royal_hog);
            titleText.setText("Royal Hog");
        } else if (randomInt == 76) {
            itemImage.setImageResource(R.drawable.royal_recruits);
            titleText.setText("Royal Recruits");
        } else if (randomInt == 77) {
            itemImage.setImageResource(R.drawable.skeleton_balloon);
            titleText.setText("Skeleton Balloon");
        } else if (randomInt == 78) {
            itemImage.setImageResource(R.drawable.skeleton_horde);
            titleText.setText("Skeleton Horde");
        } else if (randomInt == 79) {
            itemImage.setImageResource(R.drawable.skeleton_warriors);
            titleText.setText("Skeleton Warriors");
        } else if (randomInt == 80) {
            itemImage.setImageResource(R.drawable.skeletons);
            titleText.setText("Skeletons");
        } else if (randomInt == 81) {
            itemImage.setImageResource(R.drawable.sparky);
            titleText.setText("Sparky");
        } else if (randomInt == 82) {
            itemImage.setImageResource(R.drawable.spear_goblin);
            titleText.setText("Spear Goblin");
        } else if (randomInt == 83) {
            itemImage.setImageResource(R.drawable.tesla);
            titleText.setText("Tesla");
        } else if (randomInt == 84) {
            itemImage.setImageResource(R.drawable.the_log);
            titleText.setText("The Log");
        } else if (randomInt == 85) {
            itemImage.setImageResource(R.drawable.three_musketeers);
            titleText.setText("Three Musketeers");
        } else if (randomInt == 86) {
            itemImage.setImageResource(R.drawable.tombstone);
            titleText.setText("Tombstone");
        } else if (randomInt == 87) {
            itemImage.setImageResource(R.drawable.tornado);
            titleText.setText("Tornado");
        } else if (randomInt == 88) {
            itemImage.setImageResource(R.drawable.unknown_card);
            titleText.setText("Unknown Card");
        } else if (randomInt == 89) {
            itemImage.setImageResource(R.drawable.valkyrie);
            titleText.setText("Valkyrie");
        } else if (randomInt == 90) {
            itemImage.setImageResource(R.drawable.wall_breakers);
            titleText.setText("Wall Breakers");
        } else if (randomInt == 91) {
            itemImage.setImageResource(R.drawable.witch);
            titleText.setText("Witch");
        } else if (randomInt == 92) {
            itemImage.setImageResource(R.drawable.wizard);
            titleText.setText("Wizard");
        } else if (randomInt == 93) {
            itemImage.setImageResource(R.drawable.xbow);
            titleText.setText("X-Bow");
        } else if (randomInt == 94) {
            itemImage.setImageResource(R.drawable.zap);
            titleText.setText("Zap");
        } else if (randomInt == 95) {
            itemImage.setImageResource(R.drawable.zappies);
            titleText.setText("Zappies");
        }

    }

    /**
     * Click handler that returns the screen to its state before the tap and sets up the next card;
     * it does nothing until tap's last timer has set tapToReset.
     */
    public void reset(View view) {
        if (tapToReset) {

            // The interstitial is shown only when one has finished loading; otherwise the reset
            // goes ahead without an ad and just logs.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            // Cleared first, so repeated clicks during the following 300 to 500 ms animations do
            // not run reset again.
            tapToReset = false;

            // The next card's image and title are set right away, so they are in place before the
            // next tap.
            randomGenerator();

            // Restores the first layout to full opacity over 300 ms, undoing tap's fade to 0.
            linearLayout.animate().alpha(1f).setDuration(300);
            linearLayoutTwo.setVisibility(View.INVISIBLE);
            // Re-enables tap now that the prompt and second layout are being put away.
            animationStop = false;
            resetTextView.setVisibility(View.INVISIBLE);


            // Subtracting 1.2 takes the item from 1.2 back to 0 over 500 ms, the scale that tap's
            // +1.2 starts from.
            itemImage.animate().scaleXBy(-1.2f).scaleYBy(-1.2f).setDuration(500);


        }
    }

    /**
     * Gives press feedback on the clicked view and then opens MoreAppActivity.
     */
    public void moreAppButton(final View view) {

        // Three keyframes 1.0, 0.95, 0.95: the view reaches 95% size halfway through and holds
        // there, over 100 ms (BUTTON_ANIMATION / 2).
        Animator pressAnimationScaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.95f, 0.95f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.95f, 0.95f));
        pressAnimationScaleDown.setDuration(BUTTON_ANIMATION / 2);
        pressAnimationScaleDown.start();

        // Both animators are started together, and this one's 100 ms start delay orders them: it
        // begins as the shrink ends and brings the view back to full size by 200 ms.
        Animator pressAnimationScaleUp = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1.0f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1.0f, 1.0f));
        pressAnimationScaleUp.setDuration(BUTTON_ANIMATION / 2);
        pressAnimationScaleUp.setStartDelay(BUTTON_ANIMATION / 2);
        pressAnimationScaleUp.start();

        // The Handler uses the calling thread's looper, the main thread for a click; it waits the
        // full 200 ms so the press animation finishes before the new activity covers the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds an explicit intent for MoreAppActivity using the application context.
                Intent moreAppIntent = new Intent(getApplicationContext(), MoreAppActivity.class);
                startActivity(moreAppIntent);
            }
        }, BUTTON_ANIMATION);
    }
}
