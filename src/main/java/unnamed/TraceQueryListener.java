package unnamed;

import java.util.List;

/**
 * Result of a trace query: the processed points, or an error status.
 */
public interface TraceQueryListener {
    void onQueryResult(int tag, int status, String message, List<NobilityPages> points);
}
