/* Stand-in for the EPUB reader's FolioReaderController (outside code that cannot be had here): only named by the DI component. */
package com.ralsavia.folioreader;

public class FolioReaderController {
}
