/*
 * Base for the Robolectric tests. JUnit makes a fresh instance for each test, so each test gets
 * its own MockWebServer, which answers every request with the JSON held in answer. The static
 * helpers drive screens as a user would: splash() waits out the launcher's delay, next() launches
 * the activity that was last asked for, and tap, titles and shown read lists and fragments. The
 * main looper is paused under Robolectric, so the helpers idle it after each action to let posted
 * work run.
 */
package uz.bdmgroup.uzmobileussd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import uz.bdmgroup.uzmobileussd.api.Client;
import uz.bdmgroup.uzmobileussd.screen.main.MainActivity;
import uz.bdmgroup.uzmobileussd.screen.splash.SplashActivity;
import uz.bdmgroup.uzmobileussd.utils.Prefs;

/** Starts the app as a user would, with the Client pointed at a local server, as App points it at Constants.HOST. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * The dispatcher reads this at request time, so a test may replace it before the screen makes
     * its call; the default has status true and is_have false, and under that answer the tests
     * expect no dialog.
     */
    protected String answer = "{\"status\":true,\"message\":null,\"data\":{\"is_have\":false}}";
    protected MockWebServer server = new MockWebServer();

    @Before
    public void pointClientAtLocalServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        // Robolectric has already run App.onCreate, which pointed Client at Constants.HOST; this
        // second init replaces that instance. From Java, the Kotlin object is reached through
        // INSTANCE.
        Client.INSTANCE.init(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, after its 3 s wait. */
    protected static SplashActivity splash() {
        // setup() takes the activity through create, start and resume, so it is on screen before
        // the clock moves.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 3 s and runs every task that falls due in
        // that time, including delayed posts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    /** Starts the activity that the app asked for last, as Android would. */
    protected static <T extends Activity> T next(Class<T> type) {
        // Takes the intent off Robolectric's list of started activities, so the same start is
        // never returned twice.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the recorded intent gives the new activity the extras and flags it was started
        // with.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The main screen, reached through the splash with the language already stored. */
    protected static MainActivity main(String lang) {
        // With a language already stored, the splash skips its buttons and moves on by itself, as
        // SplashTest checks.
        Prefs.Companion.setLang(lang);
        splash();
        return next(MainActivity.class);
    }

    protected static List<String> titles(RecyclerView recycler) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Only laid-out items have a holder, so every item must fit on screen; a position off
            // screen gives null here.
            View item = recycler.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** The resumed fragment of that type: a shown sheet or dialog, or the visible page. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Looks only at the activity's own fragment manager, not at child fragments, and skips any
        // fragment that is not resumed, such as a dismissed sheet; the first match wins, and null
        // means none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        return null;
    }

    protected static void tap(RecyclerView recycler, int position) {
        // Scrolling first makes the holder exist; the first idle lets layout run before the click,
        // and the second runs what the click posted.
        recycler.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
