package errors;

import java.net.URI;

/** A ralsavia:// link whose authority names no LinkType. */
public class UnknownAuthorityException extends MalformedLinkException {
    public UnknownAuthorityException(URI uri) {
        // The same input as MalformedLinkException, with a narrower reason text.
        super(uri.toString(), "Unknown authority");
    }
}
