/*
 * A ScreenActivity with no additions; it shows its title and text extras.
 */
package navigation;

public class NotificationsActivity extends ScreenActivity {
}
