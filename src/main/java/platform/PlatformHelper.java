/*
 * Declares an empty class with no fields or methods.
 */
package platform;

public class PlatformHelper {
}
