/*
 * Holds one match record that fastjson maps through the JSON keys owner, isMatch and testName; the
 * int field match is bound to the isMatch key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchInfo {
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "isMatch")
    public int match;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        // Joins decoded text pieces with match, owner and testName, adds a single quote after
        // owner and after testName, and ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.match + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + '\'' + '}';
    }
}
