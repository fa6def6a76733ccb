/*
 * Two named int constants; an abstract class, so it cannot be instantiated itself.
 */
package app.config;

public abstract class DimenIds
{
    public static final int dimenSmall = 2131165271;
    public static final int dimenMedium = 2131165277;
}
