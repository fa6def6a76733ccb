package app.presentation;

/** Receives the query a search box submits. */
public interface SearchListener {
    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    void onSearch(String query);
}
