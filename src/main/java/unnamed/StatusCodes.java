/*
 * Groups twelve int state constants, each named after its value, for code that implements or
 * references this interface.
 */
package unnamed;

public interface StatusCodes {
    int STATE_FOURTEEN = 14;
    int STATE_FOUR = 4;
    int STATE_SIX = 6;
    int STATE_FIVE = 5;
    int STATE_EIGHT = 8;
    int STATE_NINE = 9;
    int STATE_SEVENTEEN = 17;
    int STATE_ONE = 1;
    int STATE_TEN = 10;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_SEVEN = 7;
}
