package model;

import com.ralsavia.reader.util.JsonModel;

/** One issue of an issue list, as the API sends it (JSON keys publicationCode, issueCode, ...). */
public class IssueSnapshot extends JsonModel {
    public String getPublicationCode() {
        return getStringForKey("publicationCode");
    }

    public String getIssueCode() {
        return getStringForKey("issueCode");
    }
}
