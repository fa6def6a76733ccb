/* Stand-in for the reader library's ThumbnailProvider (outside code that cannot be had here); no members are used. */
package thumbnails;

public interface ThumbnailProvider {
}
