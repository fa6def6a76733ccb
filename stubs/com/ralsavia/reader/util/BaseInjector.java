/*
 * Stand-in for the reader library's BaseInjector (outside code that cannot be had here): it keeps the app's DI
 * component for the reader's own classes.
 */
package com.ralsavia.reader.util;

public class BaseInjector {
    private static Object component;

    protected static void bindComponent(Object appComponent) {
        component = appComponent;
    }
}
