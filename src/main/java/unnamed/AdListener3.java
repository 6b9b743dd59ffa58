/*
 * Callback that receives one statistic as an action code, a numeric value and a timestamp.
 */
package unnamed;

public interface AdListener3 {
    void onStat(int action, double value, long time);
}
