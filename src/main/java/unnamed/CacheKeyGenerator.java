package unnamed;

/**
 * Generates hash keys for cache entries.
 */
public class CacheKeyGenerator implements AppContextHolder.IdGenerator {
    @Override
    public int transformId(int type, String identifier, String extension, boolean forUpdate) {
        return generateId(identifier, extension, forUpdate);
    }
    
    @Override
    public int generateId(String identifier, String extension, boolean forUpdate) {
        // forUpdate picks which format template the identifier and extension are formatted with.
        if (forUpdate) {
            return ObfuscatedStrings.encode(ObfuscatedStrings.format("%sp%s@dir", identifier, extension)).hashCode();
        } else {
            return ObfuscatedStrings.encode(ObfuscatedStrings.format("", identifier, extension)).hashCode();
        }
    }
}
