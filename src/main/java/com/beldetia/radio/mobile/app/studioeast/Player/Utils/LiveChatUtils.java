/*
 * Holds string constants for chat, authentication, read/write and player modes. Several share the
 * same text, such as "off", "appOnly" and "all", so a stored value alone does not show which group
 * it belongs to.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Utils;

public class LiveChatUtils {
    public final static String ENABLE_CHAT_OFF="off";
    public final static String ENABLE_CHAT_APP_ONLY="appOnly";
    public final static String ENABLE_CHAT_ALL="all";
    public final static String ENABLE_AUTH_OFF="off";
    public final static String ENABLE_AUTH_APP_ONLY="appOnly";
    public final static String ENABLE_AUTH_ALL="all";
    public final static String ENABLE_CHAT_READ_OFF="off";
    public final static String ENABLE_CHAT_READ_ONLY="readOnly";
    public final static String ENABLE_CHAT_READ_WRITE="readWrite";
    public final static String ENABLE_CHAT_READ_WRITE_LIMIT="readWriteLimit";
    public final static String PLAYER_MODE_TRANSPARENT="transparent";
}
