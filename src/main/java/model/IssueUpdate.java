package model;

import com.ralsavia.reader.util.JsonModel;

/** Update information of an issue as the API returns it. */
public class IssueUpdate extends JsonModel {
}
