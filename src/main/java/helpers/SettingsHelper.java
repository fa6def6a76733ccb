package helpers;

/**
 * Declares no fields or methods, so an instance holds no settings.
 */
public class SettingsHelper {
}
