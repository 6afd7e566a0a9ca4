/*
 * Creates GA4KeysImpl instances from a FeatureToggles value, taken from the stored source on each
 * get call or passed straight to the static newInstance.
 */
package com.bc.analytics.helpers;

import cf.a_2;

import app.localization.FeatureToggles;

public final class GA4KeysImpl_Factory implements a_2<GA4KeysImpl> {
  private final a_2<FeatureToggles> featureFlagProvider;

  public GA4KeysImpl_Factory(a_2<FeatureToggles> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  public static GA4KeysImpl_Factory create(a_2<FeatureToggles> featureFlagProvider) {
    return new GA4KeysImpl_Factory(featureFlagProvider);
  }

  public static GA4KeysImpl newInstance(FeatureToggles featureFlag) {
    return new GA4KeysImpl(featureFlag);
  }

  @Override
  public GA4KeysImpl get() {
    // Every call builds a separate GA4KeysImpl; no instance is kept between calls.
    return newInstance(featureFlagProvider.get());
  }
}
