/*
 * Holds named int constants in a final class with no methods, so other code refers to each value
 * by name. Most fields are constant variables initialised where they are declared. Twenty-seven
 * are blank finals given their values in the static block at the end, so they are set when the
 * class is initialised and are not compile-time constants. Values rise in declaration order, which
 * is also the names' character order, and they leave gaps.
 */
package unnamed;

/**
 * Callers read the fields directly, for example ViewIds.center gives 2131296514; nothing here
 * needs an instance.
 */
public final class ViewIds {
    /**
     * The four upper-case names come first and hold the lowest values, 2131296257 to 2131296284,
     * because upper-case letters sort before lower-case ones. BOTTOM_START is one above
     * BOTTOM_END, then the values jump to 2131296283 for TOP_END.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int TOP_END = 2131296283;
    public static final int TOP_START = 2131296284;

    /**
     * This field (2131296329) precedes the custom actions because after the shared accessibility_
     * prefix, a sorts before c.
     */
    public static final int accessibility_action_clickable_span = 2131296329;
    /**
     * The thirty-two custom-action constants follow string order, not numeric order: _0 is
     * 2131296330, _1 is 2131296331, then _10 to _19 take 2131296332 to 2131296341 before _2 gets
     * 2131296342. So action N can't be computed as _0 plus N; for N = 2 that sum gives _10's
     * value.
     */
    public static final int accessibility_custom_action_0 = 2131296330;
    public static final int accessibility_custom_action_1 = 2131296331;
    public static final int accessibility_custom_action_10 = 2131296332;
    public static final int accessibility_custom_action_11 = 2131296333;
    public static final int accessibility_custom_action_12 = 2131296334;
    public static final int accessibility_custom_action_13 = 2131296335;
    public static final int accessibility_custom_action_14 = 2131296336;
    public static final int accessibility_custom_action_15 = 2131296337;
    public static final int accessibility_custom_action_16 = 2131296338;
    public static final int accessibility_custom_action_17 = 2131296339;
    public static final int accessibility_custom_action_18 = 2131296340;
    public static final int accessibility_custom_action_19 = 2131296341;
    public static final int accessibility_custom_action_2 = 2131296342;
    public static final int accessibility_custom_action_20 = 2131296343;
    public static final int accessibility_custom_action_21 = 2131296344;
    public static final int accessibility_custom_action_22 = 2131296345;
    public static final int accessibility_custom_action_23 = 2131296346;
    public static final int accessibility_custom_action_24 = 2131296347;
    public static final int accessibility_custom_action_25 = 2131296348;
    public static final int accessibility_custom_action_26 = 2131296349;
    public static final int accessibility_custom_action_27 = 2131296350;
    public static final int accessibility_custom_action_28 = 2131296351;
    public static final int accessibility_custom_action_29 = 2131296352;
    public static final int accessibility_custom_action_3 = 2131296353;
    public static final int accessibility_custom_action_30 = 2131296354;
    public static final int accessibility_custom_action_31 = 2131296355;
    public static final int accessibility_custom_action_4 = 2131296356;
    public static final int accessibility_custom_action_5 = 2131296357;
    public static final int accessibility_custom_action_6 = 2131296358;
    public static final int accessibility_custom_action_7 = 2131296359;
    public static final int accessibility_custom_action_8 = 2131296360;
    public static final int accessibility_custom_action_9 = 2131296361;
    /**
     * Values skip numbers from here on, as between action_context_bar (2131296372) and
     * action_divider (2131296376). A loop over a numeric range would therefore pass values that no
     * field holds.
     */
    public static final int action_bar = 2131296364;
    public static final int action_bar_activity_content = 2131296365;
    public static final int action_bar_container = 2131296366;
    public static final int action_bar_root = 2131296367;
    public static final int action_bar_spinner = 2131296368;
    public static final int action_bar_subtitle = 2131296369;
    public static final int action_bar_title = 2131296370;
    public static final int action_container = 2131296371;
    public static final int action_context_bar = 2131296372;
    public static final int action_divider = 2131296376;
    public static final int action_image = 2131296379;
    public static final int action_menu_divider = 2131296381;
    public static final int action_menu_presenter = 2131296382;
    public static final int action_mode_bar = 2131296383;
    public static final int action_mode_bar_stub = 2131296384;
    public static final int action_mode_close_button = 2131296385;
    /**
     * action_text (2131296394) comes before actions (2131296398) because the underscore sorts
     * before the letter s.
     */
    public static final int action_text = 2131296394;
    public static final int actions = 2131296398;
    public static final int activity_chooser_view_content = 2131296405;
    public static final int add = 2131296423;
    public static final int alertTitle = 2131296457;
    public static final int async = 2131296471;
    public static final int auto = 2131296473;
    public static final int blocking = 2131296480;
    public static final int bottom = 2131296485;
    public static final int buttonPanel = 2131296506;
    /**
     * Its value, 2131296510, is set in the static block, which keeps it between buttonPanel
     * (2131296506) and center (2131296514). Because it is not a compile-time constant, it cannot
     * be used as a switch case label, while inline fields such as center can.
     */
    public static final int cancel_button;
    public static final int center = 2131296514;
    public static final int checkbox = 2131296521;
    public static final int checked = 2131296522;
    public static final int chip = 2131296523;
    public static final int chip1 = 2131296524;
    public static final int chip2 = 2131296525;
    public static final int chip3 = 2131296526;
    public static final int chip_group = 2131296527;
    public static final int chronometer = 2131296528;
    public static final int clear_text = 2131296531;
    /**
     * confirm_button (2131296538) and coordinator (2131296552) are deferred to the static block in
     * the same way as cancel_button.
     */
    public static final int confirm_button;
    public static final int container = 2131296541;
    public static final int content = 2131296543;
    public static final int contentPanel = 2131296546;
    public static final int coordinator;
    public static final int custom = 2131296565;
    public static final int customPanel = 2131296566;
    public static final int cut = 2131296568;
    public static final int date_picker_actions = 2131296574;
    public static final int decor_content_parent = 2131296576;
    public static final int default_activity_button = 2131296577;
    /**
     * The three deferred design_ fields take 2131296580, 2131296582 and 2131296583, around
     * design_menu_item_action_area's inline 2131296581. So inline and deferred fields interleave
     * within one run of values.
     */
    public static final int design_bottom_sheet;
    public static final int design_menu_item_action_area = 2131296581;
    public static final int design_menu_item_action_area_stub;
    public static final int design_menu_item_text;
    public static final int design_navigation_view = 2131296584;
    public static final int dialog_button = 2131296587;
    public static final int dropdown_menu = 2131296625;
    public static final int edit_query = 2131296627;
    public static final int end = 2131296629;
    /**
     * expand_activities_button (2131296638) sorts before expanded_menu (2131296639) because the
     * underscore after expand precedes the letter e.
     */
    public static final int expand_activities_button = 2131296638;
    public static final int expanded_menu = 2131296639;
    public static final int fade = 2131296642;
    public static final int fill = 2131296646;
    public static final int filled = 2131296649;
    public static final int fixed = 2131296656;
    public static final int floating = 2131296660;
    public static final int forever = 2131296668;
    public static final int ghost_view = 2131296672;
    public static final int ghost_view_holder = 2131296673;
    public static final int gone = 2131296686;
    public static final int group_divider = 2131296688;
    public static final int home = 2131296699;
    public static final int icon = 2131296704;
    public static final int icon_group = 2131296705;
    public static final int image = 2131296713;
    public static final int info = 2131296727;
    public static final int italic = 2131296729;
    public static final int item_touch_helper_previous_elevation = 2131296730;
    public static final int labeled = 2131296734;
    public static final int largeLabel = 2131296735;
    public static final int left = 2131296738;
    public static final int line1 = 2131296740;
    public static final int line3 = 2131296741;
    /**
     * listMode (2131296743) precedes list_item (2131296744) because the capital M sorts before the
     * underscore.
     */
    public static final int listMode = 2131296743;
    public static final int list_item = 2131296744;
    public static final int masked = 2131296808;
    public static final int message = 2131296817;
    public static final int mini = 2131296821;
    /**
     * Apart from month_navigation_bar, the month_ fields are deferred. Their values, 2131296822
     * and 2131296824 to 2131296827, fill the run between mini (2131296821) and mtrl_calendar_frame
     * (2131296830).
     */
    public static final int month_grid;
    public static final int month_navigation_bar = 2131296823;
    public static final int month_navigation_fragment_toggle;
    public static final int month_navigation_next;
    public static final int month_navigation_previous;
    public static final int month_title;
    /**
     * The mtrl_calendar_ fields mix inline values (frame, main_pane, selection_frame,
     * text_input_frame) with deferred ones (day_selector_frame, days_of_week, months,
     * year_selector_frame). Together they cover 2131296828 to 2131296835 with no gap.
     */
    public static final int mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = 2131296830;
    public static final int mtrl_calendar_main_pane = 2131296831;
    public static final int mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = 2131296833;
    public static final int mtrl_calendar_text_input_frame = 2131296834;
    public static final int mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = 2131296836;
    /**
     * These two deferred fields take 2131296837 and 2131296838, between mtrl_card_checked_layer_id
     * and mtrl_picker_fullscreen.
     */
    public static final int mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag;
    public static final int mtrl_picker_fullscreen = 2131296839;
    public static final int mtrl_picker_header = 2131296840;
    public static final int mtrl_picker_header_selection_text = 2131296841;
    public static final int mtrl_picker_header_title_and_selection = 2131296842;
    public static final int mtrl_picker_header_toggle = 2131296843;
    public static final int mtrl_picker_text_input_date = 2131296844;
    public static final int mtrl_picker_text_input_range_end = 2131296845;
    public static final int mtrl_picker_text_input_range_start = 2131296846;
    public static final int mtrl_picker_title_text = 2131296847;
    public static final int multiply = 2131296850;
    public static final int navigation_header_container = 2131296868;
    public static final int none = 2131296872;
    public static final int normal = 2131296873;
    public static final int notification_background = 2131296876;
    public static final int notification_main_column = 2131296877;
    public static final int notification_main_column_container = 2131296878;
    public static final int off = 2131296880;
    public static final int on = 2131296881;
    public static final int outline = 2131296898;
    public static final int parallax = 2131296909;
    public static final int parentPanel = 2131296911;
    public static final int parent_matrix = 2131296912;
    public static final int password_toggle = 2131296917;
    public static final int pin = 2131296929;
    public static final int progress_circular = 2131296937;
    public static final int progress_horizontal = 2131296942;
    public static final int radio = 2131296945;
    public static final int right = 2131296977;
    public static final int right_icon = 2131296978;
    public static final int right_side = 2131296979;
    public static final int rounded = 2131296999;
    /**
     * Set to 2131297000 in the static block, directly after rounded at 2131296999.
     */
    public static final int row_index_key;
    public static final int save_non_transition_alpha = 2131297011;
    public static final int save_overlay_view = 2131297012;
    public static final int scale = 2131297013;
    public static final int screen = 2131297014;
    public static final int scrollIndicatorDown = 2131297016;
    public static final int scrollIndicatorUp = 2131297017;
    public static final int scrollView = 2131297018;
    public static final int scrollable = 2131297019;
    public static final int search_badge = 2131297022;
    public static final int search_bar = 2131297023;
    public static final int search_button = 2131297024;
    public static final int search_close_btn = 2131297025;
    public static final int search_edit_frame = 2131297026;
    public static final int search_go_btn = 2131297027;
    public static final int search_mag_icon = 2131297028;
    public static final int search_plate = 2131297029;
    public static final int search_src_text = 2131297030;
    public static final int search_voice_btn = 2131297031;
    public static final int select_dialog_listview = 2131297050;
    public static final int selected = 2131297051;
    public static final int shortcut = 2131297059;
    public static final int slide = 2131297069;
    public static final int smallLabel = 2131297071;
    /**
     * Both snackbar_ fields are deferred, to 2131297072 and 2131297073, right after smallLabel
     * (2131297071).
     */
    public static final int snackbar_action;
    public static final int snackbar_text;
    public static final int spacer = 2131297079;
    public static final int split_action_bar = 2131297080;
    public static final int src_atop = 2131297083;
    public static final int src_in = 2131297084;
    public static final int src_over = 2131297085;
    public static final int start = 2131297087;
    public static final int stretch = 2131297091;
    public static final int submenuarrow = 2131297093;
    public static final int submit_area = 2131297094;
    public static final int tabMode = 2131297099;
    /**
     * The eight tag_ constants hold consecutive values, 2131297100 to 2131297107.
     */
    public static final int tag_accessibility_actions = 2131297100;
    public static final int tag_accessibility_clickable_spans = 2131297101;
    public static final int tag_accessibility_heading = 2131297102;
    public static final int tag_accessibility_pane_title = 2131297103;
    public static final int tag_screen_reader_focusable = 2131297104;
    public static final int tag_transition_group = 2131297105;
    public static final int tag_unhandled_key_event_manager = 2131297106;
    public static final int tag_unhandled_key_listeners = 2131297107;
    public static final int test_checkbox_android_button_tint = 2131297109;
    public static final int test_checkbox_app_button_tint = 2131297110;
    public static final int text = 2131297111;
    public static final int text2 = 2131297112;
    public static final int textSpacerNoButtons = 2131297114;
    public static final int textSpacerNoTitle = 2131297115;
    public static final int text_input_end_icon = 2131297120;
    public static final int text_input_start_icon = 2131297121;
    /**
     * The six textinput_ fields are all deferred and take consecutive values, 2131297126 to
     * 2131297131. They sort after the text_input_ fields because the underscore precedes the
     * letter i.
     */
    public static final int textinput_counter;
    public static final int textinput_error;
    public static final int textinput_helper_text;
    public static final int textinput_placeholder;
    public static final int textinput_prefix_text;
    public static final int textinput_suffix_text;
    public static final int time = 2131297134;
    public static final int title = 2131297136;
    public static final int titleDividerNoCustom = 2131297137;
    public static final int title_template = 2131297140;
    public static final int top = 2131297144;
    public static final int topPanel = 2131297145;
    /**
     * The last deferred field, set to 2131297146, between topPanel (2131297145) and
     * transition_current_scene (2131297147).
     */
    public static final int touch_outside;
    public static final int transition_current_scene = 2131297147;
    public static final int transition_layout_save = 2131297148;
    public static final int transition_position = 2131297149;
    public static final int transition_scene_layoutid_cache = 2131297150;
    public static final int transition_transform = 2131297151;
    public static final int unchecked = 2131297170;
    public static final int uniform = 2131297171;
    public static final int unlabeled = 2131297172;
    public static final int up = 2131297173;
    public static final int view_offset_helper = 2131297181;
    public static final int visible = 2131297182;
    public static final int withinBounds = 2131297192;
    /**
     * Holds the largest value here, 2131297194.
     */
    public static final int wrap_content = 2131297194;

    static {
        // Each blank final above must be assigned exactly once in this block. Dropping a line
        // fails compilation because the field may be unassigned, and a second assignment is also a
        // compile error. The block runs when ViewIds is first initialised, for example on the
        // first read of one of these fields. Reading an inline constant such as center does not
        // trigger it, because that value is already copied into the reading class.
        cancel_button = 2131296510;
        confirm_button = 2131296538;
        coordinator = 2131296552;
        design_bottom_sheet = 2131296580;
        design_menu_item_action_area_stub = 2131296582;
        design_menu_item_text = 2131296583;
        // No assignment here reads another field, so these lines can be reordered without changing
        // any value.
        month_grid = 2131296822;
        month_navigation_fragment_toggle = 2131296824;
        month_navigation_next = 2131296825;
        month_navigation_previous = 2131296826;
        month_title = 2131296827;
        mtrl_calendar_day_selector_frame = 2131296828;
        mtrl_calendar_days_of_week = 2131296829;
        mtrl_calendar_months = 2131296832;
        mtrl_calendar_year_selector_frame = 2131296835;
        mtrl_child_content_container = 2131296837;
        mtrl_internal_children_alpha_tag = 2131296838;
        // A class that reads row_index_key or another deferred field while ViewIds is still
        // initialising, for example through a cycle of static initialisers, would see 0 instead of
        // the value assigned here.
        row_index_key = 2131297000;
        snackbar_action = 2131297072;
        snackbar_text = 2131297073;
        textinput_counter = 2131297126;
        textinput_error = 2131297127;
        textinput_helper_text = 2131297128;
        textinput_placeholder = 2131297129;
        textinput_prefix_text = 2131297130;
        textinput_suffix_text = 2131297131;
        // A changed value in this block reaches other classes without recompiling them. A changed
        // inline initialiser above only reaches classes that are recompiled, since the compiler
        // copies those constants into them.
        touch_outside = 2131297146;
    }
}
