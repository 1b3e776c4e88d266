package unnamed;

/** One round of mixing over the state an implementation was built with. */
public interface StateMixer {

    void mix(byte[] s, byte[] k);
}
