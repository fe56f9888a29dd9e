/*
 * Checks the More apps button and the screen it opens, where each of three images plays a press
 * animation and then opens an installed app or its store page. Robolectric only records started
 * intents, so tests take the next one from the shadow and build the target activity from it. tap
 * pins the timing: scale 0.95 at 100 ms, nothing started at 299 ms, then scale 1 and the intent at
 * 300 ms.
 */
package thy.android.cardsimulatorforclashroyale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static thy.android.cardsimulatorforclashroyale.Start.advance;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws ClassNotFoundException {
        main = (MainActivity) Start.launch();
    }

    /** Taps More apps on the main screen and opens the screen it starts. */
    private MoreAppActivity openMoreApps() {
        main.MoreApp.performClick();
        // 200 ms covers the button's press animation, after which its intent has been recorded.
        advance(200);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() creates, starts and resumes the new screen so its views exist.
        return Robolectric.buildActivity(MoreAppActivity.class, intent).setup().get();
    }

    /** Taps the image and returns what it starts once its press and release are over. */
    private static Intent tap(MoreAppActivity screen, int id) {
        View image = screen.findViewById(id);
        image.performClick();
        advance(100);
        assertEquals(0.95f, image.getScaleX(), 0.001f);
        advance(199);
        // Nothing has started at 299 ms, so the launch waits for the release to end.
        assertNull(shadowOf(screen).getNextStartedActivity());
        advance(1);
        assertEquals(1f, image.getScaleX(), 0.001f);
        // Null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void moreAppButtonPressesThenOpensMoreAppScreen() {
        main.MoreApp.performClick();
        advance(50);
        // Partway into the 200 ms press the button is shrunk.
        assertTrue(main.MoreApp.getScaleX() < 1f);
        advance(149);
        assertNull(shadowOf(main).getNextStartedActivity());
        advance(1);
        assertEquals(1f, main.MoreApp.getScaleX(), 0.001f);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppActivity.class.getName(), intent.getComponent().getClassName());
        // Resolving the intent shows MoreAppActivity is declared in the manifest.
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.mMoreAppUncleBarrel.getVisibility());
        assertEquals(View.VISIBLE, screen.mMoreAppBrawlerSim.getVisibility());
        assertEquals(View.VISIBLE, screen.mMoreAppPokedexPM.getVisibility());
    }

    @Test
    public void eachImageOpensItsStorePageWhenTheAppIsMissing() {
        MoreAppActivity screen = openMoreApps();
        // ids and packages pair by index, and none of these packages is installed, so each tap
        // falls back to a market details URI.
        int[] ids = {R.id.moreAppUncleBarrel, R.id.moreAppBrawlerSimulator, R.id.moreAppPokedexPM};
        String[] packages = {"com.studio.android.thy.piratebarrelminigame", "com.thy.studio.brawleroftheday",
                "com.thy.studio.pmpokedex"};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(screen, ids[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("market://details?id=" + packages[i]), intent.getData());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void imageDoesNothingWhenNoStoreAppOpensThePage() {
        MoreAppActivity screen = openMoreApps();
        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // screen is expected to start nothing instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertNull(tap(screen, R.id.moreAppBrawlerSimulator));
    }

    @Test
    public void imageStartsTheInstalledAppFromItsLauncher() {
        ComponentName launcher = new ComponentName("com.thy.studio.pmpokedex", "com.thy.studio.pmpokedex.Main");
        ShadowPackageManager packageManager = shadowOf(main.getPackageManager());
        // An activity with a MAIN/LAUNCHER filter under the package makes the app look installed,
        // so the tap takes the launch path.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        Intent intent = tap(openMoreApps(), R.id.moreAppPokedexPM);
        assertEquals(launcher, intent.getComponent());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
