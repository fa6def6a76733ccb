/* Stand-in for the core library's ProductBundle (outside code that cannot be had here): a bundle of products on sale, as the API gives it. */
package com.ralsavia.paperlitcore.domain;

public class ProductBundle extends com.ralsavia.reader.util.JsonModel {
}
