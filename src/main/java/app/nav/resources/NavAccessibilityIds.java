/*
 * Integer identifier constants named for the navigation app bar's content descriptions.
 */
package app.nav.resources;

public final class NavAccessibilityIds {
  public static final int nav_app_bar_navigate_up_description = 2131951765;

  public static final int nav_app_bar_open_drawer_description = 2131951766;
}
