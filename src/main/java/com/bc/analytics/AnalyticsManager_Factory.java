/*
 * Builds an AnalyticsManager from an AnalyticsEngine, either directly through the static
 * newInstance or by pulling the engine from the stored a_2 each time get is called.
 */
package com.bc.analytics;

import cf.a_2;

import com.bc.analytics.helpers.AnalyticsEngine;

public final class AnalyticsManager_Factory implements a_2<AnalyticsManager> {
  private final a_2<AnalyticsEngine> analyticsEngineProvider;

  public AnalyticsManager_Factory(a_2<AnalyticsEngine> analyticsEngineProvider) {
    this.analyticsEngineProvider = analyticsEngineProvider;
  }

  public static AnalyticsManager_Factory create(
      a_2<AnalyticsEngine> analyticsEngineProvider) {
    return new AnalyticsManager_Factory(analyticsEngineProvider);
  }

  public static AnalyticsManager newInstance(AnalyticsEngine analyticsEngine) {
    return new AnalyticsManager(analyticsEngine);
  }

  @Override
  public AnalyticsManager get() {
    // Calls get on the engine source on every call and constructs a new AnalyticsManager; this
    // class caches nothing, so any sharing depends on what that source returns.
    return newInstance(analyticsEngineProvider.get());
  }
}
