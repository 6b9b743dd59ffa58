/*
 * Holds a bid response parsed by fastjson. The outer object carries a request identifier and a
 * nested response whose adBids list has one entry per bid. Each JSONField name fixes the JSON key,
 * so renaming a Java field leaves the wire format unchanged, while editing a name argument changes
 * it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdBidResponse {
    @JSONField(name = "ksOriginResponse")
    public BidResponseData ksOriginResponse;

    @JSONField(name = "requestId")
    public String requestId;

    public static class BidResponseData {
        @JSONField(name = "adBids")
        public List<BidItem> adBids;

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "extra")
        public String extra;

        public static class BidItem {
            @JSONField(name = "creativeId")
            public String creativeId;

            /**
             * Prices arrive as strings, so callers must parse them before comparing bids. A key
             * that is absent from the JSON leaves its field null.
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "ecpm")
            public String ecpm;

            /**
             * The win and loss notice addresses are kept exactly as received. Nothing in this
             * class requests them.
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
        }
    }
}
