package model;

import com.ralsavia.reader.util.JsonModel;

/** An asset card (a publication or issue record) as the API returns it. */
public class CardModel extends JsonModel {
}
