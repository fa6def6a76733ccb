/*
 * An empty class with no state and no methods of its own.
 */
package app.sharing;

public class ShareController {
}
