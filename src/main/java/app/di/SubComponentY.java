/*
 * Adds no members and only exposes app.locale.LocaleProvider under this name.
 */
package app.di;

public interface SubComponentY extends app.locale.LocaleProvider {
}
