/*
 * Holds an article's state code, label, rating, count, score map, author, title and an
 * AdLoadListener, and gives two ways to fill them: static setters that write one field on a passed
 * instance and return the value written, and a nested builder whose build() creates an Article and
 * copies every staged field through those setters. Reads go through instance getters, and three
 * boolean checks combine the state code with the score map. Each method notes
 * System.currentTimeMillis() on entry and computes the elapsed time before it returns. It prints
 * that time with a decoded suffix only when it exceeds a fixed constant, and the field write or
 * read happens either way.
 */
package unnamed;

import java.util.Map;

// Article data with static field setters and a builder.
// Every member times itself and prints a trace if the elapsed time exceeds a fixed threshold.
public class Article {

    /**
     * The state field is a plain int and nothing limits it to these four codes; stateName gives an
     * empty string for any other value, and isActive is true only for STATE_ACTIVE.
     */
    public static final int STATE_NONE     = 0;
    public static final int STATE_ACTIVE   = 1;
    public static final int STATE_PENDING  = 2;
    public static final int STATE_ARCHIVED = 3;
    
    /**
     * Writes the private field directly, with no range check, and returns the same value so the
     * caller can use it in an expression; a null instance makes the field access throw
     * NullPointerException.
     */
    public static int setState( Article instance, int value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.state = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
// The elapsed time covers only the single assignment above; the print depends on it, but the
// return does not.
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
    
    public static String setLabel( Article instance, String value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.label = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
    
    /**
     * Takes a boxed Double, so null is stored as is and later comes back unchanged from getRating.
     */
    public static Double setRating( Article instance, Double value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.rating = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
    
    public static int setCount( Article instance, int value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.count = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
    /**
     * Stores the listener reference itself; build() passes in the builder's own reference, so the
     * article and the builder share one object.
     */
    public static AdLoadListener setMetadata(Article instance,  AdLoadListener value) {
long currentTimeMillis = System.currentTimeMillis();
        instance.metadata=value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; 
    
    }
    
    /**
     * The builder's constructor is private, so this method is the only way outside the class to
     * get a builder.
     */
    public static ArticleBuilder newBuilder() { 
long currentTimeMillis = System.currentTimeMillis();
        ArticleBuilder builder = new ArticleBuilder();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return builder;
    }
    
    public static String setAuthor( Article instance, String value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.author = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
 
    /**
     * The parameter is a raw Map, so the compiler does not check that keys are String and values
     * Double before it is assigned to the typed field; callers must keep that contract themselves.
     */
    public static Map setScores(Article instance, Map value) {
long currentTimeMillis = System.currentTimeMillis();
        instance.scores = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; 
    }

    public static String setTitle( Article instance, String value ) {
long currentTimeMillis = System.currentTimeMillis();
        instance.title = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520232L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value;
    }
 
    /**
     * Applies the same test as isActive to any int without needing an instance: 1 gives true,
     * while 0, 2, 3 or 42 give false.
     */
    public static boolean isStateActive( int state) {
long currentTimeMillis = System.currentTimeMillis();
        boolean active = (state == STATE_ACTIVE);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return active; }

    /**
     * Tests the four codes in turn, and each match returns the string decoded in its own branch,
     * timing the call before it returns.
     */
    public static String stateName(int state){
long currentTimeMillis = System.currentTimeMillis();
        if(state==STATE_NONE)
            { String name = StringDecoder.decode(new byte[] {}, new byte[] {});
              long elapsed = System.currentTimeMillis() - currentTimeMillis;
              if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return name;
            }
        if(state==STATE_ACTIVE)
            { String name = StringDecoder.decode(new byte[] {}, new byte[] {});
              long elapsed = System.currentTimeMillis() - currentTimeMillis;
              if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return name;
            }
        if(state==STATE_PENDING)
            { String name = StringDecoder.decode(new byte[] {}, new byte[] {});
              long elapsed = System.currentTimeMillis() - currentTimeMillis;
              if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return name;
            }
        if(state==STATE_ARCHIVED)
            { String name = StringDecoder.decode(new byte[] {}, new byte[] {});
              long elapsed = System.currentTimeMillis() - currentTimeMillis;
              if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return name;
            }
// Reached only when state matches none of the four codes, for example -1 or 7, and then an empty
// string is returned.
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return "";
     }

    /**
     * Left as 0 unless set, which equals STATE_NONE, so an article built without withState is not
     * active.
     */
    private int state;
    private String label;
    private Double rating;
    private int count;
    private Map<String, Double> scores;
    private String author;
    private String title;
    private AdLoadListener metadata;
    
    /**
     * Returns the field's own reference, so changes made through the returned map show up in this
     * article and in any other article built from the same builder map.
     */
    public  Map<String, Double> getScores() {
long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> value = scores; 
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    public  String getTitle() {
long currentTimeMillis = System.currentTimeMillis();
        String value = title;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
     public  AdLoadListener getMetadata() {
long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener value = metadata;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    public  String getLabel() {
long currentTimeMillis = System.currentTimeMillis();
        String value = label;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    /**
     * Can return null when no rating was set; unboxing it to a double on the caller's side would
     * then throw.
     */
    public  Double getRating() {
long currentTimeMillis = System.currentTimeMillis();
        Double value = rating;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    /**
     * Compares the field with STATE_ACTIVE, the same test isStateActive applies to an argument.
     */
    public boolean isActive() {
long currentTimeMillis = System.currentTimeMillis();
        boolean active = (state == STATE_ACTIVE);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return active; }
    
    /**
     * Returns whatever int was last stored, which need not be one of the four STATE_ constants.
     */
    public int getState() {
long currentTimeMillis = System.currentTimeMillis();
        int value = state;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    /**
     * True only when the state is active and the map is non-null and non-empty: state 1 with
     * {"a"=2.0} gives true, while state 1 with an empty map, or state 2 with any map, gives false.
     */
    public boolean hasActiveScores() {
long currentTimeMillis = System.currentTimeMillis();
        // The null check runs before size(), and && stops at the first false part, so a null map
        // never reaches size(); each getScores call is timed on its own.
        boolean result = (isActive() && getScores()!=null && getScores().size()!=0);
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return result; }

    public int getCount() {
long currentTimeMillis = System.currentTimeMillis();
        int value = count;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }

    /**
     * For an active article, exactly one of this method and hasActiveScores is true; for any other
     * state both are false.
     */
    public boolean isActiveWithoutScores() {
long currentTimeMillis = System.currentTimeMillis();
        // A null map and an empty map count alike here, and the null test comes first so that
        // size() is never called on null.
        boolean result = (isActive() && (getScores() == null || getScores().size() == 0));
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return result; }
    
    public String getAuthor() {
long currentTimeMillis = System.currentTimeMillis();
        String value = author;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return value; }
    
    /**
     * Mirrors Article's eight fields; anything not set stays 0 or null and is copied into the
     * article as is.
     */
    public static final class ArticleBuilder {

        private int state;
        private String label;
        private Double rating;
        private int count;
        private String author;
        private Map<String, Double> scores;
        private String title;
        private AdLoadListener metadata;
        
        /**
         * Private, so builders come only from Article.newBuilder.
         */
        private ArticleBuilder() {
        }
        
        /**
         * Each with-method overwrites its field and returns this for chaining; if the same
         * with-method is called twice, the last value wins.
         */
        public ArticleBuilder withState( int value){
long currentTimeMillis = System.currentTimeMillis();
         this.state = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withLabel( String value){
long currentTimeMillis = System.currentTimeMillis();
         this.label = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withRating( Double value){
long currentTimeMillis = System.currentTimeMillis();
         this.rating = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withCount( int value){
long currentTimeMillis = System.currentTimeMillis();
         this.count = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withAuthor( String value){
long currentTimeMillis = System.currentTimeMillis();
         this.author = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withScores( Map<String, Double> value){
long currentTimeMillis = System.currentTimeMillis();
         this.scores = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withTitle( String value){
long currentTimeMillis = System.currentTimeMillis();
         this.title = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        public ArticleBuilder withMetadata( AdLoadListener value){
long currentTimeMillis = System.currentTimeMillis();
         this.metadata = value;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})); return this; }
        
        /**
         * Makes a new Article on each call, so one builder can produce several articles; they
         * share the same scores map and metadata references.
         */
        public Article build() {
long currentTimeMillis = System.currentTimeMillis();
            Article article = new Article();
           
            // Every setter writes a different field, so the order of these eight calls does not
            // change the result.
            Article.setMetadata(article, metadata);
            Article.setCount(article, count);
            Article.setScores(article, scores);
            Article.setRating(article, rating);
            Article.setTitle(article, title);
            Article.setAuthor(article, author);
            Article.setLabel(article, label);
            Article.setState(article, state);
            
long elapsed = System.currentTimeMillis() - currentTimeMillis;
// This elapsed time includes all eight setter calls, each of which also times itself and may print
// on its own.
if (elapsed > 1709535520231L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return article;
        }
    
    }
}
