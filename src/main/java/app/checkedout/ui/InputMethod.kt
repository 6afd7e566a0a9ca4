/*
 * How a barcode was entered. Repeated not-found reports are suppressed only outside RFID and
 * MANUAL.
 */
package app.checkedout.ui

enum class InputMethod {
    SCANNER,
    MANUAL,
    RFID
}
