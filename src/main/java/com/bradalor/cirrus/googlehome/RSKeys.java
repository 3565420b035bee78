/*
 * String constants that name message types and related values; as interface fields they are
 * implicitly public, static and final.
 */
package com.bradalor.cirrus.googlehome;

public interface RSKeys {
    /**
     * Editing a literal changes the value at every place the constant is used.
     */
    public static final String TYPE_INIT = "Init";
    public static final String INIT_DEVICE = "Device";
    public static final String TYPE_MODIFY = "Modify";
    public static final String TYPE_RENAME_ALIAS = "Rename";//修改别名
    public static final String TYPE_SET_ALIAS = "SetAlias";//设置别名
    //Google Home or Alexa
    public static final String TYPE_GOOGLE_HOME = "GoogleHome";
    public static final String TYPE_GOOGLE_PAIR_STATUS = "GooglePairStatus";
    public static final String TYPE_GOOGLE_ASSISTA = "GoogleAssista";
    public static final String TYPE_PAIR_GOOGLE = "PairGoogle";
    public static final String TYPE_GO_BACK = "GoBack";
}
