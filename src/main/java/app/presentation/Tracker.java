package app.presentation;

/** Tracks what a list screen shows. */
public class Tracker {
}
