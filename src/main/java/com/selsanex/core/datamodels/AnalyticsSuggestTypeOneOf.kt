/*
 * Declares an enum type that has no constants of its own.
 */
package com.selsanex.core.datamodels

enum class AnalyticsSuggestTypeOneOf
