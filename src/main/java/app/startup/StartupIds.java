/*
 * Holds the resource id of the string that StartupManager matches against metadata values.
 */
package app.startup;

public final class StartupIds {
    public static final int androidx_startup = 2131951647;
}
