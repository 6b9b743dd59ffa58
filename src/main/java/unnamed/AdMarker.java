package unnamed;

/**
 * Empty marker interface.
 */
public interface AdMarker {
}
