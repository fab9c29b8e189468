/*
 * Checks how the main screen handles the reply to its "have" request: which answer shows
 * NotServerDialog, which fills the view model's error, and what a refused connection does. Each
 * test sets answer, or the client's URL, before main("uz") starts the screen. checked() then waits
 * until progress is false before anything is asserted.
 */
package uz.bdmgroup.uzmobileussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import uz.bdmgroup.uzmobileussd.api.Client;
import uz.bdmgroup.uzmobileussd.screen.main.MainActivity;
import uz.bdmgroup.uzmobileussd.screen.main.MainViewModel;
import uz.bdmgroup.uzmobileussd.view.NotServerDialog;

public class ServerCheckTest extends AppCase {

    /** The main screen once its server check has ended (progress back to false). */
    private static MainActivity checked() throws InterruptedException {
        MainActivity main = main("uz");
        MainViewModel model = main.getViewModel();
        // The sleep gives the request and the server's thread time, and the idle runs whatever the
        // reply posted to the main looper. The loop keeps going while progress is null or true and
        // gives up after 500 rounds of 10 ms, about 5 s, in which case the assertion below fails.
        for (int i = 0; i < 500 && !Boolean.FALSE.equals(model.getProgress().getValue()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(false, model.getProgress().getValue());
        return main;
    }

    @Test
    public void isHaveTrueShowsTheDialogThatCannotBeCancelled() throws Exception {
        answer = "{\"status\":true,\"message\":null,\"data\":{\"is_have\":true}}";
        // status true with is_have true should show the dialog, already on screen and not
        // cancelable.
        NotServerDialog dialog = shown(checked(), NotServerDialog.class);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        // The one request made was to /have, which is "have" from Api resolved against the
        // server's root URL.
        assertEquals("/have", server.takeRequest().getPath());
    }

    @Test
    public void isHaveFalseShowsNothing() throws Exception {
        MainActivity main = checked();
        assertNull(shown(main, NotServerDialog.class));
        // A good answer leaves error unset: null, not an empty string.
        assertNull(main.getViewModel().getError().getValue());
    }

    @Test
    public void statusFalsePutsTheMessageIntoError() throws Exception {
        // A false status overrides the data: the message goes to error and no dialog shows, even
        // though is_have is true.
        answer = "{\"status\":false,\"message\":\"closed\",\"data\":{\"is_have\":true}}";
        MainActivity main = checked();
        assertEquals("closed", main.getViewModel().getError().getValue());
        assertNull(shown(main, NotServerDialog.class));
    }

    @Test
    public void aRefusedConnectionReachesError() throws Exception {
        // Starting and then stopping a server gives a URL on a port nothing listens on. The call
        // fails to connect, and the failure should reach error as a non-empty message whose
        // wording comes from the network library.
        MockWebServer closed = new MockWebServer();
        closed.start();
        String url = closed.url("/").toString();
        closed.shutdown();
        Client.INSTANCE.init(url);
        MainActivity main = checked();
        assertFalse(main.getViewModel().getError().getValue().isEmpty());
        assertNull(shown(main, NotServerDialog.class));
    }
}
