/*
 * Maps dimension names to fixed int ids: 344 public static final int fields and no methods. Most
 * fields get their number from a literal in the declaration. Twenty blank finals get theirs from
 * the static block at the bottom when the class is initialized. In declaration order the numbers
 * strictly increase from 2131165844 to 2131166280, so no two fields share an id, and the names
 * also sort in character order. A new entry's name therefore fixes its position, and that position
 * fixes which numbers it may take.
 */
package unnamed;

// Dimension resource ids
public final class DimensResources {
    /**
     * A static final field set from an int literal is a compile-time constant, so the Java
     * compiler copies its number into every class that reads it. Changing a number here leaves
     * already-compiled readers holding the old value until they are rebuilt. This line opens the
     * sequence with the lowest id in the class, 2131165844. The next 79 declarations each add one,
     * ending at 2131165923 on appcompat_dialog_background_inset.
     */
    public final static int abc_action_bar_content_inset_material = 2131165844;
    public final static int abc_action_bar_content_inset_with_nav = 2131165845;
    public final static int abc_action_bar_default_height_material = 2131165846;
    public final static int abc_action_bar_default_padding_end_material = 2131165847;
    public final static int abc_action_bar_default_padding_start_material = 2131165848;
    public final static int abc_action_bar_elevation_material = 2131165849;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public final static int abc_action_bar_overflow_padding_end_material = 2131165851;
    public final static int abc_action_bar_overflow_padding_start_material = 2131165852;
    public final static int abc_action_bar_stacked_max_height = 2131165853;
    public final static int abc_action_bar_stacked_tab_max_width = 2131165854;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public final static int abc_action_button_min_height_material = 2131165857;
    public final static int abc_action_button_min_width_material = 2131165858;
    public final static int abc_action_button_min_width_overflow_material = 2131165859;
    public final static int abc_alert_dialog_button_bar_height = 2131165860;
    public final static int abc_alert_dialog_button_dimen = 2131165861;
    public final static int abc_button_inset_horizontal_material = 2131165862;
    public final static int abc_button_inset_vertical_material = 2131165863;
    public final static int abc_button_padding_horizontal_material = 2131165864;
    public final static int abc_button_padding_vertical_material = 2131165865;
    public final static int abc_cascading_menus_min_smallest_width = 2131165866;
    public final static int abc_config_prefDialogWidth = 2131165867;
    public final static int abc_control_corner_material = 2131165868;
    public final static int abc_control_inset_material = 2131165869;
    public final static int abc_control_padding_material = 2131165870;
    public final static int abc_dialog_corner_radius_material = 2131165871;
    public final static int abc_dialog_fixed_height_major = 2131165872;
    public final static int abc_dialog_fixed_height_minor = 2131165873;
    public final static int abc_dialog_fixed_width_major = 2131165874;
    public final static int abc_dialog_fixed_width_minor = 2131165875;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public final static int abc_dialog_list_padding_top_no_title = 2131165877;
    public final static int abc_dialog_min_width_major = 2131165878;
    public final static int abc_dialog_min_width_minor = 2131165879;
    public final static int abc_dialog_padding_material = 2131165880;
    public final static int abc_dialog_padding_top_material = 2131165881;
    public final static int abc_dialog_title_divider_material = 2131165882;
    public final static int abc_disabled_alpha_material_dark = 2131165883;
    public final static int abc_disabled_alpha_material_light = 2131165884;
    public final static int abc_dropdownitem_icon_width = 2131165885;
    public final static int abc_dropdownitem_text_padding_left = 2131165886;
    public final static int abc_dropdownitem_text_padding_right = 2131165887;
    public final static int abc_edit_text_inset_bottom_material = 2131165888;
    public final static int abc_edit_text_inset_horizontal_material = 2131165889;
    public final static int abc_edit_text_inset_top_material = 2131165890;
    public final static int abc_floating_window_z = 2131165891;
    public final static int abc_list_item_height_large_material = 2131165892;
    public final static int abc_list_item_height_material = 2131165893;
    public final static int abc_list_item_height_small_material = 2131165894;
    public final static int abc_list_item_padding_horizontal_material = 2131165895;
    public final static int abc_panel_menu_list_width = 2131165896;
    public final static int abc_progress_bar_height_material = 2131165897;
    public final static int abc_search_view_preferred_height = 2131165898;
    public final static int abc_search_view_preferred_width = 2131165899;
    public final static int abc_seekbar_track_background_height_material = 2131165900;
    public final static int abc_seekbar_track_progress_height_material = 2131165901;
    public final static int abc_select_dialog_padding_start_material = 2131165902;
    public final static int abc_switch_padding = 2131165903;
    public final static int abc_text_size_body_1_material = 2131165904;
    public final static int abc_text_size_body_2_material = 2131165905;
    public final static int abc_text_size_button_material = 2131165906;
    public final static int abc_text_size_caption_material = 2131165907;
    public final static int abc_text_size_display_1_material = 2131165908;
    public final static int abc_text_size_display_2_material = 2131165909;
    public final static int abc_text_size_display_3_material = 2131165910;
    public final static int abc_text_size_display_4_material = 2131165911;
    public final static int abc_text_size_headline_material = 2131165912;
    public final static int abc_text_size_large_material = 2131165913;
    public final static int abc_text_size_medium_material = 2131165914;
    public final static int abc_text_size_menu_header_material = 2131165915;
    public final static int abc_text_size_menu_material = 2131165916;
    public final static int abc_text_size_small_material = 2131165917;
    public final static int abc_text_size_subhead_material = 2131165918;
    public final static int abc_text_size_subtitle_material_toolbar = 2131165919;
    public final static int abc_text_size_title_material = 2131165920;
    public final static int abc_text_size_title_material_toolbar = 2131165921;
    /**
     * Although it lacks the abc_ prefix, this name keeps the plus-one run going: 2131165921 on the
     * line above, 2131165922 here. It sorts after every abc_ name because its second letter 'c'
     * follows 'b'.
     */
    public final static int action_bar_size = 2131165922;
    public final static int appcompat_dialog_background_inset = 2131165923;
    /**
     * The run breaks here: 2131165923 is followed by 2131165933, so no field in this class holds
     * 2131165924 through 2131165932. A gap leaves the ordering intact. A field placed between
     * these names by name order needs an id inside that open range to keep ids ascending.
     */
    public final static int cardview_compat_inset_shadow = 2131165933;
    public final static int cardview_default_elevation = 2131165934;
    public final static int cardview_default_radius = 2131165935;
    /**
     * Another skip of one: cardview_default_radius has 2131165935 and this line has 2131165937,
     * leaving 2131165936 unused. The compat_ run then climbs by one to 2131165943.
     */
    public final static int compat_button_inset_horizontal_material = 2131165937;
    public final static int compat_button_inset_vertical_material = 2131165938;
    public final static int compat_button_padding_horizontal_material = 2131165939;
    public final static int compat_button_padding_vertical_material = 2131165940;
    public final static int compat_control_corner_material = 2131165941;
    public final static int compat_notification_large_icon_max_height = 2131165942;
    public final static int compat_notification_large_icon_max_width = 2131165943;
    /**
     * This entry stands between two gaps. 2131165943 comes before it and the next number used is
     * 2131165947, so 2131165944 and 2131165946 stay free. Its literal makes it a compile-time
     * constant, unlike the field that follows.
     */
    public final static int default_dimension = 2131165945;
    /**
     * This is a blank final with no initializer, so Java requires the static block to assign it
     * exactly once; deleting that assignment or adding a second fails compilation. The block gives
     * it 2131165947, between default_dimension's 2131165945 and the following 2131165948, which
     * keeps the ascending order. It cannot serve as a switch case label or annotation element
     * value, and readers fetch it at run time.
     */
    public final static int design_appbar_elevation;
    /**
     * The literal run resumes at 2131165948 and rises by one through
     * design_bottom_sheet_modal_elevation at 2131165960. That leaves exactly one slot, 2131165961,
     * for the blank final below.
     */
    public final static int design_bottom_navigation_active_item_max_width = 2131165948;
    public final static int design_bottom_navigation_active_item_min_width = 2131165949;
    public final static int design_bottom_navigation_active_text_size = 2131165950;
    public final static int design_bottom_navigation_elevation = 2131165951;
    public final static int design_bottom_navigation_height = 2131165952;
    public final static int design_bottom_navigation_icon_size = 2131165953;
    public final static int design_bottom_navigation_item_max_width = 2131165954;
    public final static int design_bottom_navigation_item_min_width = 2131165955;
    public final static int design_bottom_navigation_margin = 2131165956;
    public final static int design_bottom_navigation_shadow_height = 2131165957;
    public final static int design_bottom_navigation_text_size = 2131165958;
    public final static int design_bottom_sheet_elevation = 2131165959;
    public final static int design_bottom_sheet_modal_elevation = 2131165960;
    /**
     * Blank final whose id, 2131165961, is set in the static block. It fills the hole between
     * 2131165960 above and 2131165962 below.
     */
    public final static int design_bottom_sheet_peek_height_min;
    public final static int design_fab_border_width = 2131165962;
    public final static int design_fab_elevation = 2131165963;
    public final static int design_fab_image_size = 2131165964;
    /**
     * Both fab sizes are blank finals and take 2131165965 and 2131165966. These are the two
     * numbers skipped between design_fab_image_size at 2131165964 and the hovered-focused
     * translation at 2131165967.
     */
    public final static int design_fab_size_mini;
    public final static int design_fab_size_normal;
    public final static int design_fab_translation_z_hovered_focused = 2131165967;
    public final static int design_fab_translation_z_pressed = 2131165968;
    public final static int design_navigation_elevation = 2131165969;
    public final static int design_navigation_icon_padding = 2131165970;
    /**
     * Blank final assigned 2131165971 in the static block, between icon_padding's 2131165970 and
     * item_horizontal_padding's 2131165972.
     */
    public final static int design_navigation_icon_size;
    public final static int design_navigation_item_horizontal_padding = 2131165972;
    public final static int design_navigation_item_icon_padding = 2131165973;
    public final static int design_navigation_max_width = 2131165974;
    public final static int design_navigation_padding_bottom = 2131165975;
    public final static int design_navigation_separator_vertical_padding = 2131165976;
    public final static int design_snackbar_action_inline_max_width = 2131165977;
    public final static int design_snackbar_action_text_color_alpha = 2131165978;
    public final static int design_snackbar_background_corner_radius = 2131165979;
    public final static int design_snackbar_elevation = 2131165980;
    public final static int design_snackbar_extra_spacing_horizontal = 2131165981;
    public final static int design_snackbar_max_width = 2131165982;
    public final static int design_snackbar_min_width = 2131165983;
    public final static int design_snackbar_padding_horizontal = 2131165984;
    /**
     * The two vertical paddings are blank finals. The static block gives them 2131165985 and
     * 2131165986, filling the gap after padding_horizontal's 2131165984 and before text_size's
     * 2131165987.
     */
    public final static int design_snackbar_padding_vertical;
    public final static int design_snackbar_padding_vertical_2lines;
    public final static int design_snackbar_text_size = 2131165987;
    public final static int design_tab_max_width = 2131165988;
    public final static int design_tab_scrollable_min_width = 2131165989;
    public final static int design_tab_text_size = 2131165990;
    public final static int design_tab_text_size_2line = 2131165991;
    /**
     * Blank final set to 2131165992 in the static block, right after design_tab_text_size_2line at
     * 2131165991 and before 2131165993 below.
     */
    public final static int design_textinput_caption_translate_y;
    public final static int disabled_alpha_material_dark = 2131165993;
    public final static int disabled_alpha_material_light = 2131165994;
    /**
     * After 2131165994 the ids jump to 2131165999, skipping four numbers. The fastscroll trio then
     * runs from 2131165999 to 2131166001.
     */
    public final static int fastscroll_default_thickness = 2131165999;
    public final static int fastscroll_margin = 2131166000;
    public final static int fastscroll_minimum_range = 2131166001;
    /**
     * A longer jump, from 2131166001 to 2131166020, comes before the highlight and hint entries.
     * Those run without holes up to 2131166026.
     */
    public final static int highlight_alpha_material_colored = 2131166020;
    public final static int highlight_alpha_material_dark = 2131166021;
    public final static int highlight_alpha_material_light = 2131166022;
    public final static int hint_alpha_material_dark = 2131166023;
    public final static int hint_alpha_material_light = 2131166024;
    public final static int hint_pressed_alpha_material_dark = 2131166025;
    public final static int hint_pressed_alpha_material_light = 2131166026;
    /**
     * Ids skip 2131166027 through 2131166030 here. The three item_touch_helper entries take
     * 2131166031 to 2131166033.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131166031;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131166032;
    public final static int item_touch_helper_swipe_escape_velocity = 2131166033;
    /**
     * One number, 2131166034, is unused before this group. The material_ entries then run without
     * holes to 2131166039.
     */
    public final static int material_emphasis_disabled = 2131166035;
    public final static int material_emphasis_high_type = 2131166036;
    public final static int material_emphasis_medium = 2131166037;
    public final static int material_text_view_test_line_height = 2131166038;
    public final static int material_text_view_test_line_height_override = 2131166039;
    /**
     * The widest hole in the class is here: 2131166039 is followed by 2131166077, so the 37
     * numbers from 2131166040 to 2131166076 are unused. From this line on, every id through
     * 2131166254 is taken by some field, either a literal or a blank final.
     */
    public final static int mtrl_alert_dialog_background_inset_bottom = 2131166077;
    public final static int mtrl_alert_dialog_background_inset_end = 2131166078;
    public final static int mtrl_alert_dialog_background_inset_start = 2131166079;
    public final static int mtrl_alert_dialog_background_inset_top = 2131166080;
    public final static int mtrl_alert_dialog_picker_background_inset = 2131166081;
    public final static int mtrl_badge_horizontal_edge_offset = 2131166082;
    public final static int mtrl_badge_long_text_horizontal_padding = 2131166083;
    public final static int mtrl_badge_radius = 2131166084;
    public final static int mtrl_badge_text_horizontal_edge_offset = 2131166085;
    public final static int mtrl_badge_text_size = 2131166086;
    public final static int mtrl_badge_with_text_radius = 2131166087;
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131166088;
    /**
     * Blank final given 2131166089 by the static block, between fabOffsetEndMode's 2131166088 and
     * cradle_margin's 2131166090. In name order fabOffsetEndMode comes first, because uppercase
     * 'O' has a lower character code than '_'.
     */
    public final static int mtrl_bottomappbar_fab_bottom_margin;
    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131166090;
    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166091;
    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166092;
    public final static int mtrl_bottomappbar_height = 2131166093;
    public final static int mtrl_btn_corner_radius = 2131166094;
    public final static int mtrl_btn_dialog_btn_min_width = 2131166095;
    public final static int mtrl_btn_disabled_elevation = 2131166096;
    public final static int mtrl_btn_disabled_z = 2131166097;
    public final static int mtrl_btn_elevation = 2131166098;
    public final static int mtrl_btn_focused_z = 2131166099;
    public final static int mtrl_btn_hovered_z = 2131166100;
    public final static int mtrl_btn_icon_btn_padding_left = 2131166101;
    public final static int mtrl_btn_icon_padding = 2131166102;
    public final static int mtrl_btn_inset = 2131166103;
    public final static int mtrl_btn_letter_spacing = 2131166104;
    public final static int mtrl_btn_padding_bottom = 2131166105;
    public final static int mtrl_btn_padding_left = 2131166106;
    public final static int mtrl_btn_padding_right = 2131166107;
    public final static int mtrl_btn_padding_top = 2131166108;
    public final static int mtrl_btn_pressed_z = 2131166109;
    public final static int mtrl_btn_stroke_size = 2131166110;
    public final static int mtrl_btn_text_btn_icon_padding = 2131166111;
    public final static int mtrl_btn_text_btn_padding_left = 2131166112;
    public final static int mtrl_btn_text_btn_padding_right = 2131166113;
    public final static int mtrl_btn_text_size = 2131166114;
    public final static int mtrl_btn_z = 2131166115;
    public final static int mtrl_calendar_action_height = 2131166116;
    public final static int mtrl_calendar_action_padding = 2131166117;
    public final static int mtrl_calendar_bottom_padding = 2131166118;
    public final static int mtrl_calendar_content_padding = 2131166119;
    public final static int mtrl_calendar_day_corner = 2131166120;
    /**
     * Blank final set to 2131166121, between day_corner at 2131166120 and day_horizontal_padding
     * at 2131166122.
     */
    public final static int mtrl_calendar_day_height;
    public final static int mtrl_calendar_day_horizontal_padding = 2131166122;
    public final static int mtrl_calendar_day_today_stroke = 2131166123;
    public final static int mtrl_calendar_day_vertical_padding = 2131166124;
    public final static int mtrl_calendar_day_width = 2131166125;
    public final static int mtrl_calendar_days_of_week_height = 2131166126;
    public final static int mtrl_calendar_dialog_background_inset = 2131166127;
    public final static int mtrl_calendar_header_content_padding = 2131166128;
    public final static int mtrl_calendar_header_content_padding_fullscreen = 2131166129;
    public final static int mtrl_calendar_header_divider_thickness = 2131166130;
    public final static int mtrl_calendar_header_height = 2131166131;
    public final static int mtrl_calendar_header_height_fullscreen = 2131166132;
    public final static int mtrl_calendar_header_selection_line_height = 2131166133;
    public final static int mtrl_calendar_header_text_padding = 2131166134;
    public final static int mtrl_calendar_header_toggle_margin_bottom = 2131166135;
    public final static int mtrl_calendar_header_toggle_margin_top = 2131166136;
    public final static int mtrl_calendar_landscape_header_width = 2131166137;
    public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166138;
    public final static int mtrl_calendar_month_horizontal_padding = 2131166139;
    public final static int mtrl_calendar_month_vertical_padding = 2131166140;
    public final static int mtrl_calendar_navigation_bottom_padding = 2131166141;
    public final static int mtrl_calendar_navigation_height = 2131166142;
    public final static int mtrl_calendar_navigation_top_padding = 2131166143;
    public final static int mtrl_calendar_pre_l_text_clip_padding = 2131166144;
    public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166145;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166146;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166147;
    public final static int mtrl_calendar_selection_text_baseline_to_top = 2131166148;
    public final static int mtrl_calendar_text_input_padding_top = 2131166149;
    public final static int mtrl_calendar_title_baseline_to_top = 2131166150;
    public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166151;
    public final static int mtrl_calendar_year_corner = 2131166152;
    public final static int mtrl_calendar_year_height = 2131166153;
    public final static int mtrl_calendar_year_horizontal_padding = 2131166154;
    public final static int mtrl_calendar_year_vertical_padding = 2131166155;
    public final static int mtrl_calendar_year_width = 2131166156;
    public final static int mtrl_card_checked_icon_margin = 2131166157;
    public final static int mtrl_card_checked_icon_size = 2131166158;
    public final static int mtrl_card_corner_radius = 2131166159;
    public final static int mtrl_card_dragged_z = 2131166160;
    public final static int mtrl_card_elevation = 2131166161;
    public final static int mtrl_card_spacing = 2131166162;
    public final static int mtrl_chip_pressed_translation_z = 2131166163;
    public final static int mtrl_chip_text_size = 2131166164;
    /**
     * Two blank finals, then a literal, then another blank final. The static block supplies
     * 2131166165, 2131166166 and 2131166168, while the literal on popup_vertical_offset holds
     * 2131166167 between them. With both kinds mixed, the numbers stay ascending only if each
     * static assignment uses the slot its declaration position implies.
     */
    public final static int mtrl_edittext_rectangle_top_offset;
    public final static int mtrl_exposed_dropdown_menu_popup_elevation;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166167;
    /**
     * Blank final assigned 2131166168, the one number between 2131166167 above and
     * extended_fab_bottom_padding's 2131166169.
     */
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    public final static int mtrl_extended_fab_bottom_padding = 2131166169;
    public final static int mtrl_extended_fab_corner_radius = 2131166170;
    public final static int mtrl_extended_fab_disabled_elevation = 2131166171;
    public final static int mtrl_extended_fab_disabled_translation_z = 2131166172;
    public final static int mtrl_extended_fab_elevation = 2131166173;
    public final static int mtrl_extended_fab_end_padding = 2131166174;
    public final static int mtrl_extended_fab_end_padding_icon = 2131166175;
    public final static int mtrl_extended_fab_icon_size = 2131166176;
    public final static int mtrl_extended_fab_icon_text_spacing = 2131166177;
    public final static int mtrl_extended_fab_min_height = 2131166178;
    public final static int mtrl_extended_fab_min_width = 2131166179;
    public final static int mtrl_extended_fab_start_padding = 2131166180;
    public final static int mtrl_extended_fab_start_padding_icon = 2131166181;
    public final static int mtrl_extended_fab_top_padding = 2131166182;
    public final static int mtrl_extended_fab_translation_z_base = 2131166183;
    public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131166184;
    public final static int mtrl_extended_fab_translation_z_pressed = 2131166185;
    public final static int mtrl_fab_elevation = 2131166186;
    /**
     * Blank final assigned 2131166187, between mtrl_fab_elevation at 2131166186 and the
     * hovered-focused translation at 2131166188.
     */
    public final static int mtrl_fab_min_touch_target;
    public final static int mtrl_fab_translation_z_hovered_focused = 2131166188;
    public final static int mtrl_fab_translation_z_pressed = 2131166189;
    public final static int mtrl_high_ripple_default_alpha = 2131166190;
    public final static int mtrl_high_ripple_focused_alpha = 2131166191;
    public final static int mtrl_high_ripple_hovered_alpha = 2131166192;
    public final static int mtrl_high_ripple_pressed_alpha = 2131166193;
    public final static int mtrl_large_touch_target = 2131166194;
    public final static int mtrl_low_ripple_default_alpha = 2131166195;
    public final static int mtrl_low_ripple_focused_alpha = 2131166196;
    public final static int mtrl_low_ripple_hovered_alpha = 2131166197;
    public final static int mtrl_low_ripple_pressed_alpha = 2131166198;
    public final static int mtrl_min_touch_target_size = 2131166199;
    public final static int mtrl_navigation_elevation = 2131166200;
    public final static int mtrl_navigation_item_horizontal_padding = 2131166201;
    public final static int mtrl_navigation_item_icon_padding = 2131166202;
    public final static int mtrl_navigation_item_icon_size = 2131166203;
    public final static int mtrl_navigation_item_shape_horizontal_margin = 2131166204;
    public final static int mtrl_navigation_item_shape_vertical_margin = 2131166205;
    public final static int mtrl_shape_corner_size_large_component = 2131166206;
    public final static int mtrl_shape_corner_size_medium_component = 2131166207;
    /**
     * Blank final set to 2131166208, completing the corner-size run after the medium component's
     * 2131166207.
     */
    public final static int mtrl_shape_corner_size_small_component;
    public final static int mtrl_slider_halo_radius = 2131166209;
    public final static int mtrl_slider_label_padding = 2131166210;
    public final static int mtrl_slider_label_radius = 2131166211;
    public final static int mtrl_slider_label_square_side = 2131166212;
    public final static int mtrl_slider_thumb_elevation = 2131166213;
    public final static int mtrl_slider_thumb_radius = 2131166214;
    public final static int mtrl_slider_track_height = 2131166215;
    public final static int mtrl_slider_track_side_padding = 2131166216;
    public final static int mtrl_slider_track_top = 2131166217;
    public final static int mtrl_slider_widget_height = 2131166218;
    public final static int mtrl_snackbar_action_text_color_alpha = 2131166219;
    /**
     * Blank final given 2131166220, between the snackbar action alpha at 2131166219 and the
     * overlay alpha at 2131166221.
     */
    public final static int mtrl_snackbar_background_corner_radius;
    public final static int mtrl_snackbar_background_overlay_color_alpha = 2131166221;
    public final static int mtrl_snackbar_margin = 2131166222;
    public final static int mtrl_switch_thumb_elevation = 2131166223;
    public final static int mtrl_textinput_box_corner_radius_medium = 2131166224;
    public final static int mtrl_textinput_box_corner_radius_small = 2131166225;
    /**
     * Four blank finals in a row. The static block assigns them 2131166226 through 2131166229 in
     * this same order, after box_corner_radius_small at 2131166225 and before
     * end_icon_margin_start at 2131166230.
     */
    public final static int mtrl_textinput_box_label_cutout_padding;
    public final static int mtrl_textinput_box_stroke_width_default;
    public final static int mtrl_textinput_box_stroke_width_focused;
    public final static int mtrl_textinput_counter_margin_start;
    /**
     * Literal ids resume at 2131166230 and run without holes through
     * notification_top_pad_large_text at 2131166254.
     */
    public final static int mtrl_textinput_end_icon_margin_start = 2131166230;
    public final static int mtrl_textinput_outline_box_expanded_padding = 2131166231;
    public final static int mtrl_textinput_start_icon_margin_end = 2131166232;
    public final static int mtrl_toolbar_default_height = 2131166233;
    public final static int mtrl_tooltip_arrowSize = 2131166234;
    public final static int mtrl_tooltip_cornerSize = 2131166235;
    public final static int mtrl_tooltip_minHeight = 2131166236;
    public final static int mtrl_tooltip_minWidth = 2131166237;
    public final static int mtrl_tooltip_padding = 2131166238;
    public final static int mtrl_transition_shared_axis_slide_distance = 2131166239;
    public final static int notification_action_icon_size = 2131166240;
    public final static int notification_action_text_size = 2131166241;
    public final static int notification_big_circle_margin = 2131166242;
    public final static int notification_content_margin_start = 2131166243;
    public final static int notification_large_icon_height = 2131166244;
    public final static int notification_large_icon_width = 2131166245;
    public final static int notification_main_column_padding_top = 2131166246;
    public final static int notification_media_narrow_margin = 2131166247;
    public final static int notification_right_icon_size = 2131166248;
    public final static int notification_right_side_padding_top = 2131166249;
    public final static int notification_small_icon_background_padding = 2131166250;
    public final static int notification_small_icon_size_as_large = 2131166251;
    public final static int notification_subtext_size = 2131166252;
    public final static int notification_top_pad = 2131166253;
    public final static int notification_top_pad_large_text = 2131166254;
    /**
     * Ids jump from 2131166254 to 2131166272, leaving 17 numbers unused. From here to the end, the
     * tooltip entries climb by one.
     */
    public final static int test_mtrl_calendar_day_cornerSize = 2131166272;
    public final static int tooltip_corner_radius = 2131166273;
    public final static int tooltip_horizontal_padding = 2131166274;
    public final static int tooltip_margin = 2131166275;
    public final static int tooltip_precise_anchor_extra_offset = 2131166276;
    public final static int tooltip_precise_anchor_threshold = 2131166277;
    public final static int tooltip_vertical_padding = 2131166278;
    public final static int tooltip_y_offset_non_touch = 2131166279;
    /**
     * This is the highest id in the class, 2131166280. A field whose name sorts after this one
     * needs a larger number to keep the ascending order.
     */
    public final static int tooltip_y_offset_touch = 2131166280;

    // These ids are assigned at class initialization, so they are not compile-time constants
    static {
        // Reading one of these twenty fields from another class triggers class initialization.
        // Reading a literal-initialized field does not, because its value is already compiled into
        // the reader. The assignments follow the declaration order above, and each number fills
        // the hole its field leaves between neighbouring literals; for example, 2131165947 falls
        // between 2131165945 and 2131165948.
        design_appbar_elevation = 2131165947;
        design_bottom_sheet_peek_height_min = 2131165961;
        design_fab_size_mini = 2131165965;
        design_fab_size_normal = 2131165966;
        design_navigation_icon_size = 2131165971;
        // These two numbers must stay between padding_horizontal's 2131165984 and text_size's
        // 2131165987. A duplicated or swapped value here would break the strictly ascending,
        // duplicate-free order, and the compiler would not report it.
        design_snackbar_padding_vertical = 2131165985;
        design_snackbar_padding_vertical_2lines = 2131165986;
        design_textinput_caption_translate_y = 2131165992;
        mtrl_bottomappbar_fab_bottom_margin = 2131166089;
        // The mtrl_ assignments start here. Like the design_ ones, each number lies strictly
        // between the literals declared just before and after its field; for example, 2131166121
        // falls between 2131166120 and 2131166122.
        mtrl_calendar_day_height = 2131166121;
        mtrl_edittext_rectangle_top_offset = 2131166165;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131166166;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166168;
        // This list jumps from 2131166168 to 2131166187 because literal fields already hold every
        // number in between. The static block only supplies the slots the literals leave open.
        mtrl_fab_min_touch_target = 2131166187;
        mtrl_shape_corner_size_small_component = 2131166208;
        mtrl_snackbar_background_corner_radius = 2131166220;
        // The last four assignments take consecutive ids 2131166226 to 2131166229. They match the
        // four adjacent blank-final declarations, so each field keeps the number its position
        // calls for.
        mtrl_textinput_box_label_cutout_padding = 2131166226;
        mtrl_textinput_box_stroke_width_default = 2131166227;
        mtrl_textinput_box_stroke_width_focused = 2131166228;
        // After this assignment the block completes, and all 344 fields hold distinct values. None
        // of the blank finals can be assigned again.
        mtrl_textinput_counter_margin_start = 2131166229;
    }
}
