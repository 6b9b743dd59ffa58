/*
 * Error payload; JSONField maps its three string fields to snake_case JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 错误数据
 */
public class ErrorResponse extends AbstractAdStub {
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "error_src")
    public String errorSrc;
    @JSONField(name = "result_info")
    public String resultInfo;
}
