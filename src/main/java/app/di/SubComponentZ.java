package app.di;

/**
 * Empty interface; its whole contract comes from app.reader.ReaderSettings.
 */
public interface SubComponentZ extends app.reader.ReaderSettings {
}
