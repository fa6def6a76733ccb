package model;

import com.ralsavia.reader.util.JsonModel;

/** The catalog as the API returns it. */
public class Catalog extends JsonModel {
}
