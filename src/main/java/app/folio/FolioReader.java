/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.folio;

public interface FolioReader {
}
