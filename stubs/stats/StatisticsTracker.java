/* Stand-in for the reader library's StatisticsTracker (outside code that cannot be had here); no members are used. */
package stats;

public interface StatisticsTracker {
}
