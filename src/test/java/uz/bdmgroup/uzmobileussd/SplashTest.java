/*
 * Checks the launcher. With no language stored, it waits 3 s and offers the Uzbek and Russian
 * buttons. A button stores a language code, finishes the splash and opens the main screen in that
 * language. With a code already stored, the buttons stay hidden and the splash moves on by itself.
 * Titles on the screens that follow show that the stored code reached the resources.
 */
package uz.bdmgroup.uzmobileussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.Arrays;
import org.junit.Test;
import uz.bdmgroup.uzmobileussd.screen.main.MainActivity;
import uz.bdmgroup.uzmobileussd.screen.main.internet.InternetActivity;
import uz.bdmgroup.uzmobileussd.screen.splash.SplashActivity;
import uz.bdmgroup.uzmobileussd.utils.Prefs;

public class SplashTest extends AppCase {

    @Test
    public void withNoLanguageStoredTheButtonsShowAfterThreeSeconds() {
        SplashActivity splash = splash();
        // After 3 s with nothing stored, both buttons show, and the splash waits for a choice
        // without starting anything.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnUz).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnRu).getVisibility());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void uzbekButtonStoresUzAndOpensAnUzbekMainScreen() {
        SplashActivity splash = splash();
        splash.findViewById(R.id.btnUz).performClick();
        assertEquals("uz", Prefs.Companion.getLang());
        assertTrue(splash.isFinishing());
        // peek leaves the start in place for next() below.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        // Exactly these two flags, so the splash's task is cleared and the main screen starts a
        // new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        MainActivity main = next(MainActivity.class);
        assertEquals(Arrays.asList("Internet paketlar", "SMS paketlar", "Daqiqalar", "Tariflar", "Xizmatlar", "Boshqalar"),
                titles(main.findViewById(R.id.recycler)));
    }

    @Test
    public void russianButtonStoresEnAndShowsRussianTilesAndPackages() {
        splash().findViewById(R.id.btnRu).performClick();
        // The Russian button stores "en", and under that code the test expects Russian text on the
        // tiles and on the internet screen's first tab.
        assertEquals("en", Prefs.Companion.getLang());
        MainActivity main = next(MainActivity.class);
        RecyclerView tiles = main.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Интернет пакеты", "SMS пакеты", "Минуты", "Тарифы", "Услуги", "Другие"), titles(tiles));
        tap(tiles, 0);
        InternetActivity internet = next(InternetActivity.class);
        assertEquals("Ежемесячно", ((TabLayout) internet.findViewById(R.id.tabBar)).getTabAt(0).getText());
    }

    @Test
    public void aStoredLanguageSkipsTheButtonsOnALaterLaunch() {
        // Stored before the splash starts, as a later launch would find it.
        Prefs.Companion.setLang("uz");
        SplashActivity splash = splash();
        // GONE: the buttons never show, and the splash finishes and opens the main screen by
        // itself.
        assertEquals(View.GONE, splash.findViewById(R.id.btnUz).getVisibility());
        assertTrue(splash.isFinishing());
        MainActivity main = next(MainActivity.class);
        assertEquals("Internet paketlar", titles(main.findViewById(R.id.recycler)).get(0));
    }
}
