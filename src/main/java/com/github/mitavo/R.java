package com.github.mitavo;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int _minHeight = 2130968595;

    public static int bgColor = 2130968741;

    public static int bgDrawable = 2130968742;

    public static int bkColor = 2130968743;

    public static int centerColor = 2130968852;

    public static int circle_edit_border_thin = 2130968892;

    public static int circle_edit_text_background_color = 2130968893;

    public static int circle_edit_text_border_color = 2130968894;

    public static int circle_edit_text_round = 2130968895;

    public static int colon_color = 2130968931;

    public static int colon_size = 2130968932;

    public static int colon_space = 2130968933;

    public static int contextColor = 2130969025;

    public static int contextSize = 2130969026;

    public static int default_hours = 2130969076;

    public static int default_mills = 2130969077;

    public static int endColor = 2130969133;

    public static int fillColor = 2130969191;

    public static int flingScale = 2130969193;

    public static int font_bold = 2130969240;

    public static int font_size = 2130969241;

    public static int gradientType = 2130969251;

    public static int inner_text_color = 2130969304;

    public static int isCloseFullRoundMode = 2130969306;

    public static int isOpenGradient = 2130969311;

    public static int isShowColon = 2130969312;

    public static int leftBottomRound = 2130969530;

    public static int leftCount = 2130969531;

    public static int leftTopRound = 2130969532;

    public static int line_color = 2130969539;

    public static int line_is_cap = 2130969540;

    public static int line_width = 2130969541;

    public static int linear_dir = 2130969543;

    public static int maskColor = 2130969583;

    public static int maskColorAlpha = 2130969584;

    public static int min_fling_distance = 2130969669;

    public static int mur_grandient_color = 2130969723;

    public static int mut_grandiet = 2130969724;

    public static int navigation_shadow_color = 2130969731;

    public static int offsetX = 2130969741;

    public static int outer_text_color = 2130969749;

    public static int rightBottomRound = 2130970244;

    public static int rightCount = 2130970245;

    public static int rightTopRound = 2130970246;

    public static int round = 2130970252;

    public static int scrollDistance = 2130970263;

    public static int selection_height = 2130970278;

    public static int selection_width = 2130970279;

    public static int speed = 2130970335;

    public static int startColor = 2130970349;

    public static int tab_item_selected_color = 2130970425;

    public static int tab_item_unselect_color = 2130970426;

    public static int text = 2130970431;

    public static int threshold = 2130970502;

    public static int topOffset = 2130970554;

    public static int topOffsetGap = 2130970555;

    public static int wui_border_color = 2130970646;

    public static int wui_border_width = 2130970647;

    private attr() {
    }
  }

  public static final class color {
    public static int wui_007d65 = 2131100923;

    public static int wui_1e2022 = 2131100924;

    public static int wui_216093 = 2131100925;

    public static int wui_2196F3 = 2131100926;

    public static int wui_367459 = 2131100927;

    public static int wui_475164 = 2131100928;

    public static int wui_52616b = 2131100929;

    public static int wui_61649f = 2131100930;

    public static int wui_65c294 = 2131100931;

    public static int wui_769fcd = 2131100932;

    public static int wui_B5B5B5 = 2131100933;

    public static int wui_b64533 = 2131100934;

    public static int wui_b9d7ea = 2131100935;

    public static int wui_c76968 = 2131100936;

    public static int wui_c9d6df = 2131100937;

    public static int wui_d2b116 = 2131100938;

    public static int wui_d6e6f2 = 2131100939;

    public static int wui_f6f6f6 = 2131100940;

    private color() {
    }
  }

  public static final class drawable {
    public static int drawable_download_loading = 2131231112;

    public static int wui_drawable_f6f6f6_round_10 = 2131232068;

    public static int wui_drawable_f6f6f6_round_12 = 2131232069;

    public static int wui_drawable_f6f6f6_round_8 = 2131232070;

    private drawable() {
    }
  }

  public static final class id {
    public static int BL_TR = 2131361793;

    public static int BR_TL = 2131361796;

    public static int B_T = 2131361797;

    public static int L_R = 2131361802;

    public static int R_L = 2131361806;

    public static int TL_BR = 2131361813;

    public static int TR_BL = 2131361816;

    public static int T_B = 2131361817;

    public static int bolder = 2131361943;

    public static int linear = 2131363036;

    public static int normal = 2131363228;

    private id() {
    }
  }

  public static final class styleable {
    public static int CircleConstraintLayout_bkColor;

    public static int CircleConstraintLayout_centerColor = 1;

    public static int CircleConstraintLayout_endColor = 2;

    public static int CircleConstraintLayout_gradientType = 3;

    public static int CircleConstraintLayout_isCloseFullRoundMode = 4;

    public static int CircleConstraintLayout_isOpenGradient = 5;

    public static int CircleConstraintLayout_leftBottomRound = 6;

    public static int CircleConstraintLayout_leftTopRound = 7;

    public static int CircleConstraintLayout_linear_dir = 8;

    public static int CircleConstraintLayout_mur_grandient_color = 9;

    public static int CircleConstraintLayout_mut_grandiet = 10;

    public static int CircleConstraintLayout_rightBottomRound = 11;

    public static int CircleConstraintLayout_rightTopRound = 12;

    public static int CircleConstraintLayout_round = 13;

    public static int CircleConstraintLayout_startColor = 14;

    public static int CircleConstraintLayout_wui_border_color = 15;

    public static int CircleConstraintLayout_wui_border_width = 16;

    public static int[] CircleConstraintLayout = { 2130968743, 2130968852, 2130969133, 2130969251, 2130969306, 2130969311, 2130969530, 2130969532, 2130969543, 2130969723, 2130969724, 2130970244, 2130970246, 2130970252, 2130970349, 2130970646, 2130970647 };

    public static int CircleEditText_circle_edit_border_thin;

    public static int CircleEditText_circle_edit_text_background_color = 1;

    public static int CircleEditText_circle_edit_text_border_color = 2;

    public static int CircleEditText_circle_edit_text_round = 3;

    public static int[] CircleEditText = { 2130968892, 2130968893, 2130968894, 2130968895 };

    public static int CircleLinearLayout_bkColor;

    public static int CircleLinearLayout_centerColor = 1;

    public static int CircleLinearLayout_endColor = 2;

    public static int CircleLinearLayout_gradientType = 3;

    public static int CircleLinearLayout_isCloseFullRoundMode = 4;

    public static int CircleLinearLayout_isOpenGradient = 5;

    public static int CircleLinearLayout_leftBottomRound = 6;

    public static int CircleLinearLayout_leftTopRound = 7;

    public static int CircleLinearLayout_linear_dir = 8;

    public static int CircleLinearLayout_mur_grandient_color = 9;

    public static int CircleLinearLayout_mut_grandiet = 10;

    public static int CircleLinearLayout_rightBottomRound = 11;

    public static int CircleLinearLayout_rightTopRound = 12;

    public static int CircleLinearLayout_round = 13;

    public static int CircleLinearLayout_startColor = 14;

    public static int CircleLinearLayout_wui_border_color = 15;

    public static int CircleLinearLayout_wui_border_width = 16;

    public static int[] CircleLinearLayout = { 2130968743, 2130968852, 2130969133, 2130969251, 2130969306, 2130969311, 2130969530, 2130969532, 2130969543, 2130969723, 2130969724, 2130970244, 2130970246, 2130970252, 2130970349, 2130970646, 2130970647 };

    public static int CircleRelativeLayout_bkColor;

    public static int CircleRelativeLayout_centerColor = 1;

    public static int CircleRelativeLayout_endColor = 2;

    public static int CircleRelativeLayout_gradientType = 3;

    public static int CircleRelativeLayout_isCloseFullRoundMode = 4;

    public static int CircleRelativeLayout_isOpenGradient = 5;

    public static int CircleRelativeLayout_leftBottomRound = 6;

    public static int CircleRelativeLayout_leftTopRound = 7;

    public static int CircleRelativeLayout_linear_dir = 8;

    public static int CircleRelativeLayout_mur_grandient_color = 9;

    public static int CircleRelativeLayout_mut_grandiet = 10;

    public static int CircleRelativeLayout_rightBottomRound = 11;

    public static int CircleRelativeLayout_rightTopRound = 12;

    public static int CircleRelativeLayout_round = 13;

    public static int CircleRelativeLayout_startColor = 14;

    public static int CircleRelativeLayout_wui_border_color = 15;

    public static int CircleRelativeLayout_wui_border_width = 16;

    public static int[] CircleRelativeLayout = { 2130968743, 2130968852, 2130969133, 2130969251, 2130969306, 2130969311, 2130969530, 2130969532, 2130969543, 2130969723, 2130969724, 2130970244, 2130970246, 2130970252, 2130970349, 2130970646, 2130970647 };

    public static int CircleTextView_bkColor;

    public static int CircleTextView_centerColor = 1;

    public static int CircleTextView_endColor = 2;

    public static int CircleTextView_gradientType = 3;

    public static int CircleTextView_isCloseFullRoundMode = 4;

    public static int CircleTextView_isOpenGradient = 5;

    public static int CircleTextView_leftBottomRound = 6;

    public static int CircleTextView_leftTopRound = 7;

    public static int CircleTextView_linear_dir = 8;

    public static int CircleTextView_mur_grandient_color = 9;

    public static int CircleTextView_mut_grandiet = 10;

    public static int CircleTextView_rightBottomRound = 11;

    public static int CircleTextView_rightTopRound = 12;

    public static int CircleTextView_round = 13;

    public static int CircleTextView_startColor = 14;

    public static int CircleTextView_wui_border_color = 15;

    public static int CircleTextView_wui_border_width = 16;

    public static int[] CircleTextView = { 2130968743, 2130968852, 2130969133, 2130969251, 2130969306, 2130969311, 2130969530, 2130969532, 2130969543, 2130969723, 2130969724, 2130970244, 2130970246, 2130970252, 2130970349, 2130970646, 2130970647 };

    public static int DownloadProgress_contextColor;

    public static int DownloadProgress_contextSize = 1;

    public static int DownloadProgress_fillColor = 2;

    public static int DownloadProgress_text = 3;

    public static int[] DownloadProgress = { 2130969025, 2130969026, 2130969191, 2130970431 };

    public static int ExDrawerLayout__minHeight;

    public static int ExDrawerLayout_bgColor = 1;

    public static int ExDrawerLayout_bgDrawable = 2;

    public static int ExDrawerLayout_flingScale = 3;

    public static int ExDrawerLayout_maskColor = 4;

    public static int ExDrawerLayout_maskColorAlpha = 5;

    public static int ExDrawerLayout_min_fling_distance = 6;

    public static int ExDrawerLayout_topOffsetGap = 7;

    public static int[] ExDrawerLayout = { 2130968595, 2130968741, 2130968742, 2130969193, 2130969583, 2130969584, 2130969669, 2130970555 };

    public static int MarqueeLayout_speed;

    public static int[] MarqueeLayout = { 2130970335 };

    public static int NoHeardActionBar_topOffset;

    public static int[] NoHeardActionBar = { 2130970554 };

    public static int SlideBar_threshold;

    public static int[] SlideBar = { 2130970502 };

    public static int TimeSelector_colon_color;

    public static int TimeSelector_colon_size = 1;

    public static int TimeSelector_colon_space = 2;

    public static int TimeSelector_default_hours = 3;

    public static int TimeSelector_default_mills = 4;

    public static int TimeSelector_font_bold = 5;

    public static int TimeSelector_font_size = 6;

    public static int TimeSelector_inner_text_color = 7;

    public static int TimeSelector_isShowColon = 8;

    public static int TimeSelector_leftCount = 9;

    public static int TimeSelector_line_color = 10;

    public static int TimeSelector_line_is_cap = 11;

    public static int TimeSelector_line_width = 12;

    public static int TimeSelector_offsetX = 13;

    public static int TimeSelector_outer_text_color = 14;

    public static int TimeSelector_rightCount = 15;

    public static int TimeSelector_scrollDistance = 16;

    public static int TimeSelector_selection_height = 17;

    public static int TimeSelector_selection_width = 18;

    public static int[] TimeSelector = { 2130968931, 2130968932, 2130968933, 2130969076, 2130969077, 2130969240, 2130969241, 2130969304, 2130969312, 2130969531, 2130969539, 2130969540, 2130969541, 2130969741, 2130969749, 2130970245, 2130970263, 2130970278, 2130970279 };

    public static int XBottomNavigation_navigation_shadow_color;

    public static int XBottomNavigation_tab_item_selected_color = 1;

    public static int XBottomNavigation_tab_item_unselect_color = 2;

    public static int[] XBottomNavigation = { 2130969731, 2130970425, 2130970426 };

    private styleable() {
    }
  }
}
