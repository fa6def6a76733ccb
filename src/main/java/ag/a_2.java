package ag;

/**
 * The provider type the generated factories implement: a javax.inject.Provider under its short name.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
