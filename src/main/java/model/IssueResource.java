package model;

import com.ralsavia.reader.util.JsonModel;

/** One resource of an issue as the API returns it. */
public class IssueResource extends JsonModel {
}
