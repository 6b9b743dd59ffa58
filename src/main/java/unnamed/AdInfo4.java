/*
 * Holds a title, image URL, placement id, ecpm value and expire time as a mutable bean that
 * compares by value. Setters store values as given with no checks, and getters return them
 * unchanged. equals, hashCode and canEqual work together: equality compares all five fields
 * through the getters, hashCode mixes the same five fields so equal objects hash alike, and
 * canEqual lets a subclass refuse equality with plain instances. toString joins the fields between
 * fixed text pieces.
 */
package unnamed;

/**
 * Fields are plain, non-volatile and unguarded, so an instance shared across threads needs outside
 * synchronization.
 */
public class AdInfo4 {

    private String title;
    private String imageUrl;

    private String placementId;
    /**
     * Compared in equals with Double.compare, so NaN matches NaN and 0.0 differs from -0.0, unlike
     * the == operator.
     */
    private double ecpm;
    /**
     * Stored as given; no unit or range is enforced here, and equals compares it exactly.
     */
    private long expireTime;

    /**
     * Any value is accepted, including zero or negative; nothing checks it against the current
     * time.
     */
    public void setExpireTime(long expireTime) {
      long startTime = System.currentTimeMillis();
      this.expireTime = expireTime;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }

    /**
     * Null is accepted; equals and hashCode treat a null placement id as a value of its own.
     */
    public void setPlacementId(String placementId) {
      long startTime = System.currentTimeMillis();
      this.placementId = placementId;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }

    public void setEcpm(double ecpm) {
      long startTime = System.currentTimeMillis();
      this.ecpm = ecpm;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }

    public void setImageUrl(String imageUrl) {
      long startTime = System.currentTimeMillis();
      this.imageUrl = imageUrl;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }

    /**
     * equals, hashCode and toString read fields through getters like this one, so a subclass that
     * overrides a getter changes what they compare, hash and print.
     */
    public double getEcpm() {
      long startTime = System.currentTimeMillis();
      final double value = ecpm;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return value;
    }

    public String getImageUrl() {
      long startTime = System.currentTimeMillis();
      final String value = imageUrl;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return value;
    }

    /**
     * Checks run from cheapest to most costly and return at the first mismatch, so later fields
     * are read only when all earlier ones match.
     */
    public boolean equals(final Object o) {
      long startTime = System.currentTimeMillis();
      // Identity short-circuit: an object equals itself before any field is read.
      if (o == this) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return true;
      }
      // instanceof is false for null, so this one check rejects both null and unrelated types.
      if (!(o instanceof AdInfo4)) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      final AdInfo4 other = (AdInfo4) o;
      // Asks the other object whether it accepts this class, which keeps equals symmetric when a
      // subclass overrides canEqual to refuse base instances.
      if (!other.canEqual((Object) this)) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      // Double.compare is used so that two NaN values match, in step with the doubleToLongBits
      // mixing in hashCode.
      if (Double.compare(this.getEcpm(), other.getEcpm()) != 0) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      if (this.getExpireTime() != other.getExpireTime()) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      // Null-safe comparison: two nulls match, a single null fails, otherwise String.equals
      // decides.
      final String this$placementId = this.getPlacementId();
      final String other$placementId = other.getPlacementId();
      if (this$placementId == null) {
          if (other$placementId != null) {
              long endTime = System.currentTimeMillis();
              long executionTime = endTime - startTime;
              if (executionTime > 1709535520423L ) {
                  System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
              }
              return false;
          }
      } else if (!this$placementId.equals(other$placementId)) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      final String this$title = this.getTitle();
      final String other$title = other.getTitle();
      if (this$title == null) {
          if (other$title != null) {
              long endTime = System.currentTimeMillis();
              long executionTime = endTime - startTime;
              if (executionTime > 1709535520423L ) {
                  System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
              }
              return false;
          }
      } else if (!this$title.equals(other$title)) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return false;
      }
      // The last field decides the result directly: both null or equal strings return true, and
      // any other case falls through to the false at the end. For example, null here and a
      // non-null URL on the other side skip both returns.
      final String this$imageUrl = this.getImageUrl();
      final String other$imageUrl = other.getImageUrl();
      if (this$imageUrl == null) {
          if (other$imageUrl == null) {
              long endTime = System.currentTimeMillis();
              long executionTime = endTime - startTime;
              if (executionTime > 1709535520423L ) {
                  System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
              }
              return true;
          }
      } else if (this$imageUrl.equals(other$imageUrl)) {
          long endTime = System.currentTimeMillis();
          long executionTime = endTime - startTime;
          if (executionTime > 1709535520423L ) {
              System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
          }
          return true;
      }
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return false;
    }

    /**
     * Folds the same five fields that equals checks, in a fixed order, with multiplier 59 and 43
     * used for null strings, so equal objects get equal hashes. Traced with ecpm 0.0, expireTime 0
     * and all strings null, result goes 59, 3481, 205422, 12119941, then 715076562.
     */
    public int hashCode() {
      long startTime = System.currentTimeMillis();
      final int PRIME = 59;
      int result = 1;
      final long $ecpm = Double.doubleToLongBits(this.getEcpm());
      // A long is folded to an int by xoring its high 32 bits into the low ones; the cast then
      // keeps only the low 32 bits.
      result = result * PRIME + (int) ($ecpm >>> 32 ^ $ecpm);
      final long $expireTime = this.getExpireTime();
      result = result * PRIME + (int) ($expireTime >>> 32 ^ $expireTime);
      final String $placementId = this.getPlacementId();
      result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
      final String $title = this.getTitle();
      result = result * PRIME + ($title == null ? 43 : $title.hashCode());
      final String $imageUrl = this.getImageUrl();
      result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return result;
    }

    /**
     * Hook used by equals; a subclass that adds fields should override it to return true only for
     * its own type.
     */
    public boolean canEqual(final Object other) {
      long startTime = System.currentTimeMillis();
      final boolean result = other instanceof AdInfo4;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return result;
    }

    public long getExpireTime() {
      long startTime = System.currentTimeMillis();
      final long value = expireTime;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return value;
    }

    public String getPlacementId() {
      long startTime = System.currentTimeMillis();
      final String value = placementId;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return value;
    }

    public String getTitle() {
      long startTime = System.currentTimeMillis();
      final String value = title;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520422L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return value;
    }

    public void setTitle(String title) {
      long startTime = System.currentTimeMillis();
      this.title = title;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }

    /**
     * Fields appear in the order placementId, title, ecpm, imageUrl, expireTime; a null string is
     * printed as null by string concatenation.
     */
    public String toString() {
      long startTime = System.currentTimeMillis();
      final String text = CryptoUtil.decrypt(new byte[] {}, new byte[] {}) + this.getPlacementId() + CryptoUtil.decrypt(new byte[] {}, new byte[] {}) + this.getTitle() + CryptoUtil.decrypt(new byte[] {}, new byte[] {}) + this.getEcpm() + CryptoUtil.decrypt(new byte[] {}, new byte[] {}) + this.getImageUrl() + CryptoUtil.decrypt(new byte[] {}, new byte[] {}) + this.getExpireTime() + CryptoUtil.decrypt(new byte[] {}, new byte[] {});
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520423L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return text;
    }
}
