/*
 * Produces SearchResultsFactory objects from localized strings and a map of gateway messages,
 * keeping one source for each and resolving both only when get is called. The static create and
 * newInstance let callers build either this factory or the product on its own.
 */
package com.selsanex.core.datamodels;

import cf.a_2;

import app.localization.LocalizedStrings;

import java.util.Map;

public final class SearchResultsFactory_Factory implements a_2<SearchResultsFactory> {
  private final a_2<LocalizedStrings> stringsDataSourceProvider;

  /**
   * The map's keys and values are not read here, only passed through to the SearchResultsFactory
   * constructor.
   */
  private final a_2<Map<String, String>> gatewayMessagesProvider;

  public SearchResultsFactory_Factory(a_2<LocalizedStrings> stringsDataSourceProvider,
      a_2<Map<String, String>> gatewayMessagesProvider) {
    this.stringsDataSourceProvider = stringsDataSourceProvider;
    this.gatewayMessagesProvider = gatewayMessagesProvider;
  }

  public static SearchResultsFactory_Factory create(
      a_2<LocalizedStrings> stringsDataSourceProvider,
      a_2<Map<String, String>> gatewayMessagesProvider) {
    return new SearchResultsFactory_Factory(stringsDataSourceProvider, gatewayMessagesProvider);
  }

  public static SearchResultsFactory newInstance(LocalizedStrings stringsDataSource,
      Map<String, String> gatewayMessages) {
    return new SearchResultsFactory(stringsDataSource, gatewayMessages);
  }

  @Override
  public SearchResultsFactory get() {
    // Both sources are read on every call, strings first, so each SearchResultsFactory gets
    // whatever they return at that moment.
    return newInstance(stringsDataSourceProvider.get(), gatewayMessagesProvider.get());
  }
}
