package unnamed;

/** Block parameters handed to the constructors of the transforms; none of them reads any. */
public class BlockParams {
}
