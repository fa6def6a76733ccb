package app.presentation;

/** The app's settings the main screen shows. */
public class AppSettings {
}
