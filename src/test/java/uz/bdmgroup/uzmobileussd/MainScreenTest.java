/*
 * Checks the main screen, reached through the splash with "uz" stored: the carousel pages, the six
 * tiles and where each leads, the favourites list and its sheet, and the share, balance and
 * Telegram buttons. Starts are read from Robolectric's record of started activities, so the tests
 * see intents without anything opening. The dialling tests depend on whether CALL_PHONE was
 * granted before the screen opened.
 */
package uz.bdmgroup.uzmobileussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import uz.bdmgroup.uzmobileussd.screen.main.MainActivity;
import uz.bdmgroup.uzmobileussd.screen.main.internet.InternetActivity;
import uz.bdmgroup.uzmobileussd.screen.main.minute.MinuteActivity;
import uz.bdmgroup.uzmobileussd.screen.main.others.OthersActivity;
import uz.bdmgroup.uzmobileussd.screen.main.service.ServiceActivity;
import uz.bdmgroup.uzmobileussd.screen.main.sms.SMSActivity;
import uz.bdmgroup.uzmobileussd.screen.main.tarif.TarifActivity;
import uz.bdmgroup.uzmobileussd.screen.main.ussddetail.USSDDetailFragment;

public class MainScreenTest extends AppCase {

    /**
     * Robolectric records which resource a drawable was created from, so comparing that id checks
     * the picture without comparing pixels.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the view and returns the start it caused, or null if none was recorded.
     */
    private static Intent tapped(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void theCarouselShowsFourSlides() {
        // CarouselView is a FrameLayout whose first child is its ViewPager, so the pages are read
        // from that pager's adapter.
        ViewPager pager = (ViewPager) ((FrameLayout) main("uz").findViewById(R.id.carouselView)).getChildAt(0);
        int[] slides = {R.drawable.logo_with_text, R.drawable.slide, R.drawable.slide2, R.drawable.slide3};
        assertEquals(slides.length, pager.getAdapter().getCount());
        for (int i = 0; i < slides.length; i++) {
            // Building each page into a throwaway container runs the image listener for that
            // position without paging; slide i must show the i-th drawable.
            assertEquals(slides[i], image((ImageView) pager.getAdapter().instantiateItem(new FrameLayout(app()), i)));
        }
    }

    @Test
    public void eachOfTheSixTilesShowsItsIconAndOpensItsScreen() {
        RecyclerView tiles = main("uz").findViewById(R.id.recycler);
        // The arrays line up by position: tile i shows icons[i] and opens screens[i], from the
        // internet screen at 0 to the others screen at 5.
        int[] icons = {R.drawable.ic_worldwide, R.drawable.ic_chat, R.drawable.ic_phone, R.drawable.ic_income, R.drawable.ic_puzzle__1_, R.drawable.ic_file};
        Class<?>[] screens = {InternetActivity.class, SMSActivity.class, MinuteActivity.class, TarifActivity.class, ServiceActivity.class, OthersActivity.class};
        assertEquals(6, tiles.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // The icon is read before the tap, while the holder at i is laid out.
            assertEquals(icons[i], image(tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgIcon)));
            tap(tiles, i);
            // Each tap's start is taken off the record, so the next round sees only the start from
            // its own tap.
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesShowThePresetsOpenTheSheetAndRefreshWhenOneChanges() {
        MainActivity main = main("uz");
        RecyclerView favourites = main.findViewById(R.id.recyclerFavorites);
        // With nothing stored in this test, the favourites hold these three titles, in this order.
        assertEquals(Arrays.asList("100 MB", "500 MB", "3 000 MB"), titles(favourites));
        assertEquals("3 000 So`m", ((TextView) favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPrice)).getText());
        tap(favourites, 1);
        USSDDetailFragment sheet = shown(main, USSDDetailFragment.class);
        assertEquals("500 MB", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText());
        // Tapping the heart on the middle favourite's sheet and running the posted work should
        // leave only 100 MB and 3 000 MB, with the list looked up again by id.
        sheet.requireView().findViewById(R.id.imgFavorite).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("100 MB", "3 000 MB"), titles(main.findViewById(R.id.recyclerFavorites)));
    }

    @Test
    public void bothShareButtonsOfferTheInvitation() {
        MainActivity main = main("uz");
        for (int id : new int[] {R.id.imgShare, R.id.fabShare}) {
            // Both buttons should start a chooser wrapping the same SEND intent, with the Uzbek
            // subject and a text ending in this app's package id.
            Intent chooser = tapped(main, id);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Do'stim bilan ulashish!", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=uz.bdmgroup.uzmobileussd"));
        }
    }

    @Test
    public void balanceButtonsDialWithTheHashEncoded() {
        // Granted before the screen opens, so the tap reaches the call instead of a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = main("uz");
        Intent balance = tapped(main, R.id.fabBalance);
        assertEquals(Intent.ACTION_CALL, balance.getAction());
        // The # is sent as %23, because left bare in a tel: URI it would begin the URI fragment
        // and drop out of the number; fabInternet encodes its code the same way.
        assertEquals("tel:*100*1%23", balance.getDataString());
        assertEquals("tel:*107%23", tapped(main, R.id.fabInternet).getDataString());
    }

    @Test
    public void balanceWithoutThePermissionAsksForItAndDialsNothing() {
        MainActivity main = main("uz");
        // Android asks for a permission by starting an activity with this action, so this start
        // stands for the prompt; no call follows it, and the test expects request code 2.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tapped(main, R.id.fabBalance).getAction());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void telegramOpensTheChannelAndSurvivesNoHandler() {
        MainActivity main = main("uz");
        Intent view = tapped(main, R.id.fabTelegram);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://T.ME/UZMOBILE24_7", view.getDataString());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        // From here Robolectric throws when no activity can handle a start, as on a device with no
        // app for the link; the test expects the second tap to start nothing and not crash.
        shadowOf(app()).checkActivities(true);
        assertNull(tapped(main, R.id.fabTelegram));
    }
}
