/*
 * A ScreenActivity with no additions; it shows its title extra and its text extra.
 */
package navigation;

public class ProfileActivity extends ScreenActivity {
}
