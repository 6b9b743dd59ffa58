/*
 * Holds the result_info and error_type values of an error response, mapped by fastjson.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResponse2 extends AbstractAdStub {

    /**
     * result_info
     */
    @JSONField(name = "result_info")
    public String resultInfo;

    /**
     * error_type
     */
    @JSONField(name = "error_type")
    public String errorType;

}
