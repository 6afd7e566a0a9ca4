/*
 * Marker interface that adds no members beyond the f0_2 contract it extends.
 */
package app.builtins

import eg.f0_2

interface BuiltInsFragmentsProvider : f0_2
