/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.selsanex.core.datamodels

enum class AnalyticsFeedbackCategoryOneOf{
}
