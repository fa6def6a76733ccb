/*
 * Hands a dispatcher to a target by writing its dispatcher field directly.
 */
package app.config;

import routing.Dispatcher;

public abstract class ViewBinder
{
    public static void bindDispatcher(ViewTarget target, Dispatcher dispatcher)
    {
        target.dispatcher = dispatcher;
    }
}
