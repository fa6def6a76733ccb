/* Stand-in for the reader library's ReaderObserver (outside code that cannot be had here); no members are used. */
package observer;

public interface ReaderObserver {
}
