/*
 * A ScreenActivity that adds nothing: it shows the title and text extras it is given.
 */
package navigation;

public class AboutActivity extends ScreenActivity {
}
