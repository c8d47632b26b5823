/*
 * Holds compile-time constants only: the lowercase fields pick the variant's layouts and features,
 * and the uppercase ones name the allowed values.
 */
package com.beldetia.radio.mobile.app.studioeast;

/**
 * Build-time choices of this app's variant: theme names, which radio profile page and player
 * layouts are used, and which optional features are on.
 */
public class CustomProject {

    /**
     * Theme names stored by SettingUtil.saveTheme and compared against SettingUtil.getTheme.
     */
    public static final String LIGHT_THEME = "light";
    public static final String DARK_THEME = "dark";

    /**
     * Radio profile layouts; any value other than 1, 2 and 4 uses the orientation-dependent
     * layout 3.
     */
    public static final int PAGE_RADIO_PROFILE_1 = 1;
    public static final int PAGE_RADIO_PROFILE_2 = 2;
    public static final int PAGE_RADIO_PROFILE_3 = 3;
    public static final int PAGE_RADIO_PROFILE_4 = 4;
    public static final int pageRadioProfile = PAGE_RADIO_PROFILE_4;

    /**
     * Player layout for radio: with the live chat, or the plain radio player.
     */
    public static final int PLAYER_RADIO_DEFAULT = 0;
    public static final int PLAYER_RADIO_CHAT = 1;
    /**
     * Selects the chat player for radio; setting it to PLAYER_RADIO_DEFAULT switches to the plain
     * radio player.
     */
    public static final int playerRadio = PLAYER_RADIO_CHAT;

    /**
     * Player layout for on-demand content.
     */
    public static final int PLAYER_CONTENT_DEFAULT = 0;
    public static final int PLAYER_CONTENT_PROMINENT = 1;
    public static final int playerContent = PLAYER_CONTENT_DEFAULT;

    /**
     * These are static final compile-time constants, so Java inlines them where they are read;
     * changing one means rebuilding the code that reads it.
     */
    public static final boolean withFollowFeature = true;
    public static final boolean isShowButtonPlay = true;
    public static final boolean isChatPlayer2 = false;
    public static final boolean showVideoProgress = true;
    public static final boolean isCurationHeaderClickable = true;
    public static final boolean isListThreeTransparent = false;
    public static final boolean enableToolbarLogo = true;
}
