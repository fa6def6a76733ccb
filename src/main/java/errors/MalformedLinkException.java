package errors;

import java.net.URI;
import java.net.URISyntaxException;

/** A link that is not a valid ralsavia:// link. */
public class MalformedLinkException extends URISyntaxException {
    public MalformedLinkException(String link) {
        // String.valueOf turns a null link into "null", as URISyntaxException rejects a null
        // input.
        this(String.valueOf(link), "Malformed link");
    }

    public MalformedLinkException(URI uri) {
        this(uri.toString());
    }

    MalformedLinkException(String input, String reason) {
        super(input, reason);
    }
}
