/*
 * Contract for loading a card, with a flag for forcing a refresh.
 */
package app.issues;

interface ToggleCallback {

    void loadCard(boolean refresh);

}
