/*
 * A callback that takes nothing, does nothing, and can serve as a default handler.
 */
package app.webcontent

val DefaultUnitCallback = fun() {}
