/* Stand-in for the reader library's BookmarkManager (outside code that cannot be had here); no members are used. */
package core;

public interface BookmarkManager {
}
