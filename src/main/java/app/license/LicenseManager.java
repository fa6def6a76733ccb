/*
 * An empty class with no fields, methods or behaviour.
 */
package app.license;

public class LicenseManager {
}
