package navigation;

public class HelpActivity extends ScreenActivity {
}
