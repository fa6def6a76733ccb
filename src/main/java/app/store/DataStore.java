package app.store;

/**
 * The reader's data store, handed to the update checker; no members are used.
 */
public class DataStore {
}
