/*
 * Holds a mutable catalog tree: a Catalog keeps primary and secondary lists of Item, each Item
 * keeps a list of Group, and each Group keeps a list of Dimensions plus string labels. Every
 * getter, setter, equals, hashCode and toString takes a start time on entry and passes it to end
 * before it returns. Equality and hashing cascade down the tree, because list equals and hashCode
 * defer to each element's own methods, so two catalogs match only when every nested value matches.
 * No constructors are declared, so objects start with default field values and are filled through
 * setters with no validation, and any reference field may be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Catalog {
    /**
     * Threshold in milliseconds for the Catalog-level methods; end compares the elapsed time
     * against it with a strict greater-than.
     */
    private static final long TIME_LIMIT = 1709535520236L;
    /**
     * Threshold for the Item, Group and Dimensions methods. It is exactly one below TIME_LIMIT, so
     * an elapsed time equal to TIME_LIMIT is reported by a nested method but not by a Catalog
     * method.
     */
    private static final long NESTED_TIME_LIMIT = 1709535520235L;

    // Prints the elapsed time if it exceeds the given limit.
    private static void end(long startTime, long limit) {
        // Uses the wall clock, so a clock set backwards during a call can make duration negative,
        // which fails the check against these positive limits.
        long duration = System.currentTimeMillis() - startTime;

        if (duration > limit) {
            // The output is the duration joined with whatever StringProcessor.process returns for
            // two empty arrays. Nothing goes back to the caller, so timing never changes a
            // method's result.
            System.out.println(duration + StringProcessor.process(new byte[]{}, new byte[]{}));
        }
    }
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_HIGH = 5;

    /**
     * Middle node of the tree: a priority, a name, a title and its groups. The class is final, so
     * equals can test the type with instanceof alone, without a canEqual handshake.
     */
    public static final class Item {
        private int priority;
        private String name;
        private String title;
        /**
         * The list reference is stored and returned as given, not copied, so a caller who mutates
         * it also changes this item's equals and hashCode.
         */
        private ArrayList<Group> groups;


        public int getPriority() {
            final long startTime = System.currentTimeMillis();
            // Each accessor reads the field into a local first, so the timing check runs after the
            // read and before the return; every getter and setter below follows this shape.
            int r = this.priority;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public String getName() {
            final long startTime = System.currentTimeMillis();
            String r = this.name;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public String getTitle() {
            final long startTime = System.currentTimeMillis();
            String r = this.title;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public ArrayList<Group> getGroups() {
            final long startTime = System.currentTimeMillis();
            ArrayList<Group> r = this.groups;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public void setPriority(int priority) {
            final long startTime = System.currentTimeMillis();
            this.priority = priority;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setName(String name) {
            final long startTime = System.currentTimeMillis();
            this.name = name;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setTitle(String title) {
            final long startTime = System.currentTimeMillis();
            this.title = title;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setGroups(ArrayList<Group> groups) {
            final long startTime = System.currentTimeMillis();
            this.groups = groups;
            end(startTime, NESTED_TIME_LIMIT);
        }

        @Override
        public boolean equals(final Object o) {
            final long startTime = System.currentTimeMillis();
            if (o == this) {
                end(startTime, NESTED_TIME_LIMIT);
                return true;
            }
            if (!(o instanceof Item)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Item other = (Item) o;
            // The int priority is compared first, so a mismatch returns early without walking the
            // groups list.
            if (this.getPriority() != other.getPriority()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            // Each getter call here runs its own timing check inside the one started by equals, so
            // one slow comparison may print more than once.
            final Object this$groups = this.getGroups();
            final Object other$groups = other.getGroups();
            // A null list matches only another null list, and an empty list does not match null.
            // Otherwise ArrayList.equals compares each Group in order through Group.equals.
            if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            end(startTime, NESTED_TIME_LIMIT);
            return true;
        }

        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            // Joins StringProcessor.process results with groups, name, priority and title in that
            // order. The groups part prints through ArrayList.toString, which calls Group.toString
            // for each element.
            String r = StringProcessor.process(new byte[]{}, new byte[]{}) + getGroups()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getName()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getPriority()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getTitle()
                    + StringProcessor.process(new byte[]{}, new byte[]{});
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        @Override
        public int hashCode() {
            // These fields change through setters, so an Item modified after being put in a
            // hash-based set or map will no longer be found under its new hash.
            final long startTime = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Folds the same fields that equals compares, so equal items hash alike. For priority
            // 3 with groups, name and title all null: 1*59+3=62, 62*59+43=3701, 3701*59+43=218402,
            // 218402*59+43=12885761. Larger values may overflow and wrap, which is allowed.
            result = result * PRIME + this.getPriority();
            final Object $groups = this.getGroups();
            result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            end(startTime, NESTED_TIME_LIMIT);
            return result;
        }
    }

    /**
     * Holds a size, count and level together with a list of Dimensions and a list of labels. Like
     * Item, it is final, so equals checks the type with instanceof only.
     */
    public static final class Group {
        private int size;
        private int count;
        private int level;
        private ArrayList<Dimensions> dimensions;
        /**
         * Declared as List rather than ArrayList, so setLabels accepts any List implementation.
         * Equality still holds across implementations, because List.equals compares elements in
         * order.
         */
        private List<String> labels;


        public int getSize() {
            final long startTime = System.currentTimeMillis();
            int r = this.size;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public int getCount() {
            final long startTime = System.currentTimeMillis();
            int r = this.count;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public int getLevel() {
            final long startTime = System.currentTimeMillis();
            int r = this.level;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public ArrayList<Dimensions> getDimensions() {
            final long startTime = System.currentTimeMillis();
            ArrayList<Dimensions> r = this.dimensions;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public List<String> getLabels() {
            final long startTime = System.currentTimeMillis();
            List<String> r = this.labels;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public void setSize(int size) {
            final long startTime = System.currentTimeMillis();
            this.size = size;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setCount(int count) {
            final long startTime = System.currentTimeMillis();
            this.count = count;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setLevel(int level) {
            final long startTime = System.currentTimeMillis();
            this.level = level;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setDimensions(ArrayList<Dimensions> dimensions) {
            final long startTime = System.currentTimeMillis();
            this.dimensions = dimensions;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setLabels(List<String> labels) {
            final long startTime = System.currentTimeMillis();
            this.labels = labels;
            end(startTime, NESTED_TIME_LIMIT);
        }

        @Override
        public boolean equals(final Object o) {
            final long startTime = System.currentTimeMillis();
            if (o == this) {
                end(startTime, NESTED_TIME_LIMIT);
                return true;
            }
            if (!(o instanceof Group)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Group other = (Group) o;
            // The three int fields are checked before the lists, so a mismatch on a cheap value
            // returns without walking dimensions or labels.
            if (this.getSize() != other.getSize()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            if (this.getCount() != other.getCount()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            if (this.getLevel() != other.getLevel()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Object this$dimensions = this.getDimensions();
            final Object other$dimensions = other.getDimensions();
            if (this$dimensions == null ? other$dimensions != null : !this$dimensions.equals(other$dimensions)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Object this$labels = this.getLabels();
            final Object other$labels = other.getLabels();
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            end(startTime, NESTED_TIME_LIMIT);
            return true;
        }

        @Override
        public int hashCode() {
            final long startTime = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Mirrors equals field by field and adds 43 when a list is null. With size 1, count 0,
            // level 0 and both lists null: 60, 3540, 208860, then 12322783, then 727044240.
            result = result * PRIME + this.getSize();
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getLevel();
            final Object $dimensions = this.getDimensions();
            result = result * PRIME + ($dimensions == null ? 43 : $dimensions.hashCode());
            final Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            end(startTime, NESTED_TIME_LIMIT);
            return result;
        }

        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            // Parts appear in this order: size, count, level, dimensions, labels, each preceded by
            // a StringProcessor.process result.
            String r = StringProcessor.process(new byte[]{}, new byte[]{}) + getSize()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getCount()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getLevel()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getDimensions()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getLabels()
                    + StringProcessor.process(new byte[]{}, new byte[]{});
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }
    }

    /**
     * Not final, unlike Item and Group, so equals pairs its instanceof test with canEqual to keep
     * equality symmetric when a subclass overrides canEqual.
     */
    public static class Dimensions {
        private int rows;
        private int cols;
        private int depth;
        private double weight;


        public int getRows() {
            final long startTime = System.currentTimeMillis();
            int r = this.rows;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public int getCols() {
            final long startTime = System.currentTimeMillis();
            int r = this.cols;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public int getDepth() {
            final long startTime = System.currentTimeMillis();
            int r = this.depth;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public double getWeight() {
            final long startTime = System.currentTimeMillis();
            double r = this.weight;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        public void setRows(int rows) {
            final long startTime = System.currentTimeMillis();
            this.rows = rows;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setCols(int cols) {
            final long startTime = System.currentTimeMillis();
            this.cols = cols;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setDepth(int depth) {
            final long startTime = System.currentTimeMillis();
            this.depth = depth;
            end(startTime, NESTED_TIME_LIMIT);
        }

        public void setWeight(double weight) {
            final long startTime = System.currentTimeMillis();
            this.weight = weight;
            end(startTime, NESTED_TIME_LIMIT);
        }

        @Override
        public boolean equals(final Object o) {
            final long startTime = System.currentTimeMillis();
            if (o == this) {
                end(startTime, NESTED_TIME_LIMIT);
                return true;
            }
            if (!(o instanceof Dimensions)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            final Dimensions other = (Dimensions) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to require its own type will refuse a plain Dimensions here, so a.equals(b)
            // and b.equals(a) agree.
            if (!other.canEqual(this)) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            if (this.getRows() != other.getRows()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches the bit-based hash below.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            if (this.getCols() != other.getCols()) {
                end(startTime, NESTED_TIME_LIMIT);
                return false;
            }
            end(startTime, NESTED_TIME_LIMIT);
            return true;
        }

        @Override
        public int hashCode() {
            final long startTime = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getRows();
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // Folds the 64 weight bits into an int by XORing the high half onto the low half. For
            // weight 1.0 the bits are 0x3FF0000000000000, the high half is 0x3FF00000, and the low
            // 32 bits of the XOR give 0x3FF00000, which is 1072693248.
            result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
            result = result * PRIME + this.getCols();
            end(startTime, NESTED_TIME_LIMIT);
            return result;
        }

        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            String r = StringProcessor.process(new byte[]{}, new byte[]{}) + getDepth()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getRows()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getWeight()
                    + StringProcessor.process(new byte[]{}, new byte[]{}) + getCols()
                    + StringProcessor.process(new byte[]{}, new byte[]{});
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }

        /**
         * Overridable hook used by equals; this version accepts any Dimensions, including an
         * instance of a subclass.
         */
        public boolean canEqual(final Object other) {
            final long startTime = System.currentTimeMillis();
            boolean r = other instanceof Dimensions;
            end(startTime, NESTED_TIME_LIMIT);
            return r;
        }
    }

    /**
     * Both lists stay null until a setter runs; equals, hashCode and toString each handle null
     * without throwing.
     */
    private ArrayList<Item> primaryItems;
    private ArrayList<Item> secondaryItems;


    public ArrayList<Item> getSecondaryItems() {
        // The Catalog accessors time against TIME_LIMIT rather than the nested limit.
        final long startTime = System.currentTimeMillis();
        ArrayList<Item> r = this.secondaryItems;
        end(startTime, TIME_LIMIT);
        return r;
    }

    public void setSecondaryItems(ArrayList<Item> secondaryItems) {
        final long startTime = System.currentTimeMillis();
        this.secondaryItems = secondaryItems;
        end(startTime, TIME_LIMIT);
    }

    @Override
    public boolean equals(final Object o) {
        final long startTime = System.currentTimeMillis();
        if (o == this) {
            end(startTime, TIME_LIMIT);
            return true;
        }
        if (!(o instanceof Catalog)) {
            end(startTime, TIME_LIMIT);
            return false;
        }
        final Catalog other = (Catalog) o;
        // Catalog is not final, so it uses the same canEqual handshake as Dimensions to keep
        // equality symmetric with subclasses.
        if (!other.canEqual(this)) {
            end(startTime, TIME_LIMIT);
            return false;
        }
        final Object this$secondaryItems = this.getSecondaryItems();
        final Object other$secondaryItems = other.getSecondaryItems();
        // Secondary items are compared before primary items. Each list compares Item by Item
        // through Item.equals, which descends into groups and then dimensions.
        if (this$secondaryItems == null ? other$secondaryItems != null : !this$secondaryItems.equals(other$secondaryItems)) {
            end(startTime, TIME_LIMIT);
            return false;
        }
        final Object this$primaryItems = this.getPrimaryItems();
        final Object other$primaryItems = other.getPrimaryItems();
        if (this$primaryItems == null ? other$primaryItems != null : !this$primaryItems.equals(other$primaryItems)) {
            end(startTime, TIME_LIMIT);
            return false;
        }
        end(startTime, TIME_LIMIT);
        return true;
    }

    @Override
    public int hashCode() {
        final long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $secondaryItems = this.getSecondaryItems();
        // Folds secondary then primary, in the same order as equals. With both lists null the
        // result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($secondaryItems == null ? 43 : $secondaryItems.hashCode());
        final Object $primaryItems = this.getPrimaryItems();
        result = result * PRIME + ($primaryItems == null ? 43 : $primaryItems.hashCode());
        end(startTime, TIME_LIMIT);
        return result;
    }

    public boolean canEqual(final Object other) {
        final long startTime = System.currentTimeMillis();
        // Accepts any Catalog, including an instance of a subclass; a subclass may override this
        // to narrow equality.
        boolean r = other instanceof Catalog;
        end(startTime, TIME_LIMIT);
        return r;
    }

    public ArrayList<Item> getPrimaryItems() {
        final long startTime = System.currentTimeMillis();
        ArrayList<Item> r = this.primaryItems;
        end(startTime, TIME_LIMIT);
        return r;
    }

    public void setPrimaryItems(ArrayList<Item> primaryItems) {
        final long startTime = System.currentTimeMillis();
        this.primaryItems = primaryItems;
        end(startTime, TIME_LIMIT);
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        // Secondary items print before primary items. Each list prints through ArrayList.toString
        // and so through Item.toString for every element.
        String r = StringProcessor.process(new byte[]{}, new byte[]{}) + getSecondaryItems()
                + StringProcessor.process(new byte[]{}, new byte[]{}) + getPrimaryItems()
                + StringProcessor.process(new byte[]{}, new byte[]{});
        end(startTime, TIME_LIMIT);
        return r;
    }
}
