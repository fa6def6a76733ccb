/* Stand-in for the reader library's ReaderConfig (outside code that cannot be had here); no members are used. */
package config;

public interface ReaderConfig {
}
