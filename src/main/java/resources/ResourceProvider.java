package resources;

import entities.EntityCursor;

/** Gives access to the user's entitlements held outside the store. */
public class ResourceProvider {
    private final EntityCursor cursor;

    public ResourceProvider(EntityCursor cursor) {
        // The cursor is kept as given; this class neither opens nor closes it.
        this.cursor = cursor;
    }

    public EntityCursor getProvider() {
        return cursor;
    }
}
