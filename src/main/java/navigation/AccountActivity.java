package navigation;

public class AccountActivity extends ScreenActivity {
}
