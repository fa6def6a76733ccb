package response;

import com.ralsavia.reader.util.JsonModel;

/** An issue's metadata as the API returns it: title, subtitle, url and its articles. */
public class MetadataResponse extends JsonModel {
}
