/*
 * Holds a username and password, either of which may be null, with data-class equality and copy.
 */
package storage

data class Credential(val username: String?, val password: String?)
