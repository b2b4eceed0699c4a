/*
 * Contract for a trace service: start and stop tracing with options, set the location and report
 * intervals, query processed trace points, and destroy.
 */
package unnamed;

import java.util.List;

public interface TraceController {
    /**
     * 轨迹服务停止
     */
    void destroy();

    void startTrace(TraceOptions options);

    void stopTrace();

    /**
     * 设置定位周期
     */
    void setLocationInterval(long intervalTime);

    /**
     * 设置轨迹上报周期
     */
    void setTraceStatusInterval(int interval);


    void queryProcessedTrace(int tag, List<NobilityPages> trackPoints, int type, TraceQueryListener listener);
}
