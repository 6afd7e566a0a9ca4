/*
 * Throttles barcode log events per model key and hands each one that is due to a background
 * dispatch. logIfDue asks shouldLog whether the key is due, records the new elapsed-realtime
 * timestamp in lastSentTimes, builds the event from the supplier, resolves a version string and
 * passes everything to dispatch. The constructor starts two version tasks on core.TaskRunner and
 * reads the Dynamite version once. resolveVersion uses the remote task's result only if that task
 * has already succeeded when it is called.
 */
package app.barcode;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Rate-limited dispatcher for barcode scanning log events.
 */
public final class BarcodeScanner {
  /**
   * Lookup from a scanner module name to the value the constructor passes to DynamiteModule.d;
   * names absent from it get dynamiteVersion -1.
   */
  public static final LibraryCardDialogFragment moduleNames;
  static {
      Object[] objects = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
      moduleNames = new LibraryCardDialogFragment(objects);
  }

  public static ImmutableArrayList instance;

  /**
   * Maps each model key to the SystemClock.elapsedRealtime() millis of its last logged event;
   * logIfDue writes it and shouldLog reads it.
   */
  public final HashMap lastSentTimes = new HashMap<>();

  public final HashMap lastSentByModel = new HashMap<>();

    public final tasks.Task localVersion;
    public final String certificateHash;
    public final core.TaskExecutor taskExecutor;
    public final int dynamiteVersion;
    public final String moduleName;
    public final tasks.Task remoteVersion;
    public final String packageName;

  public BarcodeScanner(Context context, core.TaskExecutor taskExecutor, CallbackHolder callback, String moduleName) {
      this.packageName = context.getPackageName();
      this.certificateHash = core.PackageHasher.hashOf(context);
      this.taskExecutor = taskExecutor;
      this.callback = callback;
      this.moduleName = moduleName;

      // Both version tasks are submitted during construction, so they start before any event is
      // logged; each getClass() call throws NullPointerException if getInstance() returned null.
      core.TaskRunner taskRunner = core.TaskRunner.getInstance();
      VersionSupplier getVersion = new VersionSupplier(0, moduleName);
      taskRunner.getClass();
      this.remoteVersion = core.TaskRunner.submit(getVersion);
      core.TaskRunner taskRunner2 = core.TaskRunner.getInstance();
     workers.DelayedTask localTask = new workers.DelayedTask(1, taskExecutor);
     taskRunner2.getClass();
      this.localVersion = core.TaskRunner.submit(localTask);
      LibraryCardDialogFragment modules = moduleNames;
      // The Dynamite version is read once here and then fixed for this instance.
      if (modules.containsKey(moduleName)) {
          this.dynamiteVersion = DynamiteModule.d(context, (String)modules.get(moduleName), false);
      } else {
          this.dynamiteVersion = -1;
      }
  }

  // Nearest-rank percentile value from the list.
  public static long percentile(ArrayList gaps, double quantile) {
      // Nearest rank: index = ceil(q/100 * n) - 1, clamped at 0. For example, q=90 with 10 gaps
      // gives ceil(9.0)-1 = 8, the ninth element, and q=0 clamps to index 0. The list must already
      // be sorted ascending; an empty list makes get(0) throw IndexOutOfBoundsException.
      int index = Math.max((int)Math.ceil(quantile / 100.0 * (double)gaps.size()) - 1, 0);
      return (Long) gaps.get(index);
  }

  // Logs at most once every 30 seconds per key.
  public final boolean shouldLog(ModelKey key, long timestamp) {
      // A key that has never been logged is always due.
      Object result = this.lastSentTimes.get(key);
      if (result == null) {
          return true;
      } else {
          Object lastSent = this.lastSentTimes.get(key);
          long gap = timestamp - (Long)lastSent;
          long keep30seconds = TimeUnit.SECONDS.toMillis(30L);
          // The gap must be strictly greater than 30 000 ms. With a last send at 1 000, a call at
          // 31 000 gives a gap of 30 000 and returns false; a call at 31 001 returns true.
          return gap > keep30seconds;
      }
  }

  /**
   * Runs a DispatchTask on the shared background executor, so this returns before the event is
   * sent and reports no result or failure to the caller.
   */
  public final void dispatch(ByteEncoder event, ModelKey modelKey, String version) {
      Object lock = core.TaskRunner.lock;
      DispatchTask task = new DispatchTask(this, event, modelKey, version);
      core.BackgroundExecutor.INSTANCE.execute(task);
  }

    public final ResultCallback callback;

    public final void logIfDue(EventSupplier eventSupplier, ModelKey modelKey) {
        // Elapsed realtime is used instead of wall-clock time, so changes to the device clock do
        // not shift the 30-second window.
        long timestamp = SystemClock.elapsedRealtime();
        if (!this.shouldLog(modelKey, timestamp)) {
            return;
        }
        // The timestamp is stored before the event is built and dispatched, so the key stays
        // throttled for 30 s even if the supplier or the dispatch later fails.
        this.lastSentTimes.put(modelKey, timestamp);
        ByteEncoder gmsEnumMaps = eventSupplier.get();
        String metadataHash = this.resolveVersion();
        dispatch(gmsEnumMaps, modelKey, metadataHash);
    }

    /**
     * Uses the remote version only once its task has completed successfully; while that task is
     * pending, or after it has failed, the version comes from the fallback provider for
     * moduleName.
     */
    public final String resolveVersion() {
        String result;
        tasks.Task version = this.remoteVersion;
        if (version.isSuccessful()) {
            result = (String)version.getResult();
        } else {
            result = common.VersionProvider.fallback.resolve(this.moduleName);
        }
        return result;
    }

}
