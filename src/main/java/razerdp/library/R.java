package razerdp.library;

public final class R {

    /**
     * Each field is a string resource ID; among the shown fields, IDs rise with the names'
     * alphabetical order, e.g. abc_action_bar_home_description is 2131820544 and
     * abc_action_bar_up_description is 2131820545.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 2131820544;
        public static final int abc_action_bar_up_description = 2131820545;
        public static final int abc_action_menu_overflow_description = 2131820546;
        public static final int abc_action_mode_done = 2131820547;
        public static final int abc_activity_chooser_view_see_all = 2131820548;
        public static final int abc_activitychooserview_choose_application = 2131820549;
        public static final int abc_capital_off = 2131820550;
        public static final int abc_capital_on = 2131820551;
        public static final int abc_menu_alt_shortcut_label = 2131820552;
        public static final int abc_menu_ctrl_shortcut_label = 2131820553;
        public static final int abc_menu_delete_shortcut_label = 2131820554;
        public static final int abc_menu_enter_shortcut_label = 2131820555;
        public static final int abc_menu_function_shortcut_label = 2131820556;
        public static final int abc_menu_meta_shortcut_label = 2131820557;
        public static final int abc_menu_shift_shortcut_label = 2131820558;
        public static final int abc_menu_space_shortcut_label = 2131820559;
        public static final int abc_menu_sym_shortcut_label = 2131820560;
        public static final int abc_prepend_shortcut_label = 2131820561;
        public static final int abc_search_hint = 2131820562;
        public static final int abc_searchview_description_clear = 2131820563;
        public static final int abc_searchview_description_query = 2131820564;
        public static final int abc_searchview_description_search = 2131820565;
        public static final int abc_searchview_description_submit = 2131820566;
        public static final int abc_searchview_description_voice = 2131820567;
        public static final int abc_shareactionprovider_share_with = 2131820568;
        public static final int abc_shareactionprovider_share_with_application = 2131820569;
        public static final int abc_toolbar_collapse_description = 2131820570;
        public static final int search_menu_title = 2131820725;
        public static final int status_bar_notification_info_overflow = 2131820739;
        /**
         * These fields have no initializer and are set in the static block, so they are not constant
         * expressions: code that uses them reads the value at run time and cannot use them as switch
         * case labels.
         */
        public static final int basepopup_error_decorview;
        public static final int basepopup_error_destroyed;
        public static final int basepopup_error_non_act_context;
        public static final int basepopup_error_thread;
        public static final int basepopup_has_been_shown;
        public static final int basepopup_host;
        /**
         * Unlike its neighbours, this one has an initializer, so it is a constant whose value is
         * copied into code that uses it.
         */
        public static final int basepopup_host_destroyed = 2131820595;
        public static final int basepopup_shown_successful;
        public static final int basepopup_window_not_prepare;
        public static final int basepopup_window_prepared;

        static {
            basepopup_error_decorview = 2131820589;
            basepopup_error_destroyed = 2131820590;
            basepopup_error_non_act_context = 2131820591;
            basepopup_error_thread = 2131820592;
            basepopup_has_been_shown = 2131820593;
            basepopup_host = 2131820594;
            basepopup_shown_successful = 2131820596;
            basepopup_window_not_prepare = 2131820597;
            basepopup_window_prepared = 2131820598;
        }

        /**
         * Blocks instantiation from outside; the class only holds static IDs.
         */
        private string() {
        }
    }
}
