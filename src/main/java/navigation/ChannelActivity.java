/*
 * A ScreenActivity that adds nothing; it shows the title and text extras it receives.
 */
package navigation;

public class ChannelActivity extends ScreenActivity {
}
