/*
 * Runs the manifest's launcher activity under Robolectric with native graphics, serving the JSON
 * in src/test/resources/start-data.json through BackendStandIn. It then pumps the main looper
 * until the home is ready and its newsstand page shows content. Next it prints the tab titles and
 * every visible non-empty text, and draws the decor view into target/start.png. If the wait runs
 * out, the run does not fail; it reports whatever state it reached.
 */
package app.start;

import app.TestApp;


import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendStandIn;
import it.hearst.cosmopolitan.R;

/** The start's one run: the backend stand-in on 127.0.0.1:8089 (the settings' platform URL), billing bound, the launcher opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend is started before the activity is built, so the home's first requests find a
        // server listening.
        BackendStandIn backend = BackendStandIn.start(Files.readString(Paths.get("src/test/resources/start-data.json")), 8089);
        TestApp.bindBilling();

        // The launcher is resolved through the package manager rather than named, so the run
        // follows whatever the manifest marks MAIN/LAUNCHER; setClassName then makes the intent
        // explicit for buildActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        // asSubclass throws ClassCastException if the launcher is not a PPNativeHomeActivity,
        // which the wait below needs for homeReady.
        PPNativeHomeActivity home = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(PPNativeHomeActivity.class), main).setup().get();
        // Ready, and the newsstand page has its issues (or, in template 6, its modules) from the stand-in.
        for (int i = 0; i < 500 && !(home.homeReady && newsstandShown(home)); i++) {
            // Each pass runs queued main-thread work, then sleeps 20 ms so background fetches can
            // post their results; 500 passes cap the wait near ten seconds plus idling time.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A last idle runs work posted during the final sleep.
        ShadowLooper.idleMainLooper();
        System.out.println("START " + launcher.activityInfo.name + " homeReady=" + home.homeReady);
        for (int i = 0; i < home.getHomeSlidingTabLayout().getTabCount(); i++) {
            System.out.println("tab: " + home.getHomeSlidingTabLayout().getTabAt(i).getText());
        }
        View root = home.getWindow().getDecorView();
        printTexts(root);

        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png " + root.getWidth() + "x" + root.getHeight());
        backend.stop();
    }

    /**
     * Tells the two layouts apart by which view exists: a magazine_template_content view counts
     * once it is shown; otherwise the issue list counts once it has at least one child; with
     * neither present the answer is false.
     */
    private static boolean newsstandShown(PPNativeHomeActivity home) {
        View magazine = home.findViewById(R.id.magazine_template_content);
        View list = home.findViewById(R.id.newsstand_issue_list);
        return magazine != null ? magazine.isShown() : list != null && ((ViewGroup) list).getChildCount() > 0;
    }

    /**
     * Depth-first walk in child index order that prints each TextView with non-empty text for
     * which getGlobalVisibleRect reports some visible area.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
