/*
 * An empty class, with no fields, constructors or methods declared.
 */
package settings;

public class SettingsLoader {
}
