/* Stand-in for the reader library's NetworkClient (outside code that cannot be had here); no members are used. */
package network;

public interface NetworkClient {
}
