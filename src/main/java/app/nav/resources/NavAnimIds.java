/*
 * Integer identifier constants for the four default navigation enter, exit, pop-enter and pop-exit
 * animations, with consecutive values.
 */
package app.nav.resources;

public final class NavAnimIds {
  public static final int nav_default_enter_anim = 0x7f010021;

  public static final int nav_default_exit_anim = 0x7f010022;

  public static final int nav_default_pop_enter_anim = 0x7f010023;

  public static final int nav_default_pop_exit_anim = 0x7f010024;
}
