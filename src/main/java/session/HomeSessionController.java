package session;

/** The home's session, handed to the screens that ask the home for it. */
public class HomeSessionController {
}
