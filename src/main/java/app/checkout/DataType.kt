/*
 * Lists four data kinds, INTEGER, NUMERIC, B6 and NONE, with no attached values.
 */
package app.checkout

enum class DataType {
    INTEGER,
    NUMERIC,
    B6,
    NONE
}
