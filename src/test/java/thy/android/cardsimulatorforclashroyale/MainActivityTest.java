/*
 * Drives MainActivity under Robolectric through its box reveal, reset and interstitial flow,
 * checking view state at set times after each tap. setUp launches the launcher activity and runs
 * the clock one second, so each test starts after start-up work has run. Time moves only through
 * Start.advance, one millisecond at a time, so each asserted timing is an offset from the last
 * advance or tap. Helpers read the shown drawable's resource name and reach the private
 * interstitial by reflection.
 */
package thy.android.cardsimulatorforclashroyale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static thy.android.cardsimulatorforclashroyale.Start.advance;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws ClassNotFoundException {
        activity = (MainActivity) Start.launch();
        // One second lets posted work, such as the ad load callbacks, run before any test looks at
        // the screen.
        advance(1000);
    }

    /** The drawable that item shows, by resource name. */
    private String itemImage() {
        // The shadow records which resource id the drawable was built from, so the image can be
        // compared by name with drawableOf.
        return activity.getResources().getResourceEntryName(
                shadowOf(activity.itemImage.getDrawable()).getCreatedFromResId());
    }

    /** Each card's drawable is its name in lower case, dots and dashes dropped, spaces as _. */
    private static String drawableOf(CharSequence name) {
        // A name such as "Ab.C-d E" becomes "ab.c-d e", then "abcd e", then "abcd_e".
        return name.toString().toLowerCase().replaceAll("[.-]", "").replace(' ', '_');
    }

    /** MainActivity's interstitial, which it keeps to itself. */
    private static Field interstitial() throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on MainActivity itself, and setAccessible
        // lets tests read or replace the private field.
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return field;
    }

    @Test
    public void startsWithFontAndHiddenCardPicked() {
        Typeface font = activity.titleText.getTypeface();
        assertSame(font, activity.resetTextView.getTypeface());
        assertNotSame(Typeface.DEFAULT, font);
        // A card is already picked before any tap, and its image matches the title.
        assertEquals(drawableOf(activity.titleText.getText()), itemImage());
        // Scale 0 keeps the picked card unseen until the reveal grows it.
        assertEquals(0f, activity.itemImage.getScaleX(), 0f);
        assertEquals(0f, activity.itemImage.getScaleY(), 0f);
        assertEquals(View.INVISIBLE, activity.linearLayoutTwo.getVisibility());
        assertEquals(View.INVISIBLE, activity.resetTextView.getVisibility());
    }

    @Test
    public void bannerLoadIsHeard() {
        // Passes only if the banner's listener logged onAdLoaded under the tag Ads during setUp.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
    }

    @Test
    public void tapRevealsCardOnceAndThenAllowsReset() {
        activity.boxImage.performClick();
        assertSame(activity.boxAnimation, activity.boxImage.getAnimation());
        advance(10);
        assertEquals(View.VISIBLE, activity.linearLayoutTwo.getVisibility());
        // At 590 ms the card is still at scale 0, and the second tap must not disturb the reveal:
        // by 1390 ms the card is at 1.2 and the box layout has faded out.
        advance(580);
        assertEquals(0f, activity.itemImage.getScaleX(), 0f);
        activity.boxImage.performClick();
        advance(800);
        assertEquals(0f, activity.linearLayout.getAlpha(), 0f);
        assertEquals(1.2f, activity.itemImage.getScaleX(), 0.001f);
        assertEquals(1.2f, activity.itemImage.getScaleY(), 0.001f);
        assertEquals(View.INVISIBLE, activity.resetTextView.getVisibility());
        assertFalse(activity.tapToReset);
        // Reset becomes available between 1390 and 1410 ms after the first tap.
        advance(20);
        assertEquals(View.VISIBLE, activity.resetTextView.getVisibility());
        assertTrue(activity.tapToReset);
        // Once the card is revealed, a box tap leaves it at full size.
        activity.boxImage.performClick();
        advance(2000);
        assertEquals(1.2f, activity.itemImage.getScaleX(), 0.001f);
    }

    @Test
    public void resetDoesNothingUntilRevealEnds() {
        activity.boxImage.performClick();
        advance(1000);
        // An empty title shows whether reset picked a new card.
        activity.titleText.setText("");
        // This tap comes at 1000 ms, before tapToReset turns on near 1400 ms, so it is ignored.
        activity.resetTextView.performClick();
        advance(1000);
        assertEquals("", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.linearLayoutTwo.getVisibility());
        assertEquals(1.2f, activity.itemImage.getScaleX(), 0.001f);
    }

    @Test
    public void resetShowsInterstitialHidesCardAndAllowsNextReveal() throws ReflectiveOperationException {
        InterstitialAd interstitial = (InterstitialAd) interstitial().get(activity);
        activity.boxImage.performClick();
        advance(1500);
        assertTrue(interstitial.isLoaded());
        activity.titleText.setText("");
        // show() clears the loaded flag at once, and the new card's title and image are set within
        // the same click.
        activity.resetTextView.performClick();
        assertFalse(interstitial.isLoaded());
        assertEquals(drawableOf(activity.titleText.getText()), itemImage());
        assertEquals(View.INVISIBLE, activity.linearLayoutTwo.getVisibility());
        assertEquals(View.INVISIBLE, activity.resetTextView.getVisibility());
        // Within 700 ms a fresh load has been answered, the box layout is back at full alpha and
        // the card is back at scale 0.
        advance(700);
        assertTrue(interstitial.isLoaded());
        assertEquals(1f, activity.linearLayout.getAlpha(), 0f);
        assertEquals(0f, activity.itemImage.getScaleX(), 0.001f);
        activity.boxImage.performClick();
        advance(1500);
        assertEquals(1.2f, activity.itemImage.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, activity.resetTextView.getVisibility());
    }

    @Test
    public void resetWithoutLoadedInterstitialLogsAndGoesOn() throws ReflectiveOperationException {
        // A new InterstitialAd that was never asked to load reports isLoaded false, so reset takes
        // its not-loaded branch.
        interstitial().set(activity, new InterstitialAd(activity));
        activity.boxImage.performClick();
        advance(1500);
        activity.resetTextView.performClick();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
        assertEquals(View.INVISIBLE, activity.linearLayoutTwo.getVisibility());
    }

    @Test
    public void everyCardComesUpWithItsOwnImageAndName() {
        Map<String, String> images = new HashMap<>();
        // Draws until 95 distinct names appear, capped at 5000, so a missing card fails the size
        // check instead of looping forever.
        for (int draw = 0; draw < 5000 && images.size() < 95; draw++) {
            activity.titleText.setText("");
            activity.randomGenerator();
            String name = activity.titleText.getText().toString();
            assertNotEquals("", name);
            // Keyed by name, so repeat draws overwrite each other and only distinct cards count.
            images.put(name, itemImage());
        }
        assertEquals(95, images.size());
        images.forEach((name, image) -> assertEquals(drawableOf(name), image));
    }
}
