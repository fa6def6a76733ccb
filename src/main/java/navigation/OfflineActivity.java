/*
 * A ScreenActivity with no additions; it shows the given title and text extras.
 */
package navigation;

public class OfflineActivity extends ScreenActivity {
}
