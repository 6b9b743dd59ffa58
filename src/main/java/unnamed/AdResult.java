package unnamed;

/**
 * 一次广告展示的结果
 */
public class AdResult {
}
