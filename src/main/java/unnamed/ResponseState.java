/*
 * Holds a flat set of response-related values, such as status and error codes, text fields,
 * counters, times and flags, in private instance fields reached through getter and setter pairs.
 * Every accessor wraps its single read or write in the same timing block. It takes
 * System.currentTimeMillis before and after the access, and prints the elapsed milliseconds
 * followed by the text from StringDecoder.decode only when that span exceeds a fixed limit. A few
 * methods derive values: applyStatusCode stores a code and maps it to one of four category
 * constants, describeCode turns a code into text, and elapsedSinceBase and durationSinceBase
 * subtract baseTime from sizeLimit or startTime. No call order is enforced, so the subtraction
 * methods read whatever the fields hold at the time, including Java defaults.
 */
package unnamed;

/**
 * No constructor is declared, so instances start from the default constructor with every field at
 * its Java default: 0 for numbers, 0.0 for doubles, false for booleans and null for String, Long
 * and Boolean. Fields are plain and not volatile, and no method locks, so sharing one instance
 * across threads needs synchronization outside this class.
 */
public class ResponseState {
	/**
	 * A primitive flag, so it is false until setEnabled is called and can never be null, unlike
	 * the boxed cached field.
	 */
	private boolean enabled;

	private double scale;
	
	public String getUserName() {
		// The start instant is taken before the field access, so the measured span covers only the
		// read and the clock calls around it.
		long started = System.currentTimeMillis();
		 {
			// The value is copied into a local before the timing check, so the returned value is
			// the one read before the elapsed time was computed, even if printing happens.
			String result = userName;
			long elapsed = System.currentTimeMillis() - started;
			// The print runs only when the gap between the two clock reads exceeds this fixed
			// constant; because currentTimeMillis is wall-clock time, a system clock adjustment
			// between the reads can also change the measured span.
			if (elapsed > 1709535520399L) {
				// The long elapsed value is converted to text by string concatenation and placed
				// before whatever StringDecoder.decode returns for these arguments.
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private double ratio;

	private String description;

	/**
	 * Returns the boxed Long as stored, which is null until setSizeLimit is given a value or after
	 * it is given null.
	 */
	public Long getSizeLimit() {
		long started = System.currentTimeMillis();
		 {
			// The field is assigned to a Long local, so no unboxing happens and a null passes
			// through without a NullPointerException.
			Long result = sizeLimit;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private String reasonPhrase;

	private int statusCode;

	private int retryCount;

	/**
	 * Same value as CATEGORY_FOUR, so a category stored by applyStatusCode for an unmatched code
	 * compares equal to both constants.
	 */
	public static final int CATEGORY_FOUR_ALT = 4;

	/**
	 * Nullable end point for elapsedSinceBase; while it is null that method returns -1 instead of
	 * a difference.
	 */
	private Long sizeLimit;

	private int priority;

	private String payload;

	public void setRatio(double ratio) {
		long started = System.currentTimeMillis();
		 {
			this.ratio = ratio;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Returns the reference instant that both elapsedSinceBase and durationSinceBase subtract from
	 * their own operand.
	 */
	public long getBaseTime() {
		long started = System.currentTimeMillis();
		 {
			long result = baseTime;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * May return null, either because cached was never set or because setCached received null; a
	 * caller that auto-unboxes the result into a boolean gets a NullPointerException in that case.
	 */
	public Boolean getCached() {
		long started = System.currentTimeMillis();
		 {
			Boolean result = cached;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public int getPriority() {
		long started = System.currentTimeMillis();
		 {
			int result = priority;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public int getMaxItems() {
		long started = System.currentTimeMillis();
		 {
			int result = maxItems;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Stores the reference as given, with no trimming, null check or copy.
	 */
	public void setUserName(String userName) {
		long started = System.currentTimeMillis();
		 {
			this.userName = userName;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Accepts any int without checking it against the CATEGORY constants; applyStatusCode is the
	 * method here that derives the category from a status code.
	 */
	public void setStatusCategory(int statusCategory) {
		long started = System.currentTimeMillis();
		 {
			this.statusCategory = statusCategory;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setEndpoint(String endpoint) {
		long started = System.currentTimeMillis();
		 {
			this.endpoint = endpoint;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getToken() {
		long started = System.currentTimeMillis();
		 {
			String result = token;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public String getHostName() {
		long started = System.currentTimeMillis();
		 {
			String result = hostName;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Reads the primitive flag, so the result is false when setEnabled has never been called.
	 */
	public boolean isEnabled() {
		long started = System.currentTimeMillis();
		 {
			boolean result = enabled;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setEnabled(boolean enabled) {
		long started = System.currentTimeMillis();
		 {
			this.enabled = enabled;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Gives the distance from baseTime to sizeLimit, or -1 when sizeLimit is null.
	 */
	public long elapsedSinceBase() {
		long started = System.currentTimeMillis();
		 {
			// The null check must come before the subtraction, because sizeLimit - baseTime
			// unboxes the Long and would throw a NullPointerException on null.
			if (sizeLimit != null) {
				// Example: sizeLimit 5000 and baseTime 2000 give 3000; if sizeLimit is smaller
				// than baseTime the result is negative, and long overflow wraps without an error.
				long result = sizeLimit - baseTime;
				long elapsed = System.currentTimeMillis() - started;
				if (elapsed > 1709535520399L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return result;
			}
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			// Returned only on the null path, after the same timing check as the non-null path.
			return -1L;
		}
	}

	/**
	 * Sets the operand that durationSinceBase subtracts baseTime from; no ordering against
	 * baseTime or expiresAt is checked.
	 */
	public void setStartTime(long startTime) {
		long started = System.currentTimeMillis();
		 {
			this.startTime = startTime;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setPayload(String payload) {
		long started = System.currentTimeMillis();
		 {
			this.payload = payload;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setBody(String body) {
		long started = System.currentTimeMillis();
		 {
			this.body = body;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Any int is accepted, including zero and negatives; there is no range check.
	 */
	public void setMaxItems(int maxItems) {
		long started = System.currentTimeMillis();
		 {
			this.maxItems = maxItems;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	private String referrer;

	private double weight;

	public void setScale(double scale) {
		long started = System.currentTimeMillis();
		 {
			this.scale = scale;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Returns the code last stored by setStatusCode, either directly or through applyStatusCode,
	 * and 0 before either has run.
	 */
	public int getStatusCode() {
		long started = System.currentTimeMillis();
		 {
			int result = statusCode;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public static final int CATEGORY_FOUR = 4;

	/**
	 * Same value as CATEGORY_TWO, so either name matches the category applyStatusCode assigns to
	 * 500, 505 and 509.
	 */
	public static final int CATEGORY_TWO_RETRY = 2;

	private static final int CATEGORY_THREE_LEGACY = 3;

	public int getRowCount() {
		long started = System.currentTimeMillis();
		 {
			int result = rowCount;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setRowCount(int rowCount) {
		long started = System.currentTimeMillis();
		 {
			this.rowCount = rowCount;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * The parameter is named s, so the plain assignment reaches the field without needing this.
	 */
	public void setHostName(String s) {
		long started = System.currentTimeMillis();
		 {
			hostName = s;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Any int is stored as given; the class applies no bounds to level.
	 */
	public void setLevel(int level) {
		long started = System.currentTimeMillis();
		 {
			this.level = level;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getBody() {
		long started = System.currentTimeMillis();
		 {
			String result = body;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Operand of durationSinceBase; default 0 until setStartTime runs.
	 */
	private long startTime;

	private String region;

	public void setPriority(int priority) {
		long started = System.currentTimeMillis();
		 {
			this.priority = priority;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setContentType(String contentType) {
		long started = System.currentTimeMillis();
		 {
			this.contentType = contentType;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setErrorCode(int errorCode) {
		long started = System.currentTimeMillis();
		 {
			this.errorCode = errorCode;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setAttempts(int attempts) {
		long started = System.currentTimeMillis();
		 {
			this.attempts = attempts;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Plain int with default 0; setMaxItems stores any value without checking it.
	 */
	private int maxItems;

	public String getPayload() {
		long started = System.currentTimeMillis();
		 {
			String result = payload;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setRemoteAddress(String remoteAddress) {
		long started = System.currentTimeMillis();
		 {
			this.remoteAddress = remoteAddress;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getRemoteAddress() {
		long started = System.currentTimeMillis();
		 {
			String result = remoteAddress;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public int getRetryCount() {
		long started = System.currentTimeMillis();
		 {
			int result = retryCount;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public double getScale() {
		long started = System.currentTimeMillis();
		 {
			double result = scale;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public int getLevel() {
		long started = System.currentTimeMillis();
		 {
			int result = level;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setToken(String token) {
		long started = System.currentTimeMillis();
		 {
			this.token = token;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public int getAttempts() {
		long started = System.currentTimeMillis();
		 {
			int result = attempts;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setReferrer(String referrer) {
		long started = System.currentTimeMillis();
		 {
			this.referrer = referrer;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getReferrer() {
		long started = System.currentTimeMillis();
		 {
			String result = referrer;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public int getErrorCode() {
		long started = System.currentTimeMillis();
		 {
			int result = errorCode;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private String title;

	public static final int CATEGORY_ONE = 1;

	/**
	 * Shared reference point for both subtraction methods; while it is still 0, each of those
	 * methods returns its other operand unchanged.
	 */
	private long baseTime;

	public String getLocale() {
		long started = System.currentTimeMillis();
		 {
			String result = locale;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setLocale(String locale) {
		long started = System.currentTimeMillis();
		 {
			this.locale = locale;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setRegion(String region) {
		long started = System.currentTimeMillis();
		 {
			this.region = region;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getDescription() {
		long started = System.currentTimeMillis();
		 {
			String result = description;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setDescription(String description) {
		long started = System.currentTimeMillis();
		 {
			this.description = description;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setDepth(int depth) {
		long started = System.currentTimeMillis();
		 {
			this.depth = depth;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public long getStartTime() {
		long started = System.currentTimeMillis();
		 {
			long result = startTime;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Same value as CATEGORY_TWO, so comparisons against either give the same result.
	 */
	private static final int CATEGORY_TWO_LEGACY = 2;

	public int getDepth() {
		long started = System.currentTimeMillis();
		 {
			int result = depth;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public String getContentType() {
		long started = System.currentTimeMillis();
		 {
			String result = contentType;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Holds 1 to 4 when set through applyStatusCode, any int when set through setStatusCategory,
	 * and 0 before either has run.
	 */
	private int statusCategory;

	public String getReasonPhrase() {
		long started = System.currentTimeMillis();
		 {
			String result = reasonPhrase;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private String endpoint;

	private String contentType;

	private String locale;

	public String getEndpoint() {
		long started = System.currentTimeMillis();
		 {
			String result = endpoint;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private boolean visible;

	/**
	 * Passing null here switches elapsedSinceBase to its -1 result.
	 */
	public void setSizeLimit(Long sizeLimit) {
		long started = System.currentTimeMillis();
		 {
			this.sizeLimit = sizeLimit;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public String getRegion() {
		long started = System.currentTimeMillis();
		 {
			String result = region;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * The single input value for which describeCode returns decoded text instead of the number's
	 * digits.
	 */
	public static final int UNKNOWN_CODE = -2;

	private String hostName;

	private int errorCode;

	private static final int CATEGORY_FOUR_LEGACY = 4;

	private String body;

	/**
	 * Boxed, so it has three states: true, false and null, with null as the default.
	 */
	private Boolean cached;

	public double getWeight() {
		long started = System.currentTimeMillis();
		 {
			double result = weight;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Reflects the last category stored, which can be out of step with getStatusCode if
	 * setStatusCode was called directly after applyStatusCode.
	 */
	public int getStatusCategory() {
		long started = System.currentTimeMillis();
		 {
			int result = statusCategory;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * A plain long with default 0; nothing here compares it with the current time or with
	 * startTime.
	 */
	public long getExpiresAt() {
		long started = System.currentTimeMillis();
		 {
			long result = expiresAt;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public static final int CATEGORY_TWO = 2;

	public void setCodeText(String codeText) {
		long started = System.currentTimeMillis();
		 {
			this.codeText = codeText;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public boolean isVisible() {
		long started = System.currentTimeMillis();
		 {
			boolean result = visible;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	public void setVisible(boolean visible) {
		long started = System.currentTimeMillis();
		 {
			this.visible = visible;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setExpiresAt(long expiresAt) {
		long started = System.currentTimeMillis();
		 {
			this.expiresAt = expiresAt;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	private String token;

	public void setRetryCount(int retryCount) {
		long started = System.currentTimeMillis();
		 {
			this.retryCount = retryCount;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setBaseTime(long baseTime) {
		long started = System.currentTimeMillis();
		 {
			this.baseTime = baseTime;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setWeight(double weight) {
		long started = System.currentTimeMillis();
		 {
			this.weight = weight;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Turns a code into text, using decoded text for UNKNOWN_CODE and decimal digits for every
	 * other value.
	 */
	public String describeCode(int i) {
		long started = System.currentTimeMillis();
		 {
			// Checked first, so -2 never reaches the digit conversion below.
			if (i == UNKNOWN_CODE) {
				String result = StringDecoder.decode(new byte[] {}, new byte[] {});
				long elapsed = System.currentTimeMillis() - started;
				if (elapsed > 1709535520399L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return result;
			}
			// NO_CODE produces String.valueOf(-1), which is "-1", the same text the general path
			// below would give.
			if (i == NO_CODE) {
				String result = String.valueOf(NO_CODE);
				long elapsed = System.currentTimeMillis() - started;
				if (elapsed > 1709535520399L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return result;
			}
			// Every other int is rendered in decimal, so 404 gives "404" and 0 gives "0".
			String result = String.valueOf(i);
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private int level;

	/**
	 * Stores a status code and derives its category in one call, so statusCode and statusCategory
	 * stay consistent for callers that use this method instead of the separate setters.
	 */
	public void applyStatusCode(int i) {
		long started = System.currentTimeMillis();
		 {
			// The code is stored before the category is chosen; each setter called here runs its
			// own timing block nested inside this one, and the two fields are updated one after
			// the other, not atomically.
			setStatusCode(i);
			// Example: 503 or 507 give CATEGORY_ONE (1); 508 matches none of the listed values and
			// falls to CATEGORY_FOUR.
			if (i == 503 || i == 501 || i == 502 || i == 504 || i == 507 || i == 506) {
				setStatusCategory(CATEGORY_ONE);
			} else if (i == 500 || i == 509 || i == 505) {
				setStatusCategory(CATEGORY_TWO);
			} else if (i >= 1000) {
				setStatusCategory(CATEGORY_THREE);
			} else {
				setStatusCategory(CATEGORY_FOUR);
			}
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void setReasonPhrase(String reasonPhrase) {
		long started = System.currentTimeMillis();
		 {
			this.reasonPhrase = reasonPhrase;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * describeCode renders this value as "-1", and applyStatusCode places it in CATEGORY_FOUR
	 * because it is below 1000 and matches none of the listed codes.
	 */
	public static final int NO_CODE = -1;

	/**
	 * Category that applyStatusCode assigns to codes of 1000 or more.
	 */
	public static final int CATEGORY_THREE = 3;

	private static final int CATEGORY_ONE_LEGACY = 1;

	public double getRatio() {
		long started = System.currentTimeMillis();
		 {
			double result = ratio;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Accepts null, which restores the three-state field to its default and makes getCached return
	 * null.
	 */
	public void setCached(Boolean cached) {
		long started = System.currentTimeMillis();
		 {
			this.cached = cached;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Updates only the code; statusCategory keeps its previous value unless applyStatusCode is
	 * used instead.
	 */
	public void setStatusCode(int statusCode) {
		long started = System.currentTimeMillis();
		 {
			this.statusCode = statusCode;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	private int rowCount;

	public String getCodeText() {
		long started = System.currentTimeMillis();
		 {
			String result = codeText;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	/**
	 * Gives the distance from baseTime to startTime; both are primitives, so there is no null
	 * case.
	 */
	public long durationSinceBase() {
		long started = System.currentTimeMillis();
		 {
			// Example: startTime 1500 and baseTime 1000 give 500; with both still at 0 the result
			// is 0, and long overflow wraps without an error.
			long result = startTime - baseTime;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}

	private String remoteAddress;

	private long expiresAt;

	private String userName;

	private int attempts;

	private int depth;

	private String codeText;

	public void setTitle(String title) {
		long started = System.currentTimeMillis();
		 {
			this.title = title;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * Returns null until setTitle has stored a value.
	 */
	public String getTitle() {
		long started = System.currentTimeMillis();
		 {
			String result = title;
			long elapsed = System.currentTimeMillis() - started;
			if (elapsed > 1709535520399L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
	}
}
