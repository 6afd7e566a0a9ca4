/*
 * Keeps one public static ConfigHolder reference, null until code assigns it.
 */
package app.barcode;

public final class ConfigHolder
{
    public static ConfigHolder instance;

}
