/*
 * A data holder whose fastjson annotations map each JSON key to the field of the same name. Its
 * toString joins decoded labels with each field value for logging.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsData {

    @JSONField(name = "dataTime")
    public long dataTime;

    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // The three String fields are followed by a single quote, so each one's decoded label is
        // expected to open the quote. The numeric fields are appended bare, and the text closes
        // with a brace. A null string field prints as null between its quotes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
