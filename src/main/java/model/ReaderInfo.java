package model;

import com.ralsavia.reader.util.JsonModel;

/** Reader information as the API returns it. */
public class ReaderInfo extends JsonModel {
}
