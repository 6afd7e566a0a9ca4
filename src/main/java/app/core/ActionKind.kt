/*
 * The kinds of action an ActionButton view state can be styled as.
 */
package app.core

enum class ActionKind { LINK, BUTTON }
