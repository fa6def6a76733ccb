package request;

import requests.RequestOptions;

/** The metadata request an ArticlesLoader sends: RalsaviaService.requestMetadata's options. */
public class MetadataRequest extends RequestOptions {
}
