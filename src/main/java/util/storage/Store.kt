package util.storage

/**
 * Object Store protocol.
 */
interface Store
