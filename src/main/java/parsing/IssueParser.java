/*
 * Declares an empty class with no fields or methods.
 */
package parsing;

public class IssueParser {
}
