/*
 * An interface that declares no methods, so any class can implement it.
 */
package app.locale;

public interface LocaleProvider {
}
