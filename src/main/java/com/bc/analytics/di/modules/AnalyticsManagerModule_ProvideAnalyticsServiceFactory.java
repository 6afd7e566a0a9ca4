/*
 * Supplies an AnalyticsService by delegating to AnalyticsManagerModule.provideAnalyticsService,
 * holding the module instance so get can repeat that call on demand.
 */
package com.bc.analytics.di.modules;

import cf.a_2;

import com.bc.analytics.helpers.AnalyticsService;

public final class AnalyticsManagerModule_ProvideAnalyticsServiceFactory implements a_2<AnalyticsService> {
  private final AnalyticsManagerModule module;

  public AnalyticsManagerModule_ProvideAnalyticsServiceFactory(AnalyticsManagerModule module) {
    this.module = module;
  }

  public static AnalyticsManagerModule_ProvideAnalyticsServiceFactory create(
      AnalyticsManagerModule module) {
    return new AnalyticsManagerModule_ProvideAnalyticsServiceFactory(module);
  }

  public static AnalyticsService provideAnalyticsService(AnalyticsManagerModule instance) {
    AnalyticsService service = instance.provideAnalyticsService();
    // The service goes through b9.a_2.r before the same reference is returned, and get always
    // takes this path.
    b9.a_2.r(service);
    return service;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(module);
  }
}
