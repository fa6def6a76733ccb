/*
 * Stand-in for the reader library's BaseInjector (outside code that cannot be had here): the app hands it its
 * DI component for the reader's own classes, which are not here, so nothing keeps or reads it.
 */
package com.ralsavia.reader.util;

public class BaseInjector {
    protected static void bindComponent(Object appComponent) {
    }
}
