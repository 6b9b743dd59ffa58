package unnamed;

/**
 * One row of the check-in reward table (parsed by fastjson): for devices whose id ends with keyChar, the two day limits.
 */
public class RewardEntry {
    public String keyChar;
    /**
     * Boxed so fastjson leaves a missing limit null rather than zero.
     */
    public Integer firstLimit;
    public Integer secondLimit;
}
