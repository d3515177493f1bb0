/*
 * Holds Android view resource ids as static ints, one per view name. The fields are not final, so
 * code can reassign them at run time.
 */
package unnamed;

public abstract class ResIds {
    public static int btn_update = 2131230816;
    public static int ib_close = 2131230927;
    public static int iv_bg = 2131230942;
    public static int line = 2131230951;
    public static int np_bar = 2131231034;
    public static int tv_description = 2131231204;
    public static int tv_size = 2131231205;
    public static int tv_title = 2131231206;
}
