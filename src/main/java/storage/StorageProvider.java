package storage;

/**
 * Storage access the DI graph provides; no members are used.
 */
public class StorageProvider {
}
