/*
 * Contract for loading one page by index, with a flag to force a refresh.
 */
package app.issues;

interface PageLoader {
    void loadPage(int pageIndex, boolean force);
}
