/*
 * Constructs an AnalyticsEngineImpl around a GA4MPClient, which get obtains from the stored source
 * at call time rather than when the factory is built.
 */
package com.bc.analytics.helpers;

import cf.a_2;

public final class AnalyticsEngineImpl_Factory implements a_2<AnalyticsEngineImpl> {
  private final a_2<GA4MPClient> gA4MPClientProvider;

  public AnalyticsEngineImpl_Factory(a_2<GA4MPClient> gA4MPClientProvider) {
    this.gA4MPClientProvider = gA4MPClientProvider;
  }

  public static AnalyticsEngineImpl_Factory create(a_2<GA4MPClient> gA4MPClientProvider) {
    return new AnalyticsEngineImpl_Factory(gA4MPClientProvider);
  }

  public static AnalyticsEngineImpl newInstance(GA4MPClient gA4MPClient) {
    return new AnalyticsEngineImpl(gA4MPClient);
  }

  @Override
  public AnalyticsEngineImpl get() {
    // A new AnalyticsEngineImpl is built on every call; the client is fetched first, so a failure
    // there aborts construction.
    return newInstance(gA4MPClientProvider.get());
  }
}
