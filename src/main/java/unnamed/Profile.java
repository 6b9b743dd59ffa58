/*
 * Holds a mutable bundle of settings and object references, with Lombok generating getters,
 * setters, toString, equals and hashCode over all fields. copy() makes a shallow duplicate whose
 * reference fields, including counter, point at the same objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Profile {
    private AdLoadController3 handler;
    private int offset;
    private String path;
    private String summary;
    @Nullable
    private AdListener detail;
    private Context context;
    private LayoutState config;
    private String title;
    private int index;
    private String tag;
    private boolean active;
    private String name;
    private int rank;
    private boolean enabled;
    private int level;
    private Counter counter;

    // Copies every field except rank.
    public Profile copy() {
        // rank keeps its default 0 here, and equals also compares rank, so a copy equals its
        // source only when the source's rank is 0.
        Profile profile = new Profile();
        profile.handler = this.handler;
        profile.offset = this.offset;
        profile.path = this.path;
        profile.summary = this.summary;
        profile.detail = this.detail;
        profile.context = this.context;
        profile.config = this.config;
        profile.title = this.title;
        profile.index = this.index;
        profile.tag = this.tag;
        profile.active = this.active;
        profile.name = this.name;
        profile.enabled = this.enabled;
        profile.level = this.level;
        profile.counter = this.counter;
        return profile;
    }

    @Data
    public static class Counter {
        /**
         * The private setter leaves increment as the only public way to change hits, and volatile
         * lets getHits read the latest count without locking.
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int hits = 0;
        private int slot;
        private ValueHolder entry;
        private long stamp;

        /**
         * Locking is needed because ++ is a read-modify-write that volatile alone does not make
         * atomic.
         */
        public synchronized void increment() {
            this.hits++;
        }
    }
}
