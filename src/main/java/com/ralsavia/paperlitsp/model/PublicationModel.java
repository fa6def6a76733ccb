package com.ralsavia.paperlitsp.model;

import java.io.Serializable;

/** A publication the user can pick. */
public class PublicationModel implements Serializable {
    /**
     * This is the only state, and it is not checked for null. It is Serializable so the model can
     * travel in an Intent or Bundle.
     */
    private String id;

    public PublicationModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
