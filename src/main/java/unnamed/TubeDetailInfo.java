/*
 * Describes the details of one series, using public fields that fastjson maps to the JSON keys
 * named in their annotations. isFinished maps to the field finished, and kSTubeDetailParam maps to
 * detailParam. copy builds a new instance field by field, and toString lists all eleven fields
 * inside braces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeDetailInfo {
    @JSONField(
            name = "authorId"
    )
    public String authorId;
    @JSONField(
            name = "authorName"
    )
    public String authorName;
    @JSONField(
            name = "playCount"
    )
    public long playCount;
    @JSONField(
            name = "tubeId"
    )
    public long tubeId;
    @JSONField(
            name = "tubeName"
    )
    public String tubeName;
    @JSONField(
            name = "coverUrl"
    )
    public String coverUrl;
    @JSONField(
            name = "totalEpisodeCount"
    )
    public int totalEpisodeCount;
    @JSONField(
            name = "freeEpisodeCount"
    )
    public int freeEpisodeCount;
    /**
     * The JSON key is isFinished while the Java field is finished; fastjson reads and writes this
     * field under the annotated key.
     */
    @JSONField(
            name = "isFinished"
    )
    public boolean finished;
    @JSONField(
            name = "unlockEpisodeCount"
    )
    public int unlockEpisodeCount;
    /**
     * Declared as Object, so no shape is fixed here; toString prints it through its own toString,
     * or as null.
     */
    @JSONField(
            name = "kSTubeDetailParam"
    )
    public Object detailParam;

    /**
     * Copies ten of the eleven fields; detailParam is not assigned, so it stays null in the new
     * instance. The strings are shared by reference. A null original throws NullPointerException
     * on the first field read.
     */
    public static TubeDetailInfo copy(TubeDetailInfo original) {
        TubeDetailInfo clone = new TubeDetailInfo();

        clone.authorId = original.authorId;
        clone.authorName = original.authorName;
        clone.tubeId = original.tubeId;
        clone.tubeName = original.tubeName;
        clone.totalEpisodeCount = original.totalEpisodeCount;
        clone.playCount = original.playCount;
        clone.coverUrl = original.coverUrl;
        clone.finished = original.finished;
        clone.freeEpisodeCount = original.freeEpisodeCount;
        clone.unlockEpisodeCount = original.unlockEpisodeCount;
        return clone;
    }

    @Override
    public String toString() {
        // A closing quote follows each string field, and a null field prints as the word null.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + authorId + '\'' + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + authorName + '\'' + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + tubeId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + tubeName + '\'' + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + totalEpisodeCount + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + playCount + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + coverUrl + '\'' + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + finished + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + freeEpisodeCount + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + unlockEpisodeCount + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + detailParam + '}';
    }
}
