package media;

/**
 * Declares no fields or methods; an instance carries no state.
 */
public class MediaProvider {
}
