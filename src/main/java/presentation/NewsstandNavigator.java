package presentation;

/** The newsstand's navigator, injected into newsstand commands. */
public class NewsstandNavigator {
}
