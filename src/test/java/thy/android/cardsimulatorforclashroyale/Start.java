package thy.android.cardsimulatorforclashroyale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app under Robolectric as a phone's launcher would and prints what the main screen
 * shows. The test run leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Resolves the manifest's MAIN/LAUNCHER entry and creates, starts and resumes that activity. */
    static Activity launch() throws ClassNotFoundException {
        // Frames then come only as the clock is advanced, as on a phone, not all at once.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper's clock forward a millisecond at a time, as a phone's runs. */
    static void advance(long millis) {
        for (long step = 0; step < millis; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    @Test
    public void start() throws ClassNotFoundException {
        MainActivity activity = (MainActivity) launch();
        System.out.println("Main screen of " + activity.getTitle());
        System.out.println("titleText: " + activity.titleText.getText());
        System.out.println("layoutTwo: " + shown(activity.linearLayoutTwo));
        System.out.println("resetTextView: " + shown(activity.resetTextView));
        System.out.println("imgMoreApp: " + shown(activity.MoreApp) + ", \"" + activity.MoreApp.getText() + "\"");
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
