package model;

import com.ralsavia.reader.util.JsonModel;

/** A list of articles as the API returns it. */
public class ArticleList extends JsonModel {
}
