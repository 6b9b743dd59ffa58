/*
 * Records timestamps from SystemClock.elapsedRealtime(), which is monotonic and unaffected by
 * wall-clock changes, and reports the spans between pairs of them. Each record method stores the
 * current reading into exactly one field, and most getters subtract two fields and clamp the
 * result at zero with Math.max. Each span therefore needs its start mark recorded before its end
 * mark; an out-of-order pair yields 0 instead of a negative value. One mark, tenthMarkTime, can be
 * replaced by fallbackTime when it was never recorded. The fields are shared plain longs with no
 * synchronization.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Records {@link SystemClock#elapsedRealtime()} marks and reports the non-negative spans between them.
 */
public class UptimeTracker {

    /**
     * Each mark field holds milliseconds since boot and stays 0 until its record method runs.
     * Method names do not match the fields they write, for example recordSixthMark writes
     * thirdMarkTime, so check the body before pairing calls.
     */
    private long firstMarkTime;
    private long secondMarkTime;
    private long thirdMarkTime;
    private long fourthMarkTime;
    private long fifthMarkTime;
    private long sixthMarkTime;
    private long seventhMarkTime;
    private long eighthMarkTime;
    private long ninthMarkTime;
    private long tenthMarkTime;
    private long eleventhMarkTime;
    /**
     * Unlike the other marks, this value is set only by the caller through setLastMarkTime, not
     * read from the clock, so its time base is whatever the caller passes.
     */
    private long lastMarkTime;
    private long windowStartTime;
    private long windowEndTime;

    /**
     * Written by recordTenthMark (start) and recordFourthMark (end), but each is paired with a
     * different partner field in getIntervalSpanEnd and getEighthSpan.
     */
    private long intervalStartTime;
    private long intervalEndTime;

    /**
     * Stands in for tenthMarkTime in getMarkedTime and getIntervalSpan whenever that mark is
     * missing.
     */
    private long fallbackTime;
    private long anchorTime;
    private long baseTime;

    public long getFirstSpan() {
        // Every method here times its own body with System.currentTimeMillis() and prints only
        // when that cost exceeds the fixed threshold; the check never changes the returned value
        // or the stored mark.
        long startTime = System.currentTimeMillis();
        // Span from recordThirteenthMark to recordSixthMark. With windowStartTime 1000 and
        // thirdMarkTime 1450 it returns 450; if the end mark came first, at 900, the -100 clamps
        // to 0.
        long result =  Math.max(0, thirdMarkTime - windowStartTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLastMarkTime() {
        long startTime = System.currentTimeMillis();
        // The value is returned exactly as it was last set, with no clamping.
        long result =  lastMarkTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getThirdSpan() {
        long startTime = System.currentTimeMillis();
        // Span from recordBaseMark to recordFirstMark. If recordBaseMark never ran, baseTime is 0
        // and the result is the raw uptime reading of firstMarkTime.
        long result =  Math.max(0, firstMarkTime - baseTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordFourthMark() {
        long startTime = System.currentTimeMillis();
        // End point of the getEighthSpan pair, subtracted from secondMarkTime.
        intervalEndTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordFifthMark() {
        long startTime = System.currentTimeMillis();
        secondMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastMarkTime(long lastMarkTime) {
        long startTime = System.currentTimeMillis();
        this.lastMarkTime = lastMarkTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getFourthSpan() {
        long startTime = System.currentTimeMillis();
        // Span from recordFinalMark to recordFallbackMark, clamped at zero.
        long result =  Math.max(0, windowEndTime - fourthMarkTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordSixthMark() {
        long startTime = System.currentTimeMillis();
        thirdMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSeventhMarkTime() {
        long startTime = System.currentTimeMillis();
        long result =  seventhMarkTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getEighthSpan() {
        long startTime = System.currentTimeMillis();
        // Span from recordFourthMark to recordFifthMark; for example 3000 and 3200 give 200.
        long result =  Math.max(0, secondMarkTime - intervalEndTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordNinthMark() {
        long startTime = System.currentTimeMillis();
        seventhMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordTenthMark() {
        long startTime = System.currentTimeMillis();
        intervalStartTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEleventhMark() {
        long startTime = System.currentTimeMillis();
        tenthMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordTwelfthMark(){
        long startTime = System.currentTimeMillis();
        fifthMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordThirteenthMark(){
        long startTime = System.currentTimeMillis();
        windowStartTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordFirstMark() {
        long startTime = System.currentTimeMillis();
        firstMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getMarkedTime() {
        long startTime = System.currentTimeMillis();
        // A zero tenthMarkTime is treated as never recorded, so fallbackTime is used instead; a
        // genuine reading of exactly 0 cannot be told apart.
        long result = tenthMarkTime != 0 ? tenthMarkTime : fallbackTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordSeventeenthMark() {
        long startTime = System.currentTimeMillis();
        ninthMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordBaseMark() {
        long startTime = System.currentTimeMillis();
        baseTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordFallbackMark() {
        long startTime = System.currentTimeMillis();
        windowEndTime= SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getWindowSpan() {
        long startTime = System.currentTimeMillis();
        // Span from recordElevenMark to recordAnchorMark, clamped at zero.
        long result =  Math.max(0, anchorTime - eleventhMarkTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordWindowEnd() {
        long startTime = System.currentTimeMillis();
        eighthMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getIntervalSpan() {
        long startTime = System.currentTimeMillis();
        // Here duration is the span itself, and cost below holds the timing-wrapper value.
        long duration = tenthMarkTime - seventhMarkTime;
        // A tenthMarkTime that is zero, equal to or earlier than seventhMarkTime falls back to
        // fallbackTime. With seventhMarkTime 2000, tenthMarkTime 0 and fallbackTime 2600 the
        // result is 600; with tenthMarkTime 2500 it is 500.
        long validDuration = duration > 0 ? duration : fallbackTime - seventhMarkTime;
        // The fallback difference can still be negative, for example when recordLastAnchor never
        // ran, so it is clamped as well.
        long result =  Math.max(0, validDuration);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709535520074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getIntervalSpanEnd() {
        long startTime = System.currentTimeMillis();
        // Span from recordTenthMark to recordWindowEnd, clamped at zero.
        long result =  Math.max(0, eighthMarkTime - intervalStartTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordAnchorMark() {
        long startTime = System.currentTimeMillis();
        anchorTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLastAnchor() {
        long startTime = System.currentTimeMillis();
        // Provides the substitute end for the recordEleventhMark mark used by getMarkedTime and
        // getIntervalSpan.
        fallbackTime= SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordElevenMark() {
        long startTime = System.currentTimeMillis();
        eleventhMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getBaseSpan() {
        long startTime = System.currentTimeMillis();
        // Span from recordSeventeenthMark to recordTwelfthMark, clamped at zero.
        long result =  Math.max(0, fifthMarkTime - ninthMarkTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordFinalMark() {
        long startTime = System.currentTimeMillis();
        // Start point of the getFourthSpan pair; recordFallbackMark must run after this call for a
        // non-zero span.
        fourthMarkTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709535520074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
