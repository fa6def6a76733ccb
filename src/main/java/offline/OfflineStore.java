/*
 * Declares an empty class with no fields or methods.
 */
package offline;

public class OfflineStore {
}
