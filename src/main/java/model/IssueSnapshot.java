package model;

import com.ralsavia.reader.util.JsonModel;

/**
 * One issue of an issue list, as the API sends it (JSON keys publicationCode, issueCode, ...). Links name an
 * issue by these codes; an issue without them is named by its publication id and its id.
 */
public class IssueSnapshot extends JsonModel {
    /**
     * Each code falls back on its own, so an issue that has only one of the two codes mixes a code
     * with an id.
     */
    public String getPublicationCode() {
        return hasKey("publicationCode") ? getStringForKey("publicationCode") : getStringForKey("publicationId");
    }

    public String getIssueCode() {
        return hasKey("issueCode") ? getStringForKey("issueCode") : getStringForKey("id");
    }
}
