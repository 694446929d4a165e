/*
 * Holds integer identifier constants, grouped by prefix into compat button, fast scroll, item
 * touch helper and notification entries. Most fields are assigned at their declarations, which
 * makes them compile-time constants that the Java compiler copies into every class that refers to
 * them. The three fast scroll fields are assigned only in the static initializer. That means they
 * are not compile-time constants, and each use reads the field at run time once the class has been
 * initialised.
 */
package android.support.v7.d;

public final class b_2 {
    public static final int compat_button_inset_horizontal_material = 2131230724;
    public static final int compat_button_inset_vertical_material = 2131230725;
    public static final int compat_button_padding_horizontal_material = 2131230726;
    public static final int compat_button_padding_vertical_material = 2131230727;
    public static final int compat_control_corner_material = 2131230728;
    /**
     * Declared blank final, so Java requires the static block below to assign it exactly once
     * during class initialisation.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230743;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230744;
    public static final int item_touch_helper_swipe_escape_velocity = 2131230745;
    public static final int notification_action_icon_size = 2131230729;
    public static final int notification_action_text_size = 2131230730;
    public static final int notification_big_circle_margin = 2131230731;
    public static final int notification_content_margin_start = 2131230721;
    public static final int notification_large_icon_height = 2131230732;
    public static final int notification_large_icon_width = 2131230733;
    public static final int notification_main_column_padding_top = 2131230722;
    public static final int notification_media_narrow_margin = 2131230723;
    public static final int notification_right_icon_size = 2131230734;
    public static final int notification_right_side_padding_top = 2131230720;
    public static final int notification_small_icon_background_padding = 2131230735;
    public static final int notification_small_icon_size_as_large = 2131230736;
    public static final int notification_subtext_size = 2131230737;
    public static final int notification_top_pad = 2131230738;
    public static final int notification_top_pad_large_text = 2131230739;

    static {
        // Because these three are assigned here and not at their declarations, callers read them
        // from this class at run time, so recompiling only this class changes the values those
        // callers see.
        fastscroll_default_thickness = 2131230740;
        fastscroll_margin = 2131230741;
        fastscroll_minimum_range = 2131230742;
    }
}
