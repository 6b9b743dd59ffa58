/*
 * Mutable pair of two strings, exposed through getters and setters with no validation, so a null
 * passed in is stored and returned unchanged.
 */
package unnamed;

public class StringPair {

	/**
	 * These "" defaults are overwritten by the only constructor, so a new instance holds exactly
	 * the values it was given.
	 */
	private String name = "";
	private String value = "";

	public StringPair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		long startTime = System.currentTimeMillis();
		String name = this.name;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520448L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return name;
	}

	public void setName(String name) {
		long startTime = System.currentTimeMillis();
		this.name = name;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520448L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getValue() {
		long startTime = System.currentTimeMillis();
		String value = this.value;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520448L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public void setValue(String value) {
		long startTime = System.currentTimeMillis();
		this.value = value;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520448L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
