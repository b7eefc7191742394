package ai.chatbot.appstudio;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int abc_fade_in = 0x7f010000;

    public static int rotating_animation = 0x7f01002f;

    public static int slide_in_left = 0x7f010031;

    public static int slide_in_right = 0x7f010032;

    public static int slide_out_left = 0x7f010033;

    public static int slide_out_right = 0x7f010034;
  }

  public static final class color {
    private color() {}

    public static int __picker_common_primary = 0x7f060000;

    public static int __picker_item_photo_border_selected = 0x7f060001;

    public static int abc_search_url_text_normal = 0x7f060010;

    public static int abc_search_url_text_pressed = 0x7f060011;

    public static int abc_search_url_text_selected = 0x7f060012;

    public static int accent_material_dark = 0x7f06001b;

    public static int accent_material_light = 0x7f06001c;

    public static int background = 0x7f06001f;

    public static int background_floating_material_dark = 0x7f060020;

    public static int background_floating_material_light = 0x7f060021;

    public static int background_material_dark = 0x7f060022;

    public static int background_material_light = 0x7f060023;

    public static int background_night = 0x7f060024;

    public static int ball1 = 0x7f060025;

    public static int ball2 = 0x7f060026;

    public static int ball3 = 0x7f060027;

    public static int basic_white = 0x7f060028;

    public static int bgColor = 0x7f060029;

    public static int black = 0x7f06002a;

    public static int bright_foreground_disabled_material_dark = 0x7f06002b;

    public static int bright_foreground_disabled_material_light = 0x7f06002c;

    public static int bright_foreground_inverse_material_dark = 0x7f06002d;

    public static int bright_foreground_inverse_material_light = 0x7f06002e;

    public static int bright_foreground_material_dark = 0x7f06002f;

    public static int bright_foreground_material_light = 0x7f060030;

    public static int browser_actions_bg_grey = 0x7f060031;

    public static int browser_actions_divider_color = 0x7f060032;

    public static int browser_actions_text_color = 0x7f060033;

    public static int browser_actions_title_color = 0x7f060034;

    public static int button_material_dark = 0x7f060035;

    public static int button_material_light = 0x7f060036;

    public static int card_background_dark = 0x7f060039;

    public static int cardview_dark_background = 0x7f06003a;

    public static int cardview_light_background = 0x7f06003b;

    public static int cardview_shadow_end_color = 0x7f06003c;

    public static int cardview_shadow_start_color = 0x7f06003d;

    public static int collage_bg = 0x7f06003e;

    public static int colorAccent = 0x7f06003f;

    public static int colorPrimary = 0x7f060042;

    public static int colorPrimaryDark = 0x7f060043;

    public static int colorText = 0x7f060047;

    public static int color_arrow = 0x7f060048;

    public static int color_item = 0x7f060049;

    public static int cropiwa_default_border_color = 0x7f060055;

    public static int cropiwa_default_corner_color = 0x7f060056;

    public static int cropiwa_default_grid_color = 0x7f060057;

    public static int cropiwa_default_overlay_color = 0x7f060058;

    public static int design_bottom_navigation_shadow_color = 0x7f060059;

    public static int design_dark_default_color_background = 0x7f06005b;

    public static int design_dark_default_color_error = 0x7f06005c;

    public static int design_dark_default_color_on_background = 0x7f06005d;

    public static int design_dark_default_color_on_error = 0x7f06005e;

    public static int design_dark_default_color_on_primary = 0x7f06005f;

    public static int design_dark_default_color_on_secondary = 0x7f060060;

    public static int design_dark_default_color_on_surface = 0x7f060061;

    public static int design_dark_default_color_primary = 0x7f060062;

    public static int design_dark_default_color_primary_dark = 0x7f060063;

    public static int design_dark_default_color_primary_variant = 0x7f060064;

    public static int design_dark_default_color_secondary = 0x7f060065;

    public static int design_dark_default_color_secondary_variant = 0x7f060066;

    public static int design_dark_default_color_surface = 0x7f060067;

    public static int design_default_color_background = 0x7f060068;

    public static int design_default_color_error = 0x7f060069;

    public static int design_default_color_on_background = 0x7f06006a;

    public static int design_default_color_on_error = 0x7f06006b;

    public static int design_default_color_on_primary = 0x7f06006c;

    public static int design_default_color_on_secondary = 0x7f06006d;

    public static int design_default_color_on_surface = 0x7f06006e;

    public static int design_default_color_primary = 0x7f06006f;

    public static int design_default_color_primary_dark = 0x7f060070;

    public static int design_default_color_primary_variant = 0x7f060071;

    public static int design_default_color_secondary = 0x7f060072;

    public static int design_default_color_secondary_variant = 0x7f060073;

    public static int design_default_color_surface = 0x7f060074;

    public static int design_fab_shadow_end_color = 0x7f060076;

    public static int design_fab_shadow_mid_color = 0x7f060077;

    public static int design_fab_shadow_start_color = 0x7f060078;

    public static int design_fab_stroke_end_inner_color = 0x7f060079;

    public static int design_fab_stroke_end_outer_color = 0x7f06007a;

    public static int design_fab_stroke_top_inner_color = 0x7f06007b;

    public static int design_fab_stroke_top_outer_color = 0x7f06007c;

    public static int design_snackbar_background_color = 0x7f06007e;

    public static int dim_foreground_disabled_material_dark = 0x7f06007f;

    public static int dim_foreground_disabled_material_light = 0x7f060080;

    public static int dim_foreground_material_dark = 0x7f060081;

    public static int dim_foreground_material_light = 0x7f060082;

    public static int error_color_material_dark = 0x7f060083;

    public static int error_color_material_light = 0x7f060084;

    public static int foreground_material_dark = 0x7f06008d;

    public static int foreground_material_light = 0x7f06008e;

    public static int gray_ic = 0x7f060099;

    public static int green = 0x7f06009a;

    public static int highlighted_text_material_dark = 0x7f06009b;

    public static int highlighted_text_material_light = 0x7f06009c;

    public static int ic_launcher_background = 0x7f06009d;

    public static int line_color = 0x7f06009e;

    public static int lite_transparent = 0x7f06009f;

    public static int loader_defalut = 0x7f0600a0;

    public static int loader_selected = 0x7f0600a1;

    public static int login_bg = 0x7f0600a2;

    public static int login_bg_night = 0x7f0600a3;

    public static int material_blue_grey_800 = 0x7f060257;

    public static int material_blue_grey_900 = 0x7f060258;

    public static int material_blue_grey_950 = 0x7f060259;

    public static int material_deep_teal_200 = 0x7f06025b;

    public static int material_deep_teal_500 = 0x7f06025c;

    public static int material_grey_100 = 0x7f0602a7;

    public static int material_grey_300 = 0x7f0602a8;

    public static int material_grey_50 = 0x7f0602a9;

    public static int material_grey_600 = 0x7f0602aa;

    public static int material_grey_800 = 0x7f0602ab;

    public static int material_grey_850 = 0x7f0602ac;

    public static int material_grey_900 = 0x7f0602ad;

    public static int mid_blue = 0x7f0602fb;

    public static int mtrl_btn_text_color_disabled = 0x7f060301;

    public static int mtrl_btn_transparent_bg_color = 0x7f060303;

    public static int mtrl_scrim_color = 0x7f060323;

    public static int mtrl_textinput_default_box_stroke_color = 0x7f06032e;

    public static int mtrl_textinput_disabled_color = 0x7f06032f;

    public static int mtrl_textinput_filled_box_default_background_color = 0x7f060330;

    public static int mtrl_textinput_focused_box_stroke_color = 0x7f060331;

    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060332;

    public static int notification_action_color_filter = 0x7f060333;

    public static int notification_icon_bg_color = 0x7f060334;

    public static int overlay_background_4 = 0x7f060336;

    public static int preference_fallback_accent_color = 0x7f06033e;

    public static int primary = 0x7f06033f;

    public static int primary_dark_material_dark = 0x7f060340;

    public static int primary_dark_material_light = 0x7f060341;

    public static int primary_material_dark = 0x7f060342;

    public static int primary_material_light = 0x7f060343;

    public static int primary_text_default_material_dark = 0x7f060344;

    public static int primary_text_default_material_light = 0x7f060345;

    public static int primary_text_disabled_material_dark = 0x7f060346;

    public static int primary_text_disabled_material_light = 0x7f060347;

    public static int purple_200 = 0x7f060348;

    public static int ripple_material_dark = 0x7f060349;

    public static int ripple_material_light = 0x7f06034a;

    public static int secondary_text_default_material_dark = 0x7f06034b;

    public static int secondary_text_default_material_light = 0x7f06034c;

    public static int secondary_text_disabled_material_dark = 0x7f06034d;

    public static int secondary_text_disabled_material_light = 0x7f06034e;

    public static int switch_thumb_disabled_material_dark = 0x7f06034f;

    public static int switch_thumb_disabled_material_light = 0x7f060350;

    public static int switch_thumb_normal_material_dark = 0x7f060353;

    public static int switch_thumb_normal_material_light = 0x7f060354;

    public static int teal_200 = 0x7f060355;

    public static int text_color_edit = 0x7f060356;

    public static int tool_bg = 0x7f060357;

    public static int tooltip_background_dark = 0x7f060358;

    public static int tooltip_background_light = 0x7f060359;

    public static int white = 0x7f06035c;
  }

  public static final class drawable {
    private drawable() {}

    public static int abstract_painting = 0x7f080077;

    public static int ad = 0x7f080078;

    public static int aiart = 0x7f080079;

    public static int anime = 0x7f08007a;

    public static int app_icon = 0x7f08007b;

    public static int appicon = 0x7f08007c;

    public static int architecture = 0x7f08007d;

    public static int arrow = 0x7f08007e;

    public static int arrow_down = 0x7f08007f;

    public static int arrow_left = 0x7f080080;

    public static int arrow_right = 0x7f080081;

    public static int arrow_up = 0x7f080082;

    public static int artylogo = 0x7f080083;

    public static int attach = 0x7f080084;

    public static int ava = 0x7f080085;

    public static int b1 = 0x7f080088;

    public static int b10 = 0x7f080089;

    public static int b11 = 0x7f08008a;

    public static int b12 = 0x7f08008b;

    public static int b13 = 0x7f08008c;

    public static int b14 = 0x7f08008d;

    public static int b15 = 0x7f08008e;

    public static int b1_icon = 0x7f08008f;

    public static int b2 = 0x7f080090;

    public static int b3 = 0x7f080091;

    public static int b4 = 0x7f080092;

    public static int b5 = 0x7f080093;

    public static int b6 = 0x7f080094;

    public static int b7 = 0x7f080095;

    public static int b8 = 0x7f080096;

    public static int b9 = 0x7f080097;

    public static int background = 0x7f080098;

    public static int background_blur = 0x7f080099;

    public static int background_icon = 0x7f08009a;

    public static int background_icon_white = 0x7f08009b;

    public static int balloon = 0x7f08009c;

    public static int baseline_add_a_photo_24 = 0x7f08009d;

    public static int baseline_arrow_back_24 = 0x7f08009e;

    public static int baseline_blur_on_24 = 0x7f08009f;

    public static int baseline_report_24 = 0x7f0800a0;

    public static int baseline_workspaces_24 = 0x7f0800a1;

    public static int bb2_icon = 0x7f0800a2;

    public static int bbb = 0x7f0800a3;

    public static int beauty_face = 0x7f0800a4;

    public static int beauty_face_selected = 0x7f0800a5;

    public static int bg_btn_black = 0x7f0800a6;

    public static int bg_btn_white = 0x7f0800a7;

    public static int bg_glass = 0x7f0800aa;

    public static int bg_restore = 0x7f0800ac;

    public static int bg_shim = 0x7f0800ad;

    public static int bg_stroke_prompt = 0x7f0800ae;

    public static int bg_stroked_black = 0x7f0800af;

    public static int bg_stroked_gray = 0x7f0800b0;

    public static int black_border = 0x7f0800b3;

    public static int blue_mosoic = 0x7f0800b4;

    public static int blur_1 = 0x7f0800b5;

    public static int blur_10 = 0x7f0800b6;

    public static int blur_2 = 0x7f0800b7;

    public static int blur_3 = 0x7f0800b8;

    public static int blur_4 = 0x7f0800b9;

    public static int blur_5 = 0x7f0800ba;

    public static int blur_7 = 0x7f0800bb;

    public static int blur_8 = 0x7f0800bc;

    public static int blur_9 = 0x7f0800bd;

    public static int boobs = 0x7f0800be;

    public static int boobs_instruction = 0x7f0800bf;

    public static int boobs_selected = 0x7f0800c0;

    public static int border_black_view = 0x7f0800c1;

    public static int border_bottom = 0x7f0800c2;

    public static int border_circle = 0x7f0800c3;

    public static int border_radius_10 = 0x7f0800c4;

    public static int border_radius__dark_grey_10 = 0x7f0800c5;

    public static int border_radius_accent_10 = 0x7f0800c6;

    public static int border_style = 0x7f0800c7;

    public static int border_transparent_view = 0x7f0800c8;

    public static int border_view = 0x7f0800c9;

    public static int briefcase = 0x7f0800ca;

    public static int brightness = 0x7f0800cb;

    public static int brightness_selected = 0x7f0800cc;

    public static int btn_collage = 0x7f0800d1;

    public static int btn_editor = 0x7f0800d2;

    public static int butterfly = 0x7f0800d7;

    public static int buy = 0x7f0800d8;

    public static int cake = 0x7f0800d9;

    public static int cap = 0x7f0800da;

    public static int cat = 0x7f0800db;

    public static int category = 0x7f0800dc;

    public static int category_filled = 0x7f0800dd;

    public static int chat = 0x7f0800de;

    public static int chat_filled = 0x7f0800df;

    public static int checkbox = 0x7f0800e0;

    public static int cheek = 0x7f0800e1;

    public static int chin = 0x7f0800e2;

    public static int circle = 0x7f0800e3;

    public static int circle_2 = 0x7f0800e4;

    public static int clapper = 0x7f0800e5;

    public static int close = 0x7f0800e6;

    public static int compare = 0x7f0800fa;

    public static int contrast = 0x7f0800fb;

    public static int contrast_selected = 0x7f0800fc;

    public static int copy = 0x7f0800fd;

    public static int counter_background = 0x7f0800fe;

    public static int crop_free = 0x7f0800ff;

    public static int crop_free_click = 0x7f080100;

    public static int cure_creatures = 0x7f080101;

    public static int curved = 0x7f080102;

    public static int custom_circular_progress = 0x7f080103;

    public static int custom_thumb = 0x7f080104;

    public static int cyberpunk = 0x7f080105;

    public static int danger_square = 0x7f080106;

    public static int dark_theme = 0x7f080107;

    public static int default_image = 0x7f080108;

    public static int delete = 0x7f080109;

    public static int delete_filled = 0x7f08010a;

    public static int diadem = 0x7f080110;

    public static int diamond = 0x7f080111;

    public static int discount = 0x7f080112;

    public static int done = 0x7f080113;

    public static int earth = 0x7f080114;

    public static int edittext_rounded_background = 0x7f080115;

    public static int emoij = 0x7f080116;

    public static int empty_list = 0x7f080117;

    public static int empty_list_dark = 0x7f080118;

    public static int envelope = 0x7f080119;

    public static int envelope_arrow = 0x7f08011a;

    public static int erase = 0x7f08011b;

    public static int erase_selected = 0x7f08011c;

    public static int eye = 0x7f08016d;

    public static int f1 = 0x7f08016e;

    public static int f1_icon = 0x7f08016f;

    public static int f2_icon = 0x7f080170;

    public static int f3 = 0x7f080171;

    public static int f3_icon = 0x7f080172;

    public static int f5 = 0x7f080173;

    public static int f6 = 0x7f080174;

    public static int f7 = 0x7f080175;

    public static int face_instruction = 0x7f080176;

    public static int facebook = 0x7f080177;

    public static int fade_one = 0x7f080178;

    public static int fake_highlight = 0x7f080179;

    public static int fantasy_world = 0x7f08017a;

    public static int finger_draw = 0x7f08017b;

    public static int food = 0x7f08017c;

    public static int frame_1 = 0x7f08017d;

    public static int fresh = 0x7f08017e;

    public static int futuristic_gradient_background = 0x7f080194;

    public static int g5 = 0x7f080195;

    public static int galaxy = 0x7f080196;

    public static int giddy = 0x7f080197;

    public static int gift = 0x7f080198;

    public static int glasses = 0x7f080199;

    public static int gr_bg_stroked = 0x7f08019c;

    public static int gr_collage = 0x7f08019d;

    public static int gr_editor = 0x7f08019e;

    public static int gr_home_btn = 0x7f08019f;

    public static int gradient_1 = 0x7f0801a0;

    public static int gradient_10 = 0x7f0801a1;

    public static int gradient_11 = 0x7f0801a2;

    public static int gradient_13 = 0x7f0801a3;

    public static int gradient_14 = 0x7f0801a4;

    public static int gradient_16 = 0x7f0801a5;

    public static int gradient_17 = 0x7f0801a6;

    public static int gradient_18 = 0x7f0801a7;

    public static int gradient_2 = 0x7f0801a8;

    public static int gradient_3 = 0x7f0801a9;

    public static int gradient_4 = 0x7f0801aa;

    public static int gradient_5 = 0x7f0801ab;

    public static int gradient_6 = 0x7f0801ac;

    public static int gradient_7 = 0x7f0801ad;

    public static int gradient_background = 0x7f0801ae;

    public static int grey_background = 0x7f0801af;

    public static int h_flip = 0x7f0801b0;

    public static int h_flip_white = 0x7f0801b1;

    public static int heard = 0x7f0801b2;

    public static int heart_1 = 0x7f0801b3;

    public static int highlight = 0x7f0801b4;

    public static int hip_1 = 0x7f0801b5;

    public static int hip_instruction = 0x7f0801b6;

    public static int history = 0x7f0802fb;

    public static int hologram = 0x7f0801b7;

    public static int home = 0x7f0801b8;

    public static int ic_adjust_two = 0x7f0801b9;

    public static int ic_arrow = 0x7f0801ba;

    public static int ic_arrow_down_24dp = 0x7f0801bc;

    public static int ic_back = 0x7f0801bd;

    public static int ic_back_arrow = 0x7f0801be;

    public static int ic_background = 0x7f0801bf;

    public static int ic_blur_two = 0x7f0801c0;

    public static int ic_border = 0x7f0801c1;

    public static int ic_brush = 0x7f0801c2;

    public static int ic_check = 0x7f0801c9;

    public static int ic_close = 0x7f0801cc;

    public static int ic_collage = 0x7f0801cd;

    public static int ic_collage_png = 0x7f0801ce;

    public static int ic_crop_two = 0x7f0801cf;

    public static int ic_crop_two_white = 0x7f0801d0;

    public static int ic_editor = 0x7f0801d1;

    public static int ic_export = 0x7f0801d2;

    public static int ic_filter_two = 0x7f0801d3;

    public static int ic_filter_two_white = 0x7f0801d4;

    public static int ic_image_placeholder = 0x7f0801d5;

    public static int ic_insta_two = 0x7f0801d6;

    public static int ic_launcher_background = 0x7f0801d8;

    public static int ic_launcher_foreground = 0x7f0801d9;

    public static int ic_logo = 0x7f0801da;

    public static int ic_overlay_two = 0x7f0801e3;

    public static int ic_paint_two = 0x7f0801e4;

    public static int ic_plus = 0x7f0801e7;

    public static int ic_ratio = 0x7f0801e8;

    public static int ic_redo = 0x7f0801e9;

    public static int ic_report = 0x7f0801ea;

    public static int ic_splash = 0x7f0801ec;

    public static int ic_splash_two = 0x7f0801ed;

    public static int ic_sticker_two = 0x7f0801ee;

    public static int ic_text_two = 0x7f0801ef;

    public static int ic_undo = 0x7f0801f0;

    public static int icon_center = 0x7f0801f1;

    public static int icon_edit = 0x7f0801f2;

    public static int icon_rotate = 0x7f0801f3;

    public static int image_preview_background = 0x7f0801f4;

    public static int img_alignment_center = 0x7f0801f5;

    public static int img_alignment_left = 0x7f0801f6;

    public static int img_alignment_right = 0x7f0801f7;

    public static int img_color = 0x7f0801f8;

    public static int img_confirm = 0x7f0801f9;

    public static int img_edit = 0x7f0801fa;

    public static int img_keyboard = 0x7f0801fb;

    public static int img_text = 0x7f0801fc;

    public static int inapp_fade = 0x7f0801fd;

    public static int info_background = 0x7f080200;

    public static int info_square = 0x7f080201;

    public static int instagram = 0x7f080202;

    public static int laptop = 0x7f080203;

    public static int laugh = 0x7f080204;

    public static int leafy = 0x7f080205;

    public static int linkedin = 0x7f080206;

    public static int loading_placeholder = 0x7f080207;

    public static int logo = 0x7f080208;

    public static int logo1 = 0x7f080209;

    public static int logo_ic = 0x7f08020a;

    public static int logos = 0x7f08020b;

    public static int logout = 0x7f08020c;

    public static int m1 = 0x7f08020d;

    public static int m2 = 0x7f08020e;

    public static int m3 = 0x7f08020f;

    public static int m4 = 0x7f08021b;

    public static int magic21 = 0x7f08021c;

    public static int magic22 = 0x7f08021d;

    public static int magic23 = 0x7f08021e;

    public static int magic24 = 0x7f08021f;

    public static int memo = 0x7f08022a;

    public static int menu_category = 0x7f08022b;

    public static int menu_chat = 0x7f08022c;

    public static int menu_history = 0x7f08022d;

    public static int menu_profile = 0x7f08022e;

    public static int more_circle = 0x7f08022f;

    public static int mosaic = 0x7f080230;

    public static int mosaic_2 = 0x7f080231;

    public static int mosaic_3 = 0x7f080232;

    public static int mosaic_33 = 0x7f080233;

    public static int mosaic_4 = 0x7f080234;

    public static int mosaic_44 = 0x7f080235;

    public static int mosaic_5 = 0x7f080236;

    public static int mosaic_55 = 0x7f080237;

    public static int mosaic_6 = 0x7f080238;

    public static int mosaic_66 = 0x7f080239;

    public static int muscle = 0x7f08025f;

    public static int musical = 0x7f080260;

    public static int native_ad_tag = 0x7f080261;

    public static int navigation_empty_icon = 0x7f080262;

    public static int none = 0x7f080263;

    public static int open_book = 0x7f080271;

    public static int origami_3d = 0x7f080272;

    public static int other = 0x7f080273;

    public static int outline_arrow_back_24 = 0x7f080274;

    public static int outline_cabin_24 = 0x7f080275;

    public static int page_facing_up = 0x7f080276;

    public static int page_with_curl = 0x7f080277;

    public static int painting = 0x7f080278;

    public static int painting_two = 0x7f080279;

    public static int paper = 0x7f08027a;

    public static int picker_bg_material_item = 0x7f080281;

    public static int picker_photo_bg = 0x7f080282;

    public static int placeholder_image = 0x7f080283;

    public static int preference_list_divider_material = 0x7f080284;

    public static int profile = 0x7f080285;

    public static int profile_filled = 0x7f080286;

    public static int progress = 0x7f080287;

    public static int prompt_background = 0x7f080288;

    public static int puzzle = 0x7f080289;

    public static int ratio_16_9 = 0x7f08028a;

    public static int ratio_16_9_click = 0x7f08028b;

    public static int ratio_1_1 = 0x7f08028c;

    public static int ratio_1_1_click = 0x7f08028d;

    public static int ratio_2_3 = 0x7f08028e;

    public static int ratio_2_3_click = 0x7f08028f;

    public static int ratio_3_2 = 0x7f080290;

    public static int ratio_3_2_click = 0x7f080291;

    public static int ratio_3_4 = 0x7f080292;

    public static int ratio_3_4_click = 0x7f080293;

    public static int ratio_4_3 = 0x7f080294;

    public static int ratio_4_3_click = 0x7f080295;

    public static int ratio_4_5 = 0x7f080296;

    public static int ratio_4_5_click = 0x7f080297;

    public static int ratio_5_4 = 0x7f080298;

    public static int ratio_5_4_click = 0x7f080299;

    public static int ratio_9_16 = 0x7f08029a;

    public static int ratio_9_16_click = 0x7f08029b;

    public static int report_background = 0x7f08029c;

    public static int retro = 0x7f08029d;

    public static int right = 0x7f08029e;

    public static int ripple = 0x7f08029f;

    public static int rotate = 0x7f0802a0;

    public static int rotate_white = 0x7f0802a1;

    public static int rotating_animation = 0x7f0802a2;

    public static int rounded_border_color_accent = 0x7f0802a3;

    public static int s1 = 0x7f0802a4;

    public static int s17 = 0x7f0802a5;

    public static int s1_icon = 0x7f0802a6;

    public static int s21 = 0x7f0802a7;

    public static int saturation = 0x7f0802a8;

    public static int saturation_selected = 0x7f0802a9;

    public static int scroll = 0x7f0802aa;

    public static int search = 0x7f0802ab;

    public static int search_vector = 0x7f0802ac;

    public static int seat = 0x7f0802ad;

    public static int seat_selected = 0x7f0802ae;

    public static int seekbar_background_fill = 0x7f0802af;

    public static int seekbar_background_white = 0x7f0802b0;

    public static int seekbar_normal = 0x7f0802b1;

    public static int seekbar_progress_fill = 0x7f0802b2;

    public static int seekbar_progress_pink = 0x7f0802b3;

    public static int send = 0x7f0802b4;

    public static int setting = 0x7f0802b5;

    public static int setting_filled = 0x7f0802b6;

    public static int share = 0x7f0802b7;

    public static int sharpen = 0x7f0802b8;

    public static int sharpen_selected = 0x7f0802b9;

    public static int shield_done = 0x7f0802ba;

    public static int smile_icon1 = 0x7f0802bb;

    public static int smile_icon2 = 0x7f0802bc;

    public static int speed = 0x7f0802bd;

    public static int splash = 0x7f0802be;

    public static int splash01 = 0x7f0802bf;

    public static int splash02 = 0x7f0802c0;

    public static int splash03 = 0x7f0802c1;

    public static int splash04 = 0x7f0802c2;

    public static int splash05 = 0x7f0802c3;

    public static int splash06 = 0x7f0802c4;

    public static int splash07 = 0x7f0802c5;

    public static int splash08 = 0x7f0802c6;

    public static int splash09 = 0x7f0802c7;

    public static int splash11 = 0x7f0802c8;

    public static int splash12 = 0x7f0802c9;

    public static int splash14 = 0x7f0802ca;

    public static int splash17 = 0x7f0802cb;

    public static int splash18 = 0x7f0802cc;

    public static int splash_bg = 0x7f0802cd;

    public static int splash_icon = 0x7f0802ce;

    public static int splash_icon2 = 0x7f0802cf;

    public static int square = 0x7f0802d0;

    public static int ss1 = 0x7f0802d1;

    public static int ss2 = 0x7f0802d2;

    public static int ss3 = 0x7f0802d3;

    public static int ss5 = 0x7f0802d4;

    public static int star = 0x7f0802d5;

    public static int star_icon = 0x7f0802d6;

    public static int star_vector = 0x7f0802d7;

    public static int sticker_ic_close_white_18dp = 0x7f0802d8;

    public static int sticker_ic_flip_white_18dp = 0x7f0802d9;

    public static int sticker_ic_scale_white_18dp = 0x7f0802da;

    public static int sticker_ic_scale_white_2_18dp = 0x7f0802db;

    public static int success = 0x7f0802dc;

    public static int surreal = 0x7f0802dd;

    public static int swipe = 0x7f0802de;

    public static int tatoo = 0x7f0802df;

    public static int temperature = 0x7f0802e0;

    public static int temperature_selected = 0x7f0802e1;

    public static int test_custom_background = 0x7f0802e2;

    public static int text = 0x7f0802e4;

    public static int threed = 0x7f0802e5;

    public static int tie = 0x7f0802e6;

    public static int tiktok = 0x7f0802e7;

    public static int time_circle = 0x7f0802e8;

    public static int time_circle_filled = 0x7f0802e9;

    public static int tooltip_frame_dark = 0x7f0802ea;

    public static int tooltip_frame_light = 0x7f0802eb;

    public static int trah = 0x7f0802fc;

    public static int twitter = 0x7f0802ec;

    public static int upgrade_button_background = 0x7f0802ed;

    public static int v_flip = 0x7f0802ee;

    public static int v_flip_white = 0x7f0802ef;

    public static int video = 0x7f0802f0;

    public static int vignette = 0x7f0802f1;

    public static int vignette_selected = 0x7f0802f2;

    public static int voice = 0x7f0802f3;

    public static int waise_instruction = 0x7f0802f4;

    public static int waist = 0x7f0802f5;

    public static int waist_selected = 0x7f0802f6;

    public static int water_painting = 0x7f0802f8;

    public static int yes = 0x7f0802f9;

    public static int zoom_out_finger = 0x7f0802fa;
  }

  public static final class font {
    private font() {}

    public static int bold = 0x7f090000;

    public static int lite = 0x7f090001;

    public static int med = 0x7f090002;

    public static int reg = 0x7f090003;

    public static int urbanist_black = 0x7f090005;

    public static int urbanist_bold = 0x7f090006;

    public static int urbanist_extra_bold = 0x7f090007;

    public static int urbanist_extra_light = 0x7f090008;

    public static int urbanist_font_family = 0x7f090009;

    public static int urbanist_italic = 0x7f09000a;

    public static int urbanist_light = 0x7f09000b;

    public static int urbanist_medium = 0x7f09000c;

    public static int urbanist_regular = 0x7f09000d;

    public static int urbanist_semi_bold = 0x7f09000e;

    public static int urbanist_thin = 0x7f09000f;
  }

  public static final class id {
    private id() {}

    public static int ad = 0x7f0a0048;

    public static int amplified = 0x7f0a0051;

    public static int animationView = 0x7f0a0055;

    public static int backButton = 0x7f0a0063;

    public static int bible = 0x7f0a006a;

    public static int bibleview = 0x7f0a006b;

    public static int btnDownload = 0x7f0a0077;

    public static int btnGenerate = 0x7f0a0078;

    public static int btnGenerateAgain = 0x7f0a0079;

    public static int btnGenerateVideo = 0x7f0a007a;

    public static int btnReport = 0x7f0a007b;

    public static int btnReportt = 0x7f0a007c;

    public static int btnSave = 0x7f0a007d;

    public static int btnSelectImage = 0x7f0a007e;

    public static int btnShare = 0x7f0a007f;

    public static int btns = 0x7f0a0081;

    public static int countdownText = 0x7f0a00b1;

    public static int dialog_activate_btn = 0x7f0a00c7;

    public static int dialog_cancel_btn = 0x7f0a00c9;

    public static int dialog_code_input = 0x7f0a00ca;

    public static int dialog_get_code_btn = 0x7f0a00cb;

    public static int dialog_loading = 0x7f0a00cc;

    public static int dialog_message = 0x7f0a00cd;

    public static int dialog_upgrade_btn = 0x7f0a00ce;

    public static int editPrompt = 0x7f0a00e6;

    public static int gifImageView = 0x7f0a0146;

    public static int goodnews = 0x7f0a0149;

    public static int guidelines_full = 0x7f0a014f;

    public static int imagePreview = 0x7f0a0165;

    public static int instructionText = 0x7f0a016b;

    public static int ivBack = 0x7f0a0172;

    public static int ivResult = 0x7f0a0173;

    public static int kjv = 0x7f0a0176;

    public static int kjvvieww = 0x7f0a0177;

    public static int listeningAnimationView = 0x7f0a0183;

    public static int micView = 0x7f0a01a5;

    public static int playerView = 0x7f0a020d;

    public static int progressBar = 0x7f0a0212;

    public static int prompt1 = 0x7f0a0215;

    public static int prompt2 = 0x7f0a0216;

    public static int reportButton = 0x7f0a021b;

    public static int reportIcon = 0x7f0a021c;

    public static int result = 0x7f0a0221;

    public static int rotating_image = 0x7f0a0229;

    public static int show_full_guidelines = 0x7f0a024b;

    public static int titleTextView = 0x7f0a0297;

    public static int toastMessage = 0x7f0a0299;

    public static int toast_message = 0x7f0a029a;

    public static int toolbar = 0x7f0a029f;

    public static int tvPrompt = 0x7f0a02b3;

    public static int workspaceLogo = 0x7f0a02cf;
  }

  public static final class layout {
    private layout() {}

    public static int activity_amplified = 0x7f0d001c;

    public static int activity_bible = 0x7f0d001d;

    public static int activity_goodnews = 0x7f0d001e;

    public static int activity_image_generator = 0x7f0d001f;

    public static int activity_image_result = 0x7f0d0020;

    public static int activity_image_to_video = 0x7f0d0021;

    public static int activity_kjv = 0x7f0d0022;

    public static int activity_loading = 0x7f0d0023;

    public static int activity_loading2 = 0x7f0d0024;

    public static int activity_text_to_speech = 0x7f0d0026;

    public static int activity_video_result = 0x7f0d0027;

    public static int activity_voice_chat = 0x7f0d0028;

    public static int custom_toast_layout = 0x7f0d002c;

    public static int dialog_free_limit = 0x7f0d003c;

    public static int dialog_pro_limit = 0x7f0d003d;

    public static int toast_custom = 0x7f0d00af;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static int abraham = 0x7f120000;

    public static int ai_speaking_animation = 0x7f120001;

    public static int apollos = 0x7f120002;

    public static int asaph = 0x7f120003;

    public static int barnabas = 0x7f120004;

    public static int bezaleel = 0x7f120005;

    public static int chat_export_style = 0x7f120006;

    public static int chatai = 0x7f120007;

    public static int daniel = 0x7f12000a;

    public static int danielfast = 0x7f12000b;

    public static int david = 0x7f12000c;

    public static int deborah = 0x7f12000d;

    public static int esther = 0x7f12000e;

    public static int ezra = 0x7f12000f;

    public static int grace = 0x7f120011;

    public static int ima = 0x7f120012;

    public static int imagegenerate = 0x7f120013;

    public static int isaac = 0x7f120014;

    public static int john = 0x7f120015;

    public static int johnbeloved = 0x7f120016;

    public static int joseph = 0x7f120017;

    public static int listening_animation = 0x7f120018;

    public static int loading = 0x7f120019;

    public static int luke = 0x7f12001a;

    public static int martha = 0x7f12001b;

    public static int mary = 0x7f12001c;

    public static int mic2 = 0x7f12001d;

    public static int mic_active = 0x7f12001e;

    public static int mic_animation = 0x7f12001f;

    public static int mic_inactive = 0x7f120020;

    public static int mic_recording = 0x7f120021;

    public static int nehemiah = 0x7f120022;

    public static int noah = 0x7f120023;

    public static int paul = 0x7f120024;

    public static int peter = 0x7f120025;

    public static int philip = 0x7f120026;

    public static int play = 0x7f120027;

    public static int priscilla = 0x7f120028;

    public static int prodigalson = 0x7f120029;

    public static int solomon = 0x7f12002a;

    public static int speechtotext = 0x7f12002b;

    public static int star = 0x7f12002c;

    public static int timothy = 0x7f12002d;

    public static int voicechat = 0x7f12002e;
  }

  public static final class string {
    private string() {}

    public static int Abraham = 0x7f130000;

    public static int AbrahamDescription = 0x7f130001;

    public static int Abrahamexample1 = 0x7f130002;

    public static int Abrahamexample2 = 0x7f130003;

    public static int Abrahamexample3 = 0x7f130004;

    public static int Abrahamhexample1 = 0x7f130005;

    public static int Abrahamhexample2 = 0x7f130006;

    public static int Abrahamhexample3 = 0x7f130007;

    public static int Adventura = 0x7f130008;

    public static int AdventuraDescription = 0x7f130009;

    public static int Adventuraexample1 = 0x7f13000a;

    public static int Adventuraexample2 = 0x7f13000b;

    public static int Adventuraexample3 = 0x7f13000c;

    public static int Alex = 0x7f13000d;

    public static int AlexDescription = 0x7f13000e;

    public static int Alexexample1 = 0x7f13000f;

    public static int Alexexample2 = 0x7f130010;

    public static int Alexexample3 = 0x7f130011;

    public static int Apollos = 0x7f130012;

    public static int ApollosDescription = 0x7f130013;

    public static int Apollosexample1 = 0x7f130014;

    public static int Apollosexample2 = 0x7f130015;

    public static int Apollosexample3 = 0x7f130016;

    public static int Asaph = 0x7f130017;

    public static int AsaphDescription = 0x7f130018;

    public static int Asaphexample1 = 0x7f130019;

    public static int Asaphexample2 = 0x7f13001a;

    public static int Asaphexample3 = 0x7f13001b;

    public static int Ava = 0x7f13001c;

    public static int AvaDescription = 0x7f13001d;

    public static int Barnabas = 0x7f13001e;

    public static int BarnabasDescription = 0x7f13001f;

    public static int Barnabasexample1 = 0x7f130020;

    public static int Barnabasexample2 = 0x7f130021;

    public static int Barnabasexample3 = 0x7f130022;

    public static int Bezalel = 0x7f130023;

    public static int BezalelDescription = 0x7f130024;

    public static int Bezalelexample1 = 0x7f130025;

    public static int Bezalelexample2 = 0x7f130026;

    public static int Bezalelexample3 = 0x7f130027;

    public static int CalmTom = 0x7f130028;

    public static int CalmTomDescription = 0x7f130029;

    public static int CalmTomexample1 = 0x7f13002a;

    public static int CalmTomexample2 = 0x7f13002b;

    public static int CalmTomexample3 = 0x7f13002c;

    public static int Cheerio = 0x7f13002d;

    public static int CheerioDescription = 0x7f13002e;

    public static int Cheerioexample1 = 0x7f13002f;

    public static int Cheerioexample2 = 0x7f130030;

    public static int Cheerioexample3 = 0x7f130031;

    public static int Daniel = 0x7f130032;

    public static int DanielDescription = 0x7f130033;

    public static int DanielFasting = 0x7f130034;

    public static int DanielFastingDescription = 0x7f130035;

    public static int DanielFastingexample1 = 0x7f130036;

    public static int DanielFastingexample2 = 0x7f130037;

    public static int DanielFastingexample3 = 0x7f130038;

    public static int Danielexample1 = 0x7f130039;

    public static int Danielexample2 = 0x7f13003a;

    public static int Danielexample3 = 0x7f13003b;

    public static int David = 0x7f13003c;

    public static int DavidDescription = 0x7f13003d;

    public static int Davidexample1 = 0x7f13003e;

    public static int Davidexample2 = 0x7f13003f;

    public static int Davidexample3 = 0x7f130040;

    public static int Deborah = 0x7f130041;

    public static int DeborahDescription = 0x7f130042;

    public static int Deborahexample1 = 0x7f130043;

    public static int Deborahexample2 = 0x7f130044;

    public static int Deborahexample3 = 0x7f130045;

    public static int DrKim = 0x7f130046;

    public static int DrKimDescription = 0x7f130047;

    public static int DrKimexample1 = 0x7f130048;

    public static int DrKimexample2 = 0x7f130049;

    public static int DrKimexample3 = 0x7f13004a;

    public static int EcoFit = 0x7f13004b;

    public static int EcoFitDescription = 0x7f13004c;

    public static int EcoFitexample1 = 0x7f13004d;

    public static int EcoFitexample2 = 0x7f13004e;

    public static int EcoFitexample3 = 0x7f13004f;

    public static int Edu = 0x7f130050;

    public static int EduDescription = 0x7f130051;

    public static int Eduexample1 = 0x7f130052;

    public static int Eduexample2 = 0x7f130053;

    public static int Eduexample3 = 0x7f130054;

    public static int Esther = 0x7f130055;

    public static int EstherDescription = 0x7f130056;

    public static int Estherexample1 = 0x7f130057;

    public static int Estherexample2 = 0x7f130058;

    public static int Estherexample3 = 0x7f130059;

    public static int ExplorerX = 0x7f13005a;

    public static int ExplorerXDescription = 0x7f13005b;

    public static int ExplorerXexample1 = 0x7f13005c;

    public static int ExplorerXexample2 = 0x7f13005d;

    public static int ExplorerXexample3 = 0x7f13005e;

    public static int Ezra = 0x7f13005f;

    public static int EzraDescription = 0x7f130060;

    public static int Ezraexample1 = 0x7f130061;

    public static int Ezraexample2 = 0x7f130062;

    public static int Ezraexample3 = 0x7f130063;

    public static int Giggles = 0x7f130064;

    public static int GigglesDescription = 0x7f130065;

    public static int Gigglesexample1 = 0x7f130066;

    public static int Gigglesexample2 = 0x7f130067;

    public static int Gigglesexample3 = 0x7f130068;

    public static int Grace = 0x7f130069;

    public static int GraceDescription = 0x7f13006a;

    public static int Graceexample1 = 0x7f13006b;

    public static int Graceexample2 = 0x7f13006c;

    public static int Graceexample3 = 0x7f13006d;

    public static int Harmony = 0x7f13006e;

    public static int HarmonyDescription = 0x7f13006f;

    public static int Harmonyexample1 = 0x7f130070;

    public static int Harmonyexample2 = 0x7f130071;

    public static int Harmonyexample3 = 0x7f130072;

    public static int Hope = 0x7f130073;

    public static int HopeDescription = 0x7f130074;

    public static int Hopeexample1 = 0x7f130075;

    public static int Hopeexample2 = 0x7f130076;

    public static int Hopeexample3 = 0x7f130077;

    public static int Isaac = 0x7f130078;

    public static int IsaacDescription = 0x7f130079;

    public static int Isaacexample1 = 0x7f13007a;

    public static int Isaacexample2 = 0x7f13007b;

    public static int Isaacexample3 = 0x7f13007c;

    public static int John = 0x7f13007d;

    public static int JohnBeloved = 0x7f13007e;

    public static int JohnBelovedDescription = 0x7f13007f;

    public static int JohnBelovedexample1 = 0x7f130080;

    public static int JohnBelovedexample2 = 0x7f130081;

    public static int JohnBelovedexample3 = 0x7f130082;

    public static int JohnDescription = 0x7f130083;

    public static int Johnexample1 = 0x7f130084;

    public static int Johnexample2 = 0x7f130085;

    public static int Johnexample3 = 0x7f130086;

    public static int Joseph = 0x7f130087;

    public static int JosephDescription = 0x7f130088;

    public static int Josephexample1 = 0x7f130089;

    public static int Josephexample2 = 0x7f13008a;

    public static int Josephexample3 = 0x7f13008b;

    public static int Ken = 0x7f13008c;

    public static int KenDescription = 0x7f13008d;

    public static int Kenexample1 = 0x7f13008e;

    public static int Kenexample2 = 0x7f13008f;

    public static int Kenexample3 = 0x7f130090;

    public static int Leonardo = 0x7f130091;

    public static int LeonardoDescription = 0x7f130092;

    public static int Leonardoexample1 = 0x7f130093;

    public static int Leonardoexample2 = 0x7f130094;

    public static int Leonardoexample3 = 0x7f130095;

    public static int Luke = 0x7f130096;

    public static int LukeDescription = 0x7f130097;

    public static int Lukeexample1 = 0x7f130098;

    public static int Lukeexample2 = 0x7f130099;

    public static int Lukeexample3 = 0x7f13009a;

    public static int Luna = 0x7f13009b;

    public static int LunaDescription = 0x7f13009c;

    public static int Lunaexample1 = 0x7f13009d;

    public static int Lunaexample2 = 0x7f13009e;

    public static int Lunaexample3 = 0x7f13009f;

    public static int Martha = 0x7f1300a0;

    public static int MarthaDescription = 0x7f1300a1;

    public static int Marthaexample1 = 0x7f1300a2;

    public static int Marthaexample2 = 0x7f1300a3;

    public static int Marthaexample3 = 0x7f1300a4;

    public static int Mary = 0x7f1300a5;

    public static int MaryDescription = 0x7f1300a6;

    public static int Maryexample1 = 0x7f1300a7;

    public static int Maryexample2 = 0x7f1300a8;

    public static int Maryexample3 = 0x7f1300a9;

    public static int Max = 0x7f1300aa;

    public static int MaxDescription = 0x7f1300ab;

    public static int Maxexample1 = 0x7f1300ac;

    public static int Maxexample2 = 0x7f1300ad;

    public static int Maxexample3 = 0x7f1300ae;

    public static int Melody = 0x7f1300af;

    public static int MelodyDescription = 0x7f1300b0;

    public static int Melodyexample1 = 0x7f1300b1;

    public static int Melodyexample2 = 0x7f1300b2;

    public static int Melodyexample3 = 0x7f1300b3;

    public static int Muse = 0x7f1300b4;

    public static int MuseDescription = 0x7f1300b5;

    public static int Museexample1 = 0x7f1300b6;

    public static int Museexample2 = 0x7f1300b7;

    public static int Museexample3 = 0x7f1300b8;

    public static int Nehemiah = 0x7f1300b9;

    public static int NehemiahDescription = 0x7f1300ba;

    public static int Nehemiahexample1 = 0x7f1300bb;

    public static int Nehemiahexample2 = 0x7f1300bc;

    public static int Nehemiahexample3 = 0x7f1300bd;

    public static int Noah = 0x7f1300be;

    public static int NoahDescription = 0x7f1300bf;

    public static int Noahexample1 = 0x7f1300c0;

    public static int Noahexample2 = 0x7f1300c1;

    public static int Noahexample3 = 0x7f1300c2;

    public static int Paul = 0x7f1300c3;

    public static int PaulDescription = 0x7f1300c4;

    public static int Paulexample1 = 0x7f1300c5;

    public static int Paulexample2 = 0x7f1300c6;

    public static int Paulexample3 = 0x7f1300c7;

    public static int Peter = 0x7f1300c8;

    public static int PeterDescription = 0x7f1300c9;

    public static int Peterexample1 = 0x7f1300ca;

    public static int Peterexample2 = 0x7f1300cb;

    public static int Peterexample3 = 0x7f1300cc;

    public static int Philip = 0x7f1300cd;

    public static int PhilipDescription = 0x7f1300ce;

    public static int Philipexample1 = 0x7f1300cf;

    public static int Philipexample2 = 0x7f1300d0;

    public static int Philipexample3 = 0x7f1300d1;

    public static int Polyglot = 0x7f1300d2;

    public static int PolyglotDescription = 0x7f1300d3;

    public static int Polyglotexample1 = 0x7f1300d4;

    public static int Polyglotexample2 = 0x7f1300d5;

    public static int Polyglotexample3 = 0x7f1300d6;

    public static int Priscilla = 0x7f1300d7;

    public static int PriscillaDescription = 0x7f1300d8;

    public static int Priscillaexample1 = 0x7f1300d9;

    public static int Priscillaexample2 = 0x7f1300da;

    public static int Priscillaexample3 = 0x7f1300db;

    public static int ProdigalSon = 0x7f1300dc;

    public static int ProdigalSonDescription = 0x7f1300dd;

    public static int ProdigalSonexample1 = 0x7f1300de;

    public static int ProdigalSonexample2 = 0x7f1300df;

    public static int ProdigalSonexample3 = 0x7f1300e0;

    public static int Quester = 0x7f1300e1;

    public static int QuesterDescription = 0x7f1300e2;

    public static int Questerexample1 = 0x7f1300e3;

    public static int Questerexample2 = 0x7f1300e4;

    public static int Questerexample3 = 0x7f1300e5;

    public static int Robin = 0x7f1300e6;

    public static int RobinDescription = 0x7f1300e7;

    public static int Robinexample1 = 0x7f1300e8;

    public static int Robinexample2 = 0x7f1300e9;

    public static int Robinexample3 = 0x7f1300ea;

    public static int Serene = 0x7f1300eb;

    public static int SereneDescription = 0x7f1300ec;

    public static int Sereneexample1 = 0x7f1300ed;

    public static int Sereneexample2 = 0x7f1300ee;

    public static int Sereneexample3 = 0x7f1300ef;

    public static int Solomon = 0x7f1300f0;

    public static int SolomonDescription = 0x7f1300f1;

    public static int Solomonexample1 = 0x7f1300f2;

    public static int Solomonexample2 = 0x7f1300f3;

    public static int Solomonexample3 = 0x7f1300f4;

    public static int TheProfessor = 0x7f1300f5;

    public static int TheProfessorDescription = 0x7f1300f6;

    public static int TheProfessorexample1 = 0x7f1300f7;

    public static int TheProfessorexample2 = 0x7f1300f8;

    public static int TheProfessorexample3 = 0x7f1300f9;

    public static int Timothy = 0x7f1300fa;

    public static int TimothyDescription = 0x7f1300fb;

    public static int Timothyexample1 = 0x7f1300fc;

    public static int Timothyexample2 = 0x7f1300fd;

    public static int Timothyexample3 = 0x7f1300fe;

    public static int Venus_text_to_speech = 0x7f1300ff;

    public static int Vitality = 0x7f130100;

    public static int VitalityDescription = 0x7f130101;

    public static int Vitalityexample1 = 0x7f130102;

    public static int Vitalityexample2 = 0x7f130103;

    public static int Vitalityexample3 = 0x7f130104;

    public static int Wanderlust = 0x7f130105;

    public static int WanderlustDescription = 0x7f130106;

    public static int Wanderlustexample1 = 0x7f130107;

    public static int Wanderlustexample2 = 0x7f130108;

    public static int Wanderlustexample3 = 0x7f130109;

    public static int YogaPal = 0x7f13010a;

    public static int YogaPalDescription = 0x7f13010b;

    public static int YogaPalexample1 = 0x7f13010c;

    public static int YogaPalexample2 = 0x7f13010d;

    public static int YogaPalexample3 = 0x7f13010e;

    public static int a_realistic_and_vibrant_beach_sunset_scene = 0x7f13010f;

    public static int about = 0x7f13012b;

    public static int about_us = 0x7f13012c;

    public static int about_us2 = 0x7f13012d;

    public static int academic_writer = 0x7f13012e;

    public static int academic_writer_description = 0x7f13012f;

    public static int academic_writer_example1 = 0x7f130130;

    public static int academic_writer_example2 = 0x7f130131;

    public static int academic_writer_example3 = 0x7f130132;

    public static int account = 0x7f130133;

    public static int advertisement = 0x7f130134;

    public static int advertisement_description = 0x7f130135;

    public static int advertisement_example1 = 0x7f130136;

    public static int advertisement_example2 = 0x7f130137;

    public static int advertisement_example3 = 0x7f130138;

    public static int ai_Venus_description = 0x7f130139;

    public static int ai_assistants = 0x7f13013a;

    public static int ai_genesis_description = 0x7f13013b;

    public static int ai_reasoning = 0x7f13013c;

    public static int aimodel = 0x7f13013d;

    public static int all = 0x7f13013e;

    public static int answer_interviewer = 0x7f130142;

    public static int answer_interviewer_description = 0x7f130143;

    public static int answer_interviewer_example1 = 0x7f130144;

    public static int answer_interviewer_example2 = 0x7f130145;

    public static int answer_interviewer_example3 = 0x7f130146;

    public static int apology = 0x7f130147;

    public static int apology_description = 0x7f130148;

    public static int apology_example1 = 0x7f130149;

    public static int apology_example2 = 0x7f13014a;

    public static int apology_example3 = 0x7f13014b;

    public static int app_icon = 0x7f13014c;

    public static int app_name = 0x7f13014d;

    public static int are_you_sure_delete_all_history = 0x7f13014f;

    public static int are_you_sure_logout = 0x7f130150;

    public static int ask = 0x7f130151;

    public static int ask_me_anything = 0x7f130152;

    public static int avaexample1 = 0x7f130153;

    public static int avaexample2 = 0x7f130154;

    public static int avaexample3 = 0x7f130155;

    public static int back_icon = 0x7f130156;

    public static int best_value = 0x7f130157;

    public static int birtday = 0x7f130158;

    public static int birtday_description = 0x7f130159;

    public static int birtday_example1 = 0x7f13015a;

    public static int birtday_example2 = 0x7f13015b;

    public static int birtday_example3 = 0x7f13015c;

    public static int business = 0x7f130163;

    public static int cancel = 0x7f13016b;

    public static int cancel_anytime = 0x7f13016c;

    public static int cancel_anytime1 = 0x7f13016d;

    public static int capabilities = 0x7f13016e;

    public static int capabilities_1 = 0x7f13016f;

    public static int capabilities_2 = 0x7f130170;

    public static int capabilities_3 = 0x7f130171;

    public static int capabilities_desc = 0x7f130172;

    public static int chat = 0x7f130176;

    public static int choose_plan = 0x7f130177;

    public static int clear_all_history = 0x7f130178;

    public static int click_below_to_select_voice = 0x7f13017a;

    public static int contact_us = 0x7f13018f;

    public static int contactus = 0x7f130190;

    public static int content_guidelines = 0x7f130192;

    public static int copy = 0x7f130193;

    public static int create_conversation = 0x7f130195;

    public static int create_conversation_description = 0x7f130196;

    public static int create_conversation_example1 = 0x7f130197;

    public static int create_conversation_example2 = 0x7f130198;

    public static int create_conversation_example3 = 0x7f130199;

    public static int creative = 0x7f13019a;

    public static int dark_theme = 0x7f13019b;

    public static int default_web_client_id = 0x7f13019e;

    public static int details = 0x7f13019f;

    public static int developer = 0x7f1301a0;

    public static int diet_plan = 0x7f1301a1;

    public static int diet_plan_description = 0x7f1301a2;

    public static int diet_plan_example1 = 0x7f1301a3;

    public static int diet_plan_example2 = 0x7f1301a4;

    public static int diet_plan_example3 = 0x7f1301a5;

    public static int download_audio = 0x7f1301a6;

    public static int email_writer = 0x7f1301a8;

    public static int email_writer_description = 0x7f1301a9;

    public static int email_writer_example1 = 0x7f1301aa;

    public static int email_writer_example2 = 0x7f1301ab;

    public static int email_writer_example3 = 0x7f1301ac;

    public static int empty = 0x7f1301ad;

    public static int enter_a_prompt_to_generate_image = 0x7f1301ae;

    public static int enter_text_to_convert_to_speech = 0x7f1301af;

    public static int example_prompt_1 = 0x7f1301b4;

    public static int example_prompt_2 = 0x7f1301b5;

    public static int explain_code = 0x7f1301eb;

    public static int explain_code_description = 0x7f1301ec;

    public static int explain_code_example1 = 0x7f1301ed;

    public static int explain_code_example2 = 0x7f1301ee;

    public static int explain_code_example3 = 0x7f1301ef;

    public static int export_chat = 0x7f1301f0;

    public static int export_failed = 0x7f1301f1;

    public static int export_success = 0x7f1301f2;

    public static int facebook = 0x7f1301f6;

    public static int facebook_description = 0x7f1301f8;

    public static int facebook_example1 = 0x7f1301f9;

    public static int facebook_example2 = 0x7f1301fa;

    public static int facebook_example3 = 0x7f1301fb;

    public static int feedback = 0x7f130201;

    public static int firebase_database_url = 0x7f130205;

    public static int food_recipes = 0x7f130207;

    public static int food_recipes_description = 0x7f130208;

    public static int food_recipes_example1 = 0x7f130209;

    public static int food_recipes_example2 = 0x7f13020a;

    public static int food_recipes_example3 = 0x7f13020b;

    public static int free = 0x7f13020c;

    public static int gcm_defaultSenderId = 0x7f13026c;

    public static int general = 0x7f13026d;

    public static int generate = 0x7f13026e;

    public static int generate_speech = 0x7f13026f;

    public static int google_api_key = 0x7f130271;

    public static int google_app_id = 0x7f130272;

    public static int google_crash_reporting_api_key = 0x7f130273;

    public static int google_storage_bucket = 0x7f130274;

    public static int help_center = 0x7f130275;

    public static int history = 0x7f130277;

    public static int historychats = 0x7f130278;

    public static int home = 0x7f130279;

    public static int imagetovideo = 0x7f13027b;

    public static int instagram = 0x7f13027e;

    public static int instagram_description = 0x7f13027f;

    public static int instagram_example1 = 0x7f130280;

    public static int instagram_example2 = 0x7f130281;

    public static int instagram_example3 = 0x7f130282;

    public static int invitation = 0x7f130283;

    public static int invitation_description = 0x7f130284;

    public static int invitation_example1 = 0x7f130285;

    public static int invitation_example2 = 0x7f130286;

    public static int invitation_example3 = 0x7f130287;

    public static int job_post = 0x7f130289;

    public static int job_post_description = 0x7f13028a;

    public static int job_post_example1 = 0x7f13028b;

    public static int job_post_example2 = 0x7f13028c;

    public static int job_post_example3 = 0x7f13028d;

    public static int language = 0x7f13028e;

    public static int linkedin = 0x7f13028f;

    public static int linkedin_description = 0x7f130290;

    public static int linkedin_example1 = 0x7f130291;

    public static int linkedin_example2 = 0x7f130292;

    public static int linkedin_example3 = 0x7f130293;

    public static int logout = 0x7f130294;

    public static int monthly = 0x7f1302f4;

    public static int monthly_description = 0x7f1302f5;

    public static int monthly_subscription = 0x7f1302f6;

    public static int most_popular = 0x7f1302f7;

    public static int movie_script = 0x7f1302f8;

    public static int movie_script_description = 0x7f1302f9;

    public static int movie_script_example1 = 0x7f1302fa;

    public static int movie_script_example2 = 0x7f1302fb;

    public static int movie_script_example3 = 0x7f1302fc;

    public static int network_error = 0x7f13033c;

    public static int newfeatures = 0x7f13033d;

    public static int newfeaturess = 0x7f13033e;

    public static int no_conection_try_again = 0x7f13033f;

    public static int no_history = 0x7f130340;

    public static int no_subscription = 0x7f130341;

    public static int one_time_payment = 0x7f130343;

    public static int other = 0x7f130344;

    public static int pay_once_free_forever = 0x7f13034a;

    public static int per_month = 0x7f130352;

    public static int per_week = 0x7f130353;

    public static int per_year = 0x7f130354;

    public static int personal = 0x7f130357;

    public static int plagiarism_checker = 0x7f130358;

    public static int plagiarism_checker_description = 0x7f130359;

    public static int plagiarism_checker_example1 = 0x7f13035a;

    public static int plagiarism_checker_example2 = 0x7f13035b;

    public static int plagiarism_checker_example3 = 0x7f13035c;

    public static int play_audio = 0x7f13035d;

    public static int please_ensure_that_the_prompts_you_enter_do_not_contain_inappropriate_sexual_or_profane_content_ai_Venus_has_content_filters_in_place_to_prevent_the_generation_of_such_content_but_your_cooperation_is_essential_in_maintaining_a_respectful_environment = 0x7f13035e;

    public static int poems = 0x7f130360;

    public static int poems_description = 0x7f130361;

    public static int poems_example1 = 0x7f130362;

    public static int poems_example2 = 0x7f130363;

    public static int poems_example3 = 0x7f130364;

    public static int powered_by_chat_gpt = 0x7f130365;

    public static int powered_by_chat_gpt2 = 0x7f130366;

    public static int privacy = 0x7f130367;

    public static int privacy_description = 0x7f130368;

    public static int privacy_policy = 0x7f130369;

    public static int privacypolicy = 0x7f13036a;

    public static int pro = 0x7f13036b;

    public static int pro_version_not_purchased = 0x7f13036c;

    public static int project_id = 0x7f13036d;

    public static int prousers = 0x7f13036e;

    public static int purchase = 0x7f13036f;

    public static int purchase_not_available = 0x7f130370;

    public static int purchase_now = 0x7f130371;

    public static int rate_us = 0x7f130374;

    public static int remove_ads = 0x7f130375;

    public static int report = 0x7f130376;

    public static int restore = 0x7f130377;

    public static int restore_purchase = 0x7f130378;

    public static int results = 0x7f130379;

    public static int retry = 0x7f1303eb;

    public static int save = 0x7f13037a;

    public static int save85 = 0x7f13037b;

    public static int save_85 = 0x7f13037c;

    public static int search_conversation = 0x7f13037d;

    public static int secured_by_google_play = 0x7f130382;

    public static int secured_by_google_playy = 0x7f130383;

    public static int select = 0x7f130384;

    public static int send = 0x7f130386;

    public static int send_email = 0x7f130387;

    public static int settings = 0x7f130388;

    public static int share = 0x7f130389;

    public static int social_media = 0x7f13038c;

    public static int something_like = 0x7f13038d;

    public static int song_lyrics = 0x7f13038e;

    public static int song_lyrics_description = 0x7f13038f;

    public static int song_lyrics_example1 = 0x7f130390;

    public static int song_lyrics_example2 = 0x7f130391;

    public static int song_lyrics_example3 = 0x7f130392;

    public static int start_chat = 0x7f130393;

    public static int start_chat2 = 0x7f130394;

    public static int start_chat3 = 0x7f130395;

    public static int start_chat4 = 0x7f130396;

    public static int stop_generating = 0x7f13039b;

    public static int storyteller = 0x7f13039c;

    public static int storyteller_description = 0x7f13039d;

    public static int storyteller_example1 = 0x7f13039e;

    public static int storyteller_example2 = 0x7f13039f;

    public static int storyteller_example3 = 0x7f1303a0;

    public static int streaming_speed = 0x7f1303a1;

    public static int streaming_speed_ms = 0x7f1303a2;

    public static int styles = 0x7f1303a3;

    public static int subject = 0x7f1303a4;

    public static int summarize = 0x7f1303a5;

    public static int summarize_description = 0x7f1303a6;

    public static int summarize_example1 = 0x7f1303a7;

    public static int summarize_example2 = 0x7f1303a8;

    public static int summarize_example3 = 0x7f1303a9;

    public static int tap_to_talk_with_ai_Venus = 0x7f1303ac;

    public static int tap_to_talk_with_ai_genesis = 0x7f1303ad;

    public static int tell_joke = 0x7f1303ae;

    public static int tell_joke_description = 0x7f1303af;

    public static int tell_joke_example1 = 0x7f1303b0;

    public static int tell_joke_example2 = 0x7f1303b1;

    public static int tell_joke_example3 = 0x7f1303b2;

    public static int testapp = 0x7f1303b4;

    public static int there_is_new_version = 0x7f1303b5;

    public static int tiktok = 0x7f1303b6;

    public static int tiktok_description = 0x7f1303b7;

    public static int tiktok_example1 = 0x7f1303b8;

    public static int tiktok_example2 = 0x7f1303b9;

    public static int tiktok_example3 = 0x7f1303ba;

    public static int translate_language = 0x7f1303be;

    public static int translate_language_description = 0x7f1303bf;

    public static int translate_language_example1 = 0x7f1303c0;

    public static int translate_language_example2 = 0x7f1303c1;

    public static int translate_language_example3 = 0x7f1303c2;

    public static int twitter = 0x7f1303c3;

    public static int twitter_description = 0x7f1303c4;

    public static int twitter_example1 = 0x7f1303c5;

    public static int twitter_example2 = 0x7f1303c6;

    public static int twitter_example3 = 0x7f1303c7;

    public static int type_something_like = 0x7f1303c8;

    public static int unlimited_messages = 0x7f1303c9;

    public static int update = 0x7f1303ca;

    public static int upgrade_for = 0x7f1303cb;

    public static int upgrade_to_pro = 0x7f1303cc;

    public static int upgrade_to_pro_description = 0x7f1303cd;

    public static int upgradefor = 0x7f1303ce;

    public static int upgradeyoh = 0x7f1303cf;

    public static int upgradeyohh = 0x7f1303d0;

    public static int watch_ad = 0x7f1303d1;

    public static int weekly = 0x7f1303d2;

    public static int weekly_description = 0x7f1303d3;

    public static int weekly_subscription = 0x7f1303d4;

    public static int welcome = 0x7f1303d5;

    public static int welcome_app_name = 0x7f1303d6;

    public static int welcome_description = 0x7f1303d7;

    public static int welcome_to = 0x7f1303d8;

    public static int welcome_to_pro_version = 0x7f1303d9;

    public static int write_article = 0x7f1303da;

    public static int write_article_description = 0x7f1303db;

    public static int write_article_example1 = 0x7f1303dc;

    public static int write_article_example2 = 0x7f1303dd;

    public static int write_article_example3 = 0x7f1303de;

    public static int write_code = 0x7f1303df;

    public static int write_code_description = 0x7f1303e0;

    public static int write_code_example1 = 0x7f1303e1;

    public static int write_code_example2 = 0x7f1303e2;

    public static int write_code_example3 = 0x7f1303e3;

    public static int writing = 0x7f1303e4;

    public static int yearly = 0x7f1303e5;

    public static int yearly_description = 0x7f1303e6;

    public static int yearly_subscription = 0x7f1303e7;

    public static int yes_clear_all = 0x7f1303e8;

    public static int yes_logout = 0x7f1303e9;

    public static int you_reach_free_message_limit = 0x7f1303ea;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000b;

    public static int RoundedImageView = 0x7f14019b;

    public static int Theme_ConversAI = 0x7f14027e;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160002;

    public static int file_paths = 0x7f160003;
  }
}
