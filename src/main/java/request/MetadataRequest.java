package request;

import requests.RequestOptions;

/** The metadata request an ArticlesLoader sends: RalsaviaService.createRequest's options. */
public class MetadataRequest extends RequestOptions {
}
