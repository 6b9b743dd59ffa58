package unnamed;

/**
 * 广告位（加载器所属的位置）
 */
public class AdPlacement {
}
