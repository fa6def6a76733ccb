package app.config;

import routing.Dispatcher;

/**
 * Something that ViewBinder hands a dispatcher.
 */
public class ViewTarget {
    /**
     * Public and mutable; null until ViewBinder assigns it.
     */
    public Dispatcher dispatcher;
}
