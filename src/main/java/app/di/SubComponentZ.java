package app.di;

/**
 * Empty interface; its whole contract comes from com.ralsavia.reader.util.ReaderSettings.
 */
public interface SubComponentZ extends com.ralsavia.reader.util.ReaderSettings {
}
