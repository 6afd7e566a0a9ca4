/*
 * Singleton subclass of j_2 that calls d(false) once when first initialized.
 */
package app.builtins

import app.builtins.j_2
import sh.c_2

object DefaultBuiltIns : j_2(c_2("DefaultBuiltIns")) {
    init {
        d(false)
    }
}
