/*
 * Holds one drama's data as a bean whose public fields fastjson fills and writes under the
 * @JSONField names, where "desc" maps to description and "csjDPDrama" to csjDrama. copy builds a
 * new instance from an existing one and resets its progress, and toString joins the fields into
 * one labelled string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    @JSONField(name = "id")
    public long id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Starts at 0, the same value as STATE_INACTIVE, so an instance made by the constructor counts
     * as inactive until status is set.
     */
    @JSONField(name = "status")
    public int status = 0;

    @JSONField(name = "total")
    public int total;

    /**
     * Starts at 1, and copy also resets it to 1 instead of taking the source value.
     */
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Held as a plain Object, so any value fits; copy passes on the same reference and does not
     * clone it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * Shallow copy: every field comes from source except current, which is forced to 1, and
     * strings and csjDrama are shared references. A null source throws NullPointerException on the
     * first field read.
     */
    public static DramaInfo copy(DramaInfo source) {
        DramaInfo target = new DramaInfo();
        target.id = source.id;
        target.title = source.title;
        target.coverImage = source.coverImage;
        target.status = source.status;
        target.total = source.total;
        target.current = 1;
        target.type = source.type;
        target.description = source.description;
        target.scriptName = source.scriptName;
        target.scriptAuthor = source.scriptAuthor;
        target.csjDrama = source.csjDrama;
        return target;
    }

    @Override
    public String toString() {
        // Each field follows a label from StringDecoder, and the string fields are followed by a
        // quote. csjDrama is left out, and a closing brace ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
