/* Stand-in for the reader library's LicenseInfo (outside code that cannot be had here); no members are used. */
package license;

public interface LicenseInfo {
}
