package unnamed;

/**
 * Generates hash keys for cache entries.
 */
public class CacheKeyGenerator implements AppContextHolder.CacheKeyProvider {
    @Override
    public int generateHashWithType(int type, String identifier, String extension, boolean forUpdate) {
        return generateCacheKey(identifier, extension, forUpdate);
    }
    
    @Override
    public int generateCacheKey(String identifier, String extension, boolean forUpdate) {
        if (forUpdate) {
            return ObfuscatedStrings.encode(ObfuscatedStrings.format("%sp%s@dir", identifier, extension)).hashCode();
        } else {
            return ObfuscatedStrings.encode(ObfuscatedStrings.format("", identifier, extension)).hashCode();
        }
    }
}
