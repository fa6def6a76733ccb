/* Stand-in for the reader library's ReaderSettings (outside code that cannot be had here); no members are used. */
package com.ralsavia.reader.util;

public interface ReaderSettings {
}
