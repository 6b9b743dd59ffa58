/*
 * Holds ten settings values: three longs-and-ints-style counters (stamp, timeout, level, count,
 * size), three flags and a label plus a TimedRecord, each read and written only through its own
 * accessor. Every accessor and override brackets its work with two System.currentTimeMillis reads
 * and prints only when the difference exceeds a fixed constant, so results never depend on that
 * check. equals, canEqual and hashCode cover the same ten fields, which keeps equal objects
 * hashing equally. No constructor is declared, so a new instance starts with zeros, false flags
 * and null label and window until the setters run.
 */
package unnamed;

/*
 Plain Old Java Object (POJO) holding the Settings2 values.
 */
public class Settings2 {
 
    private long stamp;
    private long timeout;
    private int level;
    private int count;
    /**
     * Only this field is volatile, so a write through setReady becomes visible to other threads
     * reading isReady, while the other nine fields carry no such cross-thread guarantee.
     */
    private volatile boolean ready;
    private boolean active;
    private boolean visible;
    private int size;
    /**
     * May stay null; equals, hashCode and toString each handle a null window without calling into
     * TimedRecord.
     */
    private TimedRecord window;
    private String label;
    
    // Getters and Setters 
    public void setStamp(long ts) {
        // The same pattern repeats in every method below: start_time and end_time bracket one
        // field access, difference is the elapsed milliseconds, and the print runs only when
        // difference is above the constant, with StringDecoder.decode evaluated only inside that
        // taken branch.
        long start_time = System.currentTimeMillis();
        stamp = ts;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        // The assignment has already happened before this test, so the stored stamp is the same
        // whether or not the print runs.
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeout(long timeout) {
        long start_time = System.currentTimeMillis();
        this.timeout = timeout;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLevel(int level) {
        long start_time = System.currentTimeMillis();
        this.level = level;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCount(int count) {
        long start_time = System.currentTimeMillis();
        this.count = count;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference as given, including null, which equals and hashCode treat as a distinct
     * value contributing 43 to the hash.
     */
    public void setLabel(String label) {
        long start_time = System.currentTimeMillis();
        this.label = label;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the TimedRecord reference itself, so later changes made through that same object show
     * up in equals and hashCode results of this instance.
     */
    public void setWindow(TimedRecord window) {
        long start_time = System.currentTimeMillis();
        this.window = window;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setReady(boolean ready) {
        long start_time = System.currentTimeMillis();
        // A volatile write, so threads that later call isReady see this value rather than a stale
        // cached one.
        this.ready = ready;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setActive(boolean active) {
        long start_time = System.currentTimeMillis();
        this.active = active;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean visible) {
        long start_time = System.currentTimeMillis();
        this.visible = visible;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize(int size) {
        long start_time = System.currentTimeMillis();
        this.size = size;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getStamp() {
        long start_time = System.currentTimeMillis();
        // The field is copied into a local first so the returned value is the one read before the
        // timing check, a single read of the field per call.
        long stamp = this.stamp;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return stamp;	//return variable 
    }

    public long getTimeout() {
        long start_time = System.currentTimeMillis();
        long timeout = this.timeout;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return timeout;	//return variable 
    }

    public int getLevel() {
        long start_time = System.currentTimeMillis();
        int level = this.level;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return level;	//return variable
    }

    public int getCount() {
        long start_time = System.currentTimeMillis();
        int count = this.count;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return count;	//return variable 
    }

    public String getLabel() {
        long start_time = System.currentTimeMillis();
        String label = this.label;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return label;	//return variable 
    }

    public TimedRecord getWindow() {
        long start_time = System.currentTimeMillis();
        TimedRecord window = this.window;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return window;	//return variable
    }

    public boolean isReady() {
        long start_time = System.currentTimeMillis();
        // One volatile read; the local keeps that value even if another thread calls setReady
        // before the return.
        boolean ready = this.ready;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ready;	//return variable
    }

    public boolean isActive() {
        long start_time = System.currentTimeMillis();
        boolean active = this.active;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return active;	//return variable 
    }

    public boolean isVisible() {
        long start_time = System.currentTimeMillis();
        boolean visible = this.visible;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return visible;	//return variable 
    }

    public int getSize() {
        long start_time = System.currentTimeMillis();
        int size = this.size;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return size;	//return variable 
    }
    
    // Override 
    @Override
    public boolean equals(Object o) {
        // Each exit path below repeats the same timing check before returning, so the print
        // behaviour is identical whichever comparison decides the result.
        long start_time = System.currentTimeMillis();
        // Identity short-cut: an object always equals itself without reading any field.
        if (o == this) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Rejects null as well as other types, because instanceof is false for null, so other is
        // never null past this point.
        if (!(o instanceof Settings2)) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Settings2 other = (Settings2) o;
        // Asks the other object, not this one, whether it accepts the comparison; a subclass
        // overriding canEqual to demand its own type makes a plain Settings2 unequal to it in both
        // directions, keeping equals symmetric.
        if (!other.canEqual(this)) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Primitive fields are compared first with !=, in declaration order, so the cheaper checks
        // end the method before any object equals is called.
        if (this.getStamp() != other.getStamp()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Flags are compared as booleans; false on both sides counts as equal like any other
        // match.
        if (this.isReady() != other.isReady()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        // Two null labels match; a null on one side only does not; otherwise String.equals
        // compares the characters.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final TimedRecord this$window = this.getWindow();
        final TimedRecord other$window = other.getWindow();
        // Same null rule as the label; for two non-null windows the result is whatever
        // TimedRecord.equals returns.
        if (this$window == null ? other$window != null : !this$window.equals(other$window)) {
            long end_time = System.currentTimeMillis();
            long difference = end_time-start_time;
            if(difference>1709535520400L) //check for time 
            System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Reached only when all ten fields matched, so the result here is always true.
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Public and non-final so a subclass can narrow which objects count as comparable; equals
     * calls it on the other object to keep the relation symmetric.
     */
    public boolean canEqual(Object other) {
        long start_time = System.currentTimeMillis();
        // False for null and for any object outside the Settings2 type hierarchy.
        boolean b_var = other instanceof Settings2;
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b_var;
    }


    @Override
    public int hashCode() {
        long start_time = System.currentTimeMillis();
        // Folds the same ten fields equals compares, each step multiplying by 59 and adding one
        // field's contribution; int arithmetic wraps silently, so the result can be negative.
        final int PRIME = 59;
        int result = 1;
        final long $stamp = this.getStamp();
        // Shift binds tighter than XOR, so the high 32 bits are XORed into the low 32 before the
        // cast; for stamp 0x1_0000_0002 that is 1 ^ 2 = 3, giving 1 * 59 + 3 = 62 after this step
        // when result starts at 1.
        result = result * PRIME + (int) ($stamp >>> 32 ^ $stamp);
        final long $timeout = this.getTimeout();
        result = result * PRIME + (int) ($timeout >>> 32 ^ $timeout);
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getCount();
        // Each flag adds 79 when true and 97 when false, so a false flag still changes the hash
        // rather than adding zero.
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getSize();
        final String $label = this.getLabel();
        // A null label contributes 43 instead of calling hashCode, so a null label never throws
        // here.
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final TimedRecord $window = this.getWindow();
        // Depends on TimedRecord.hashCode for non-null windows; if that method does not agree with
        // TimedRecord.equals, equal Settings2 objects could hash differently.
        result = result * PRIME + ($window == null ? 43 : $window.hashCode());
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String toString() {
        long start_time = System.currentTimeMillis();
        // Builds the text in a different order from the fields and from equals: the four numbers,
        // then label and window, then the three flags and size last, with decoded separators
        // between them; null label or window are appended through string concatenation rather than
        // dereferenced.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStamp()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimeout()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWindow()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isReady()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
        long end_time = System.currentTimeMillis();
        long difference = end_time-start_time;
        if(difference>1709535520400L) //check for time 
        System.out.println(difference+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
    }

}
