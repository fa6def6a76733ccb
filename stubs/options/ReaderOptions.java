/* Stand-in for the reader library's ReaderOptions (outside code that cannot be had here); no members are used. */
package options;

public interface ReaderOptions {
}
