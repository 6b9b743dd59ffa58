package unnamed;

import java.io.Serializable;

/**
 * 广告配置条目（JSON 解析出的数据项）的基类。
 */
public class AdItemBase implements Serializable {
}
