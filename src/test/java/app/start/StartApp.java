package app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app as it joins itself (SPApplication, then the manifest's launcher) under Robolectric,
 * outside a test run: mvn -B -o -q test-compile exec:java -Dexec.mainClass=app.start.StartApp -Dexec.classpathScope=test
 */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) {
        // Set before the run starts, so Robolectric uses the plain android-all jars and not
        // preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore runs StartRun as an ordinary test so the Robolectric runner sets up the
        // application; failures are only printed, and the exit code carries the result.
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START FAILED: " + failure.getTrace());
        }
        // The app's executors and the stand-in leave threads behind; the start ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
