package app.presentation;

/** Told when a section of an issue widget is clicked. */
public interface SectionClickListener {
}
