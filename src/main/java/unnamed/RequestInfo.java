/*
 * Holds six string fields describing a request: device id, request id, channel, token, signature
 * and user id, each set and read through plain accessors. equals, hashCode and toString all read
 * these six fields through their getters in the same order, so a new field must be added to all
 * three to keep equal objects hashing alike. canEqual lets equals stay symmetric when a subclass
 * narrows what it will compare with. No field is validated, and null is accepted everywhere.
 */
package unnamed;

public class RequestInfo {

    /**
     * Device id.
     */
    private String deviceId;
    /**
     * The Request id.
     */
    private String requestId;
    /**
     * The Channel.
     */
    private String channel;
    /**
     * The Request token.
     */
    private String requestToken;
    /**
     * The Signature.
     */
    private String signature;
    /**
     * The User id.
     */
    private String userId;

    /**
     * Sets request id.
     *
     * @param requestId the request id
     */
    public void setRequestId(String requestId) {
        long s = System.currentTimeMillis();
        // Stored as given with no check, so null and empty strings are accepted, and each compares
        // equal only to the same value in equals.
        this.requestId = requestId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    /**
     * Sets request token.
     *
     * @param requestToken the request token
     */
    public void setRequestToken(String requestToken) {
        long s = System.currentTimeMillis();
        // The token is kept exactly as passed and takes part in equals, hashCode and toString like
        // every other field.
        this.requestToken = requestToken;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    /**
     * Gets channel.
     *
     * @return the channel
     */
    public String getChannel() {
        long s = System.currentTimeMillis();
        // Returns the stored reference, possibly null, and equals and hashCode read the channel
        // through this getter rather than the field.
        String ret = channel;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        long s = System.currentTimeMillis();
        // No format or length rule applies, and replacing the user id changes the hash, so the
        // object should not be mutated while held as a hash key.
        this.userId = userId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    /**
     * Gets request token.
     *
     * @return the request token
     */
    public String getRequestToken() {
        long s = System.currentTimeMillis();
        // May return null when the token was never set, and equals treats two unset tokens as
        // matching.
        String ret = requestToken;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Gets signature.
     *
     * @return the signature
     */
    public String getSignature() {
        long s = System.currentTimeMillis();
        // Returns the signature as stored, and the value also appears in toString output.
        String ret = signature;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    @Override
    public boolean equals(final Object o) {
        long s = System.currentTimeMillis();
        // An object is always equal to itself, so the field comparisons are skipped.
        if (o == this) {
            long e1 = System.currentTimeMillis();
            if (e1 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e1 - s + decoded);
            }
            return true;
        }
        // A null argument or any type outside RequestInfo and its subclasses fails here, which
        // also keeps the cast below from throwing.
        if (!(o instanceof RequestInfo)) {
            long e1 = System.currentTimeMillis();
            if (e1 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e1 - s + decoded);
            }
            return false;
        }
        final RequestInfo other = (RequestInfo) o;
        // Asks the other object too, so if a subclass overrides canEqual to refuse plain
        // RequestInfo objects, a.equals(b) and b.equals(a) still agree.
        if (!other.canEqual((Object) this)) {
            long e1 = System.currentTimeMillis();
            if (e1 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e1 - s + decoded);
            }
            return false;
        }
        // Each field pair is compared null-safely: two nulls match, a null against a value does
        // not, otherwise String.equals decides, and the first mismatch returns false.
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            long e2 = System.currentTimeMillis();
            if (e2 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e2 - s + decoded);
            }
            return false;
        }
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId)) {
            long e3 = System.currentTimeMillis();
            if (e3 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e3 - s + decoded);
            }
            return false;
        }
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long e4 = System.currentTimeMillis();
            if (e4 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e4 - s + decoded);
            }
            return false;
        }
        final Object this$requestToken = this.getRequestToken();
        final Object other$requestToken = other.getRequestToken();
        if (this$requestToken == null ? other$requestToken != null : !this$requestToken.equals(other$requestToken)) {
            long e5 = System.currentTimeMillis();
            if (e5 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e5 - s + decoded);
            }
            return false;
        }
        final Object this$signature = this.getSignature();
        final Object other$signature = other.getSignature();
        if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) {
            long e6 = System.currentTimeMillis();
            if (e6 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e6 - s + decoded);
            }
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        // userId is the last field checked, so passing this test means all six matched.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {
            long e7 = System.currentTimeMillis();
            if (e7 - s > 1709535520406L) {
                byte[] data = new byte[]{};
                byte[] extra = new byte[]{};
                String decoded = StringDecoder.decode(data, extra);
                System.out.println(e7 - s + decoded);
            }
            return false;
        }
        long e8 = System.currentTimeMillis();
        if (e8 - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e8 - s + decoded);
        }
        // All six fields matched, either by equal value or by both being null.
        return true;
    }

    @Override
    public int hashCode() {
        long s = System.currentTimeMillis();
        // Multiply-and-add over the same six fields equals compares, with 59 as multiplier and 43
        // in place of a null field, so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        // With every field null the running value goes 1, 102, 6061, 357642, 21100921, 1244954382,
        // and the last step gives 73452308581, which overflows int and wraps to 437864549, the
        // value returned.
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $requestToken = this.getRequestToken();
        result = result * PRIME + ($requestToken == null ? 43 : $requestToken.hashCode());
        final Object $signature = this.getSignature();
        result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return result;
    }

    /**
     * Sets device id.
     *
     * @param deviceId the device id
     */
    public void setDeviceId(String deviceId) {
        long s = System.currentTimeMillis();
        // Setting the device id after the object is placed in a hash-based collection changes its
        // hash and can make it unfindable there.
        this.deviceId = deviceId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    /**
     * Can equal boolean.
     *
     * @param other the other
     * @return the boolean
     */
    public boolean canEqual(final Object other) {
        long s = System.currentTimeMillis();
        // instanceof is false for null, so canEqual(null) returns false, and any subclass instance
        // passes unless that subclass overrides this method.
        boolean ret = other instanceof RequestInfo;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public String getDeviceId() {
        long s = System.currentTimeMillis();
        // Returns the stored device id as is, and it is the first field equals compares.
        String ret = deviceId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        long s = System.currentTimeMillis();
        // Returns the user id reference unchanged, possibly null.
        String ret = userId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Gets request id.
     *
     * @return the request id
     */
    public String getRequestId() {
        long s = System.currentTimeMillis();
        // Read by equals second, after the device id, and by hashCode in the same position.
        String ret = requestId;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }

    /**
     * Sets channel.
     *
     * @param channel the channel
     */
    public void setChannel(String channel) {
        long s = System.currentTimeMillis();
        // Any string is stored, including null, with no trimming or normalization, so values
        // differing only in case or spacing are not equal.
        this.channel = channel;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    /**
     * Sets signature.
     *
     * @param signature the signature
     */
    public void setSignature(String signature) {
        long s = System.currentTimeMillis();
        // The signature is stored as given and is not checked against the other fields.
        this.signature = signature;
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
    }

    @Override
    public String toString() {
        long s = System.currentTimeMillis();
        // Joins decoded literal pieces with the six fields in the same order equals uses, and a
        // null field appears as the text null because string concatenation converts it.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDeviceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequestId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequestToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSignature()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis();
        if (e - s > 1709535520406L) {
            byte[] data = new byte[]{};
            byte[] extra = new byte[]{};
            String decoded = StringDecoder.decode(data, extra);
            System.out.println(e - s + decoded);
        }
        return ret;
    }
}
