/*
 * Assembles a GA4MPClientImpl from an AnalyticsService and a GA4Keys, each drawn from its own
 * stored source when get runs; newInstance takes both values directly for callers that already
 * hold them.
 */
package com.bc.analytics.helpers;

import cf.a_2;

public final class GA4MPClientImpl_Factory implements a_2<GA4MPClientImpl> {
  private final a_2<AnalyticsService> analyticsServiceProvider;

  private final a_2<GA4Keys> gA4KeysProvider;

  public GA4MPClientImpl_Factory(a_2<AnalyticsService> analyticsServiceProvider,
      a_2<GA4Keys> gA4KeysProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.gA4KeysProvider = gA4KeysProvider;
  }

  public static GA4MPClientImpl_Factory create(a_2<AnalyticsService> analyticsServiceProvider,
      a_2<GA4Keys> gA4KeysProvider) {
    return new GA4MPClientImpl_Factory(analyticsServiceProvider, gA4KeysProvider);
  }

  public static GA4MPClientImpl newInstance(AnalyticsService analyticsService, GA4Keys gA4Keys) {
    return new GA4MPClientImpl(analyticsService, gA4Keys);
  }

  @Override
  public GA4MPClientImpl get() {
    // The service is fetched before the keys, since Java evaluates arguments left to right, and
    // the pair then goes to newInstance.
    return newInstance(analyticsServiceProvider.get(), gA4KeysProvider.get());
  }
}
