package unnamed;

/**
 * 错误编码
 */
public interface AdErrorCodes {

  /**
   * 加载失败
   */
  int ERROR_LOAD_FAILED = 5;
  /**
   * 无效的广告请求
   */
  int ERROR_INVALID = 6;
  /**
   * 无填充
   */
  int ERROR_NO_FILL = 7;
  /**
   * 超时
   */
  int ERROR_TIMEOUT = 10;
  /**
   * 取消
   */
  int ERROR_CANCELLED = 10029;
  /**
   * 网络错误
   */
  int ERROR_NETWORK = 10030;
}
