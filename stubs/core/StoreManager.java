/* Stand-in for the reader library's StoreManager (outside code that cannot be had here); no members are used. */
package core;

public interface StoreManager {
}
