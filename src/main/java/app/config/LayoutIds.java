/*
 * One named int constant; an abstract class, so it cannot be instantiated itself.
 */
package app.config;

public abstract class LayoutIds
{
    public static final int layoutMain = 2131558401;
}
