package com.sybase.asa.common;

/**
 * Constants used to access key values in the common resource bundle.
 *
 */
public interface CommonResourceConstants {

    /**
     * Old password label
     */
    public static final String OLD_PWD_LABEL = "OLD_PWD_LABEL";
    /**
     * New password label
     */
    public static final String NEW_PWD_LABEL = "NEW_PWD_LABEL";
    /**
     * Confirm password label
     */
    public static final String CONFIRM_PWD_LABEL = "CONFIRM_PWD_LABEL";
    /**
     * OK label
     */
    public static final String BTTN_OK = "BTTN_OK";
    /**
     * Cancel label
     */
    public static final String BTTN_CANCEL = "BTTN_CANCEL";

    /**
     * Password not confirmed
     */
    public static final String PASSWORDS_DONT_MATCH = "PASSWORDS_DONT_MATCH";

    /**
     * The full copyright
     */
    public static final String FULL_COPYRIGHT = "FULL_COPYRIGHT";

    /**
     * The short copyright
     */
    public static final String SHORT_COPYRIGHT = "SHORT_COPYRIGHT";

    /**
     * User ID label
     */
    public static final String USERID_LABEL = "USERID_LABEL";

    /**
     * Search field label
     */
    public static final String SEARCHFIELD_SEARCH = "SEARCHFIELD_SEARCH";
}
