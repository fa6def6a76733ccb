/*
 * Reads the onboarding section's "enabled" flag through BaseConfiguration's boolean lookup.
 */
package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The onboarding section. */
public class OnboardingConfig extends BaseConfiguration {
    public boolean isEnabled() { return getBooleanForKey("enabled"); }
}
