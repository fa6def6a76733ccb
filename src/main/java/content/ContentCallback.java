package content;

import java.util.ArrayList;

import errors.ErrorMessage;

/**
 * Hears the list a content source fetched, or why it could not.
 */
public interface ContentCallback {
    /**
     * The list is a raw ArrayList, so the compiler checks no element type.
     */
    void onList(ArrayList list);

    void onError(ErrorMessage error);
}
