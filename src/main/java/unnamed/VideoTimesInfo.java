/*
 * Holds the play start time, play end time and eCPM string of a video ad. fastjson maps each
 * public field to a JSON key of the same name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频广告的相关数据。
 */
public class VideoTimesInfo{

    /**
     * 开始播放的时间
     */
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    /**
     * 结束播放时间
     */
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;


    /**
     * 广告的eCPM
     */
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
