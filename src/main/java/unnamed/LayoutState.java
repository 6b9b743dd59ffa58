/*
 * Holds mutable state for one layout: five boolean flags, a ViewHolderFactory callback, tag and
 * title strings, a count, a bounds array, a ViewGroup container and a JSON extras object. Each
 * method reads or writes a single field, except the extras methods, which create, merge, flag or
 * drop the JSON object. Every method wraps its work in the same wall-clock timing check and prints
 * only when the measured time exceeds a fixed constant. Nothing is synchronized, so callers
 * sharing an instance across threads must order their calls themselves.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutState {
	private boolean active;
	/**
	 * Starts false explicitly; active, ready and expanded get the same false by Java default.
	 */
	private boolean enabled = false;
	
    /**
     * Only stored and handed back here; nothing in this class calls it, and null is accepted.
     */
    private ViewHolderFactory callback;
	private String tag;
	/**
	 * Null until mergeExtras or flagExtras supplies an object, and set back to null by
	 * clearExtras, so readers of getExtras must handle null.
	 */
	private JSONObject extras;
    
	private boolean ready;
    private boolean expanded;
    private boolean dirty = false;
    
    private ViewGroup container;
	private String title;
    
	private int count;
    /**
     * Kept by reference: setBounds stores the caller's array and getBounds returns that same
     * array, so writes through either side change this state.
     */
    private int[] bounds;

	public boolean isEnabled() {
		// Start time for the timing check; the field is read between two clock readings and
		// returned as is, whatever the check decides.
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = this.enabled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		// Prints the elapsed milliseconds plus text from StringDecoder only when the difference
		// passes this constant; because System.currentTimeMillis follows the wall clock, a clock
		// change between the two readings can make the difference negative or large.
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public boolean isExpanded() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = this.expanded;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public String getTag() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = this.tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public void setContainer(ViewGroup container) {
		long currentTimeMillis = System.currentTimeMillis();
		this.container = container;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setTitle(String title) {
		long currentTimeMillis = System.currentTimeMillis();
		this.title = title;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		// Most setters compare against a constant one higher than the getters; setContainer and
		// setActive use the same value as the getters.
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setDirty(boolean dirty) {
		long currentTimeMillis = System.currentTimeMillis();
		this.dirty = dirty;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public boolean isReady() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = this.ready;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public ViewGroup getContainer() {
		long currentTimeMillis = System.currentTimeMillis();
		ViewGroup result = this.container;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the stored array itself, not a copy, and null if setBounds was never called.
	 */
	public int[] getBounds() {
		long currentTimeMillis = System.currentTimeMillis();
		int[] result = this.bounds;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public void clearExtras() {
		long currentTimeMillis = System.currentTimeMillis();
		// Drops only this reference; an object a caller earlier got from getExtras or passed to
		// mergeExtras is left unchanged.
		this.extras = null;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setExpanded(boolean expanded) {
		long currentTimeMillis = System.currentTimeMillis();
		this.expanded = expanded;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public boolean isActive() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = this.active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public void setTag(String tag) {
		long currentTimeMillis = System.currentTimeMillis();
		this.tag = tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void mergeExtras(JSONObject anotherJsonObject) {
		long currentTimeMillis = System.currentTimeMillis();
		JSONObject current = this.extras;
		// With no stored extras the argument is adopted by reference, so later flagExtras or
		// merges change the caller's object; a null argument leaves extras null.
		if (current == null) {
			this.extras = anotherJsonObject;
		} else {
			// Otherwise the stored object is kept and ReportJsonUtils.copyJson receives the
			// incoming object first and the stored one second.
			ReportJsonUtils.copyJson(anotherJsonObject, current);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public String getTitle() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = this.title;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public void setReady(boolean ready) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ready = ready;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void setEnabled(boolean enabled) {
		long currentTimeMillis = System.currentTimeMillis();
		this.enabled = enabled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public JSONObject getExtras() {
		long currentTimeMillis = System.currentTimeMillis();
		JSONObject result = this.extras;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public void setCallback(ViewHolderFactory callback) {
		long currentTimeMillis = System.currentTimeMillis();
		this.callback = callback;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public ViewHolderFactory getCallback() {
		long currentTimeMillis = System.currentTimeMillis();
		ViewHolderFactory result = this.callback;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	public int getCount() {
		long currentTimeMillis = System.currentTimeMillis();
		int result = this.count;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Stores the reference unchecked; null or any length is accepted.
	 */
	public void setBounds(int[] bounds) {
		long currentTimeMillis = System.currentTimeMillis();
		this.bounds = bounds;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void flagExtras() {
		long currentTimeMillis = System.currentTimeMillis();
		// Created lazily so flagging works before any merge and after clearExtras.
		if (this.extras == null) {
			this.extras = new JSONObject();
		}
		
		try {
			// JSONObject.put replaces any value already under the key, so repeated calls leave one
			// entry set to true.
			this.extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * No range check; zero and negative values are stored as given.
	 */
	public void setCount(int count) {
		long currentTimeMillis = System.currentTimeMillis();
		this.count = count;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520415L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * False until setDirty(true), from the field's explicit initializer.
	 */
	public boolean isDirty() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = this.dirty;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Only this flag is written; no other field, such as ready or enabled, changes with it.
	 */
	public void setActive(boolean active) {
		long currentTimeMillis = System.currentTimeMillis();
		this.active = active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1709535520414L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
