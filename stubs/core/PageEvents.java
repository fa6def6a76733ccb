/* Stand-in for the reader library's PageEvents (outside code that cannot be had here); no members are used. */
package core;

public interface PageEvents {
    interface Listener {
    }
}
