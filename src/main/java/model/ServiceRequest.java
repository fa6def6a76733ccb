package model;

import response.MetadataResponse;

/** The answer to a metadata request (RalsaviaService.requestMetadata): the title, subtitle, url and articles. */
public class ServiceRequest extends MetadataResponse {
}
