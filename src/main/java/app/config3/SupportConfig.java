/*
 * Reads the support section: a contact email and URL, an overall "active" flag, and for each of
 * chat, privacy and terms a flag with its own URL. Each getter reads its key independently, so a
 * URL being set says nothing about its flag.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The support section: contact, chat, privacy and terms pages. */
public class SupportConfig extends BaseConfiguration {
    public String getEmail() { return getStringForKey("email"); }

    public boolean isActive() { return getBooleanForKey("active"); }

    public boolean isChatEnabled() { return getBooleanForKey("chatEnabled"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getChatUrl() { return getStringForKey("chatUrl"); }

    public boolean isPrivacyEnabled() { return getBooleanForKey("privacyEnabled"); }

    public String getPrivacyUrl() { return getStringForKey("privacyUrl"); }

    public boolean isTermsEnabled() { return getBooleanForKey("termsEnabled"); }

    public String getTermsUrl() { return getStringForKey("termsUrl"); }
}
