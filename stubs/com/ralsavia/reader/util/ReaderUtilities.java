/* Stand-in for the reader library's ReaderUtilities (outside code that cannot be had here): only named by the DI component. */
package com.ralsavia.reader.util;

public class ReaderUtilities {
}
