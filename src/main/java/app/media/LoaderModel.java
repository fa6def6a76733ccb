/*
 * An empty class with no fields, methods or behaviour.
 */
package app.media;

public class LoaderModel {
}
