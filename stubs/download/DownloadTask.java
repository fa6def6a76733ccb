/* Stand-in for the reader library's DownloadTask (outside code that cannot be had here); no members are used. */
package download;

public interface DownloadTask {
}
