/*
 * Coordinates event and performance uploads. One lazily created instance holds the config, the two
 * stores and a single-thread executor. Reports and flushes are queued on that executor in call
 * order, and each report also schedules a delayed task through JobManager. startJobs and
 * updateConfig keep the periodic upload jobs in line with the config's switches and frequencies.
 * init supplies the stores that every report and flush task is given.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {

    /**
     * context
     */
    Context context;
    /**
     * volatile lets getInstance's unlocked first check see a fully published instance. The context
     * from the first call is kept, and contexts passed later are ignored.
     */
    private static volatile UploadManager instance;

    /**
     * SDK配置类
     */
    private UploadConfig config;

    EventCodec eventStore;

    PerfStore perfStore;

    /**
     * 线程池
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * This map and eventMap are only created here; init hands each one to its store.
     */
    private HashMap<String, HashMap<String, EventHandler>> perfMap = new HashMap<>();

    private HashMap<String, ArrayList<EventHandler>> eventMap = new HashMap<>();

    private UploadManager(Context context) {
        this.context = context;
    }

    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(context);
                }
            }
        }
        return instance;
    }

    private void postTask (Runnable r, int time) {
        JobManager.getInstance(context)
                .schedule(r,time);
    }

    /**
     * A negative server period leaves the job unscheduled. Otherwise startJob receives both
     * periods, and if it returns false, job 100886 is cancelled and startJob is called once more.
     */
    private void scheduleEventJob() {
        int serverPeriod = ConfigUtils.getEventPeriod(context);
        // The frequency is a long narrowed to int here, so values outside int range wrap.
        int clientPeriod = (int) getConfig().getEventUploadFrequency();
        if (serverPeriod >= 0) {
            // The class lock keeps the cancel-and-restart steps here and in schedulePerfJob from
            // interleaving between callers.
            synchronized (UploadManager.class) {
                if(!JobManager.getInstance(context).startJob(new EventUploadJob(context),clientPeriod,serverPeriod)){
                    JobManager.getInstance(context).cancelJob(100886);
                    JobManager.getInstance(context).startJob(new EventUploadJob(context),clientPeriod,serverPeriod);
                }
            }
        }
    }

    /**
     * Same steps as scheduleEventJob, using the perf periods and job 100887.
     */
    private void schedulePerfJob() {
        int serverPeriod = ConfigUtils.getPerfPeriod(context);
        int clientPeriod = (int) getConfig().getPerfUploadFrequency();
        if (serverPeriod >= 0) {
            synchronized (UploadManager.class) {
                if(!JobManager.getInstance(context).startJob(new PerfUploadJob(context),clientPeriod,serverPeriod)){
                    JobManager.getInstance(context).cancelJob(100887);
                    JobManager.getInstance(context).startJob(new PerfUploadJob(context),clientPeriod,serverPeriod);
                }
            }
        }
    }

    /**
     * If init has not set a config, the first call creates UploadConfig.defaultConfig. This lock
     * is the instance monitor, not the class lock used around job scheduling.
     */
    public synchronized UploadConfig getConfig() {
        if (config == null) {
            config = UploadConfig.defaultConfig(context);
        }
        return config;
    }

    /**
     * Replaces any config already set and gives each store the map owned here. A null store throws
     * NullPointerException at its setter call.
     */
    public void init(UploadConfig config, EventCodec eventStore, PerfStore perfStore) {
        this.config = config;
        this.eventStore = eventStore;
        this.perfStore = perfStore;
        this.eventStore.setEventMap(eventMap);
        this.perfStore.setPerfMap(perfMap);
    }


    /**
     * Nothing is queued or scheduled while the event upload switch is off.
     */
    public void reportEvent(EventReport event) {
        if (getConfig().isEventUploadSwitchOpen()) {
            ReportTask task = new ReportTask(context, event, eventStore);
            executor.execute(task);
            // After queuing the write, schedules a DelayedEventTask through JobManager with 30 as
            // the time argument, once for each reported event.
            postTask(new DelayedEventTask(this), 30);
      }
    }

    public void reportPerf(PerfReport perf) {
        if (getConfig().isPerfUploadSwitchOpen()) {
            ReportTask task = new ReportTask(context, perf, perfStore);
            executor.execute(task);
            // Same as reportEvent, but for perf reports and DelayedPerfTask.
            postTask(new DelayedPerfTask(this), 30);

        }
    }

    /**
     * Acts only when a config already exists, so a call before init or getConfig is ignored. If
     * all four values are unchanged, nothing happens either.
     */
    public void updateConfig(boolean isOpenEventUpload, boolean isPerfUpload, long eventFrequency, long perfFrequency) {
        // 如果配置有更改，则更新
        if (this.config != null) {
            if (isOpenEventUpload != this.config.isEventUploadSwitchOpen()
                    || isPerfUpload != this.config.isPerfUploadSwitchOpen()
                    || eventFrequency != this.config.getEventUploadFrequency()
                    || perfFrequency != this.config.getPerfUploadFrequency()) {
                long lastEventFrequency = this.config.getEventUploadFrequency();
                long lastPerfFrequency = this.config.getPerfUploadFrequency();
                // The rebuilt config keeps the old encryption flag and takes the AES key from
                // ConfigUtils. The previous frequencies are saved above to detect changes.
                this.config = UploadConfig.getBuilder()
                        .setAESKey(ConfigUtils.getAesKey(context))
                        .setEventEncrypted(this.config.isEventEncrypted())
                        .setEventUploadSwitchOpen(isOpenEventUpload)
                        .setEventUploadFrequency(eventFrequency)
                        .setPerfUploadSwitchOpen(isPerfUpload)
                        .setPerfUploadFrequency(perfFrequency)
                        .build(context);

                //event定时任务：开关关闭则取消，频率变化则重新调度
                if (!this.config.isEventUploadSwitchOpen()) {
                    // Switch off cancels the job whatever the frequency. Switch on reschedules
                    // only on a frequency change: 60 to 120 reschedules, while 60 to 60 leaves the
                    // event job alone.
                    JobManager.getInstance(context).cancelJob(100886);
                } else {
                    if (lastEventFrequency != this.config.getEventUploadFrequency()) {
                        LogUtils.debug(context.getPackageName() + "reset event job "+ this.config.getEventUploadFrequency());
                        scheduleEventJob();
                    }
                }

                //perf定时任务：开关关闭则取消，频率变化则重新调度
                if (!this.config.isPerfUploadSwitchOpen()) {
                    // The perf job follows the same rule with its own switch and frequency.
                    JobManager.getInstance(context).cancelJob(100887);
                } else {
                    if (lastPerfFrequency != this.config.getPerfUploadFrequency()) {
                        LogUtils.debug(context.getPackageName() + "reset perf job "+ this.config.getPerfUploadFrequency());
                        schedulePerfJob();
                    }
                }
            }
        }
    }

    /**
     * 启动定时上传任务
     */
    public void startJobs() {
        // getInstance returns the single stored instance, so both jobs are scheduled with that
        // instance's current config.
        getInstance(context).scheduleEventJob();
        getInstance(context).schedulePerfJob();
    }

    public void flushEvents() {
        if (getConfig().isEventUploadSwitchOpen()) {
            // Queued behind any pending report tasks on the same executor. Skipped while the event
            // switch is off.
            FlushTask job = new FlushTask();
            job.setContext(context);
            job.setStore(eventStore);
            executor.execute(job);
        }
    }

    public void flushPerf() {
        if (getConfig().isPerfUploadSwitchOpen()) {
            // Same as flushEvents, but for the perf store and perf switch.
            FlushTask job = new FlushTask();
            job.setStore(perfStore);
            job.setContext(context);
            executor.execute(job);
        }
    }
}
