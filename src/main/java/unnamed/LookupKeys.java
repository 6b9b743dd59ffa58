/*
 * Three string constants, each decoded once by StringDecoder when the interface initializes.
 */
package unnamed;

public interface LookupKeys {
  String TAG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  String TAG_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
