/*
 * Stand-in for the reader library's IssueIdGenerator (outside code that cannot be had here): the number that
 * names one issue of one publication, the same for the same codes.
 */
package com.ralsavia.reader.util;

public class IssueIdGenerator {
    public int generate(String issueCode, String publicationCode) {
        return (publicationCode + "/" + issueCode).hashCode() & Integer.MAX_VALUE;
    }
}
