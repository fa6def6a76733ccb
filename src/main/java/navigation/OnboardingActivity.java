/*
 * A ScreenActivity with no additions; it shows the title and text extras passed in.
 */
package navigation;

public class OnboardingActivity extends ScreenActivity {
}
