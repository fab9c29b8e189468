/*
 * Walks each screen behind the six main tiles, checking its tab titles, list sizes, the detail
 * sheet that opens for an item and its back arrow. Other tests check that the sheet survives a
 * recreate, that the favourite heart writes to Prefs, and how btnActive behaves with and without
 * CALL_PHONE. The helpers reach each screen the way a user does, through splash, main screen and
 * tile. They read a sheet as its title and comment joined by "|", so one equals or startsWith
 * checks both.
 */
package uz.bdmgroup.uzmobileussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import uz.bdmgroup.uzmobileussd.model.USSDModel;
import uz.bdmgroup.uzmobileussd.screen.main.internet.InternetActivity;
import uz.bdmgroup.uzmobileussd.screen.main.minute.MinuteActivity;
import uz.bdmgroup.uzmobileussd.screen.main.others.OthersActivity;
import uz.bdmgroup.uzmobileussd.screen.main.service.ServiceActivity;
import uz.bdmgroup.uzmobileussd.screen.main.sms.SMSActivity;
import uz.bdmgroup.uzmobileussd.screen.main.tarif.TarifActivity;
import uz.bdmgroup.uzmobileussd.screen.main.ussdcodes.USSDCodesFragment;
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment;
import uz.bdmgroup.uzmobileussd.utils.Prefs;

public class PackageScreensTest extends AppCase {

    /** The screen behind that main-screen tile, opened as a user opens it. */
    private static <T extends AppCompatActivity> T open(int tile, Class<T> type) {
        // The tile index picks the screen: 0 internet, 1 SMS, 2 minutes, 3 tariffs, 4 services, 5
        // others, the order MainScreenTest checks.
        tap(main("uz").findViewById(R.id.recycler), tile);
        return next(type);
    }

    private static List<String> tabs(AppCompatActivity screen) {
        TabLayout tabBar = screen.findViewById(R.id.tabBar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabBar.getTabCount(); i++) titles.add(tabBar.getTabAt(i).getText().toString());
        return titles;
    }

    /** Taps the item and returns the sheet's title and text. */
    private static String sheet(AppCompatActivity screen, RecyclerView list, int position) {
        tap(list, position);
        USSDDetailFragment sheet = shown(screen, USSDDetailFragment.class);
        // The "|" keeps title and comment apart in one string, for example "500 MB|Narxi: 10 000
        // So'm" followed by the rest of the comment for the first internet package.
        return text(sheet, R.id.tvTitle) + "|" + text(sheet, R.id.tvComment);
    }

    private static String text(USSDDetailFragment sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(id)).getText().toString();
    }

    private static RecyclerView page(AppCompatActivity screen) {
        // Reads the list inside the first resumed page fragment; if several pages are resumed, the
        // one the manager lists first is used.
        return shown(screen, USSDCodesFragment.class).requireView().findViewById(R.id.recycler);
    }

    private static void back(AppCompatActivity screen) {
        screen.findViewById(R.id.imgBack).performClick();
        // The back arrow must finish the screen rather than start another.
        assertTrue(screen.isFinishing());
    }

    private static void activate(AppCompatActivity screen) {
        // What the button starts depends on the item and on whether CALL_PHONE was granted.
        shown(screen, USSDDetailFragment.class).requireView().findViewById(R.id.btnActive).performClick();
    }

    private static int heart(USSDDetailFragment sheet) {
        // The heart's state is read from the drawable resource it shows: the border icon for an
        // item that is not a favourite, the filled icon for one that is.
        return shadowOf(((ImageView) sheet.requireView().findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void internetHasThreeTabsOfPackages() {
        InternetActivity screen = open(0, InternetActivity.class);
        assertEquals(Arrays.asList("Oylik", "Kunlik", "Oylik (AVTOMATIK)"), tabs(screen));
        // The first tab's page holds ten packages.
        assertEquals(10, page(screen).getAdapter().getItemCount());
        assertTrue(sheet(screen, page(screen), 0).startsWith("500 MB|Narxi: 10 000 So'm"));
        back(screen);
    }

    @Test
    public void smsHasTwoTabs() {
        SMSActivity screen = open(1, SMSActivity.class);
        assertEquals(Arrays.asList("SMS TO`PLAMLARI", "XALQARO SMS"), tabs(screen));
        assertTrue(sheet(screen, page(screen), 3).startsWith("500 sms|Narxi: 9 500"));
        back(screen);
    }

    @Test
    public void minuteShowsFourPackagesInTwoColumns() {
        MinuteActivity screen = open(2, MinuteActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // A two-column grid, not a single column; all four items are laid out, so titles can read
        // each one.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("100 daqiqa", "300 daqiqa", "600 daqiqa", "1 200 daqiqa"), titles(list));
        assertTrue(sheet(screen, list, 3).startsWith("1 200 daqiqa|Narxi: 24 000"));
        back(screen);
    }

    @Test
    public void tariffsHaveThreeTabs() {
        TarifActivity screen = open(3, TarifActivity.class);
        assertEquals(Arrays.asList("OYLIK TA`RIFLAR", "UNITS TA`RIFLAR", "3 OYLIK TA`RIFLAR"), tabs(screen));
        assertTrue(sheet(screen, page(screen), 0).startsWith("ODDIY 10|"));
        back(screen);
    }

    @Test
    public void servicesShowSixAndActivateOpensTheDialer() {
        ServiceActivity screen = open(4, ServiceActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("OPERATOR (ABONENTLARNI QO`LLAB QUVVATLASH XIZMATI MARKAZI)|1099", sheet(screen, list, 4));
        activate(screen);
        // No permission is granted in this test, yet the test expects btnActive to start a VIEW of
        // the service number rather than a call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:1099", dial.getDataString());
        back(screen);
    }

    @Test
    public void othersShowNineCodesAndActivateDialsTheWholeCode() {
        OthersActivity screen = open(5, OthersActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("EXTRA BALANS (QARZ OLISH XIZMATI)|*150#", sheet(screen, list, 8));
        activate(screen);
        // getSchemeSpecificPart decodes %23, so "*150#" matches whether the URI carried the #
        // encoded or bare.
        assertEquals("*150#", shadowOf(app()).getNextStartedActivity().getData().getSchemeSpecificPart());
        back(screen);
    }

    @Test
    public void thePackagesAndTheOpenSheetComeBackAfterARecreate() {
        tap(main("uz").findViewById(R.id.recycler), 0);
        // Built with a controller instead of next(), so the test can recreate this same activity.
        ActivityController<InternetActivity> controller =
                Robolectric.buildActivity(InternetActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        sheet(controller.get(), page(controller.get()), 0);
        // recreate destroys the activity and builds a new one from its saved state; the new
        // instance should show the ten packages again and reopen the "500 MB" sheet.
        InternetActivity screen = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(10, page(screen).getAdapter().getItemCount());
        assertEquals("500 MB", text(shown(screen, USSDDetailFragment.class), R.id.tvTitle));
    }

    @Test
    public void theHeartTogglesAStoredFavourite() {
        InternetActivity screen = open(0, InternetActivity.class);
        sheet(screen, page(screen), 1);
        USSDDetailFragment sheet = shown(screen, USSDDetailFragment.class);
        // Item 1 starts out not a favourite; one tap should fill the heart, and a second should
        // clear it.
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(sheet));
        sheet.requireView().findViewById(R.id.imgFavorite).performClick();
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(sheet));
        // Prefs is initialised again, as App does at start, before each read, so the checks go
        // through what was stored.
        Prefs.Companion.init(app());
        // A newly added favourite goes to the front, ahead of the presets, so item 1's title is
        // first.
        assertEquals("1500 MB", Prefs.Companion.getFavourites().get(0).getTitle_uz());
        sheet.requireView().findViewById(R.id.imgFavorite).performClick();
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(sheet));
        Prefs.Companion.init(app());
        // getItem is the sheet's package; after the second tap it must no longer count as a
        // favourite.
        assertFalse(Prefs.Companion.isFavourite(sheet.getItem()));
    }

    @Test
    public void activateDialsWithThePermissionAndTheSheetClosesOnTheResult() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        MinuteActivity screen = open(2, MinuteActivity.class);
        sheet(screen, screen.findViewById(R.id.recycler), 0);
        activate(screen);
        // peek reads the intent without taking it, so the next line can still take the same start
        // together with its request code.
        Intent call = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The mask keeps the low 16 bits, where a start made from a fragment keeps the code it
        // asked for.
        assertEquals(1, shadowOf(screen).getNextStartedActivityForResult().requestCode & 0xffff);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*111*1*3*1%23", call.getDataString());
        // Sending a result back to the screen, with result code 0, should close the sheet;
        // receiveResult finds the pending request by its intent.
        shadowOf(screen).receiveResult(call, 0, null);
        ShadowLooper.idleMainLooper();
        assertNull(shown(screen, USSDDetailFragment.class));
    }

    @Test
    public void activateWithoutThePermissionAsksForIt() {
        MinuteActivity screen = open(2, MinuteActivity.class);
        sheet(screen, screen.findViewById(R.id.recycler), 0);
        activate(screen);
        // The permission prompt shows up as a started activity, no dial follows it, and the
        // permission asked for is CALL_PHONE.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void prefsSkipAKnownCodePutANewFavouriteFirstAndRemove() {
        // Runs straight against Prefs with no screen, starting from the stored presets p0, p1, p2.
        List<USSDModel> presets = Prefs.Companion.getFavourites();
        // The sixth constructor argument is the code, as getUssd shows; this item copies p1's code
        // under other titles.
        USSDModel sameCode = new USSDModel("x", "x", "", "", "", presets.get(1).getUssd(), "", "");
        Prefs.Companion.setFavouriteItem(sameCode, true);
        // Adding it changes nothing: an item whose code is already stored is skipped even though
        // its titles differ.
        assertEquals(presets, Prefs.Companion.getFavourites());
        USSDModel fresh = new USSDModel("y", "y", "", "", "", "*1#", "", "");
        // A new code goes to the front, giving fresh, p0, p1, p2; removing p0 then leaves fresh,
        // p1, p2.
        Prefs.Companion.setFavouriteItem(fresh, true);
        assertEquals(fresh, Prefs.Companion.getFavourites().get(0));
        Prefs.Companion.setFavouriteItem(presets.get(0), false);
        assertEquals(Arrays.asList(fresh, presets.get(1), presets.get(2)), Prefs.Companion.getFavourites());
    }
}
