/*
 * Prints the visible view tree depth first. Each view whose id comes from the app's resources gets
 * one line, indented one step per printed ancestor, naming its class and id and, for text views,
 * its text. A view without such an id prints nothing, but its children are still walked at the
 * same depth.
 */
package uz.bdmgroup.uzmobileussd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;

/** The start: not a test. Runs the app from its launcher activity and prints what it shows. */
public class AppStart extends AppCase {

    @Test
    public void start() {
        Activity splash = splash();
        print("Splash, after 3 s", splash);
        splash.findViewById(R.id.btnUz).performClick();
        print("Main screen, after the Uzbek button", next(uz.bdmgroup.uzmobileussd.screen.main.MainActivity.class));
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Android gives the app's own resources ids whose top byte is 0x7f, so generated ids and
        // framework ids are left out.
        if (view.getId() != View.NO_ID && view.getId() >> 24 == 0x7f) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()) + text);
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
