/*
 * One process-wide cached thread pool: each task runs on an idle thread or a new one, so tasks may
 * run in parallel and finish in any order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
  private static final AppExecutors INSTANCE = new AppExecutors();
  private final Executor backgroundExecutor = Executors.newCachedThreadPool();

  public static AppExecutors getInstance() {
    return INSTANCE;
  }

  public Executor getBackgroundExecutor() {
    return backgroundExecutor;
  }
}
