package requests;

import com.ralsavia.reader.util.JsonModel;

/** Options of a metadata request (RalsaviaService.requestMetadata), sent as its "options". */
public class RequestOptions extends JsonModel {
}
