/*
 * Holds named int constants for dimension names as static final fields of a final class with no
 * other members. Each is a compile-time constant, so referencing classes embed the number itself
 * and pick up a change only when they are recompiled.
 */
package app.resources;

public final class DimenIds {
    /**
     * Values run consecutively from here through compat_notification_large_icon_max_width, then
     * resume in a higher consecutive block starting at notification_action_icon_size; within each
     * block the names are in alphabetical order.
     */
    public static final int compat_button_inset_horizontal_material = 2131165276;
    public static final int compat_button_inset_vertical_material = 2131165277;
    public static final int compat_button_padding_horizontal_material = 2131165278;
    public static final int compat_button_padding_vertical_material = 2131165279;
    public static final int compat_control_corner_material = 2131165280;
    public static final int compat_notification_large_icon_max_height = 2131165281;
    public static final int compat_notification_large_icon_max_width = 2131165282;
    public static final int notification_action_icon_size = 2131165811;
    public static final int notification_action_text_size = 2131165812;
    public static final int notification_big_circle_margin = 2131165813;
    public static final int notification_content_margin_start = 2131165814;
    public static final int notification_large_icon_height = 2131165815;
    public static final int notification_large_icon_width = 2131165816;
    public static final int notification_main_column_padding_top = 2131165817;
    public static final int notification_media_narrow_margin = 2131165818;
    public static final int notification_right_icon_size = 2131165819;
    public static final int notification_right_side_padding_top = 2131165820;
    public static final int notification_small_icon_background_padding = 2131165821;
    public static final int notification_small_icon_size_as_large = 2131165822;
    public static final int notification_subtext_size = 2131165823;
    public static final int notification_top_pad = 2131165824;
    public static final int notification_top_pad_large_text = 2131165825;
}
