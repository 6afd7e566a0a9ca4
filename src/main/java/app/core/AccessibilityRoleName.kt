/*
 * Maps accessibility roles to the string value each one carries.
 */
package app.core

enum class AccessibilityRoleName(val value: String) {
    BUTTON("buttonAccessibilityRole")
}
