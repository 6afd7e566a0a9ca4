/*
 * The same four animation names as NavAnimIds, with a different set of consecutive integer values.
 */
package app.nav.resources;

public final class NavAnimIdsSecondary {
  public static final int nav_default_enter_anim = 2130837536;

  public static final int nav_default_exit_anim = 2130837537;

  public static final int nav_default_pop_enter_anim = 2130837538;

  public static final int nav_default_pop_exit_anim = 2130837539;
}
