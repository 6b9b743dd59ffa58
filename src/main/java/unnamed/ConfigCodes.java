/*
 * Holds three fixed integer codes as implicitly public static final interface constants.
 */
package unnamed;

public interface ConfigCodes {
    int CODE_PRIMARY   = 10103 ;
    int CODE_TERTIARY  = 10129 ;
    int CODE_SECONDARY = 10102 ;
}
