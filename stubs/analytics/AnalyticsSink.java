// Stand-in for an analytics SDK's event sink interface (not on the class path).
package analytics;

public interface AnalyticsSink {
}
