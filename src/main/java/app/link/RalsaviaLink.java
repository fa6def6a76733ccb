/*
 * Parses a link string into a URI, checks its scheme and authority, and maps the authority to a
 * LinkType that builds the command to run. create rejects null or empty strings before any parsing
 * and the private constructor runs the checks. open then asks the parsed type for a command bound
 * to the activity and URI.
 */
package app.link;

import androidx.fragment.app.FragmentActivity;

import app.command.BaseCommand;
import app.command.LinkType;

import errors.MalformedLinkException;
import errors.UnknownAuthorityException;

import java.net.URI;
import java.net.URISyntaxException;

import util.StringUtils;

/**
 * A link is accepted only with the "ralsavia" scheme and an authority that names a LinkType, so
 * getType() cannot fail after construction.
 */
public class RalsaviaLink {

    private URI uri;
    private final FragmentActivity activity;

    private RalsaviaLink(FragmentActivity activity, String link) throws MalformedLinkException {
        try {
            uri = new URI(link);
            this.activity = activity;
            if (!hasRalsaviaScheme(uri)) throw new MalformedLinkException(uri);
            if (!isValidAuthority(uri.getAuthority())) throw new UnknownAuthorityException(uri);
        } catch (URISyntaxException e) {
            // A caught exception that already is a MalformedLinkException is rethrown unchanged;
            // any other parse error is replaced by one built from the raw string.
            throw e instanceof MalformedLinkException ? (MalformedLinkException) e : new MalformedLinkException(link);
        }
    }

    // Maps an authority to its link type, ignoring case and dashes.
    private LinkType parseType(String s) {
        // Example: authority "Foo-Bar" becomes "FOOBAR" before the enum lookup, which throws if no
        // constant matches.
        return LinkType.valueOf(s.toUpperCase().replace("-", ""));
    }

    private boolean isValidAuthority(String authority) {
        boolean valid = false;
        try {
            parseType(authority);
            valid = true;
        } catch (Exception e) {}
        return valid;
    }

    private static boolean hasRalsaviaScheme(URI uri) {
        return "ralsavia".equals(uri.getScheme());
    }

    public static RalsaviaLink create(FragmentActivity activity, String link) throws MalformedLinkException {
        if(link == null || StringUtils.isEmpty(link)) throw new MalformedLinkException(link);
        return new RalsaviaLink(activity, link);
    }

    public BaseCommand open() {
        return getType().createCommand(activity, uri);
    }

    public LinkType getType() {
        return parseType(uri.getAuthority());
    }
}
