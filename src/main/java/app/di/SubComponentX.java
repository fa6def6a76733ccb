/*
 * Adds no members and only exposes app.folio.FolioReader under this name.
 */
package app.di;

public interface SubComponentX extends app.folio.FolioReader {
}
