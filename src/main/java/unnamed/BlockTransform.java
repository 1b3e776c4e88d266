package unnamed;

/**
 * A transformation over a block. The bitsliced implementations keep their state in the zzby they
 * were built with and change it in place.
 */
public interface BlockTransform {

    void transformBlock(byte[] input, byte[] output);
}
