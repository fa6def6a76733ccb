package app.presentation;

/** Moves the reader between pages and issues. */
public class ReaderNavigator {
}
