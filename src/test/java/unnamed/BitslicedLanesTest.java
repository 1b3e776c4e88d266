package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.zzby;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

/**
 * Each of the three runs, through its interface, a fixed boolean network over a zzby in place: every
 * bit position of the fields is one independent lane. A run on random fields must give, at each bit,
 * what a run on that bit alone (spread to 0 or -1 in every field) gives.
 */
public class BitslicedLanesTest {

    private static final List<Field> FIELDS = new ArrayList<>();

    static {
        for (Field f : zzby.class.getFields()) {
            if (f.getType() == int.class && !Modifier.isStatic(f.getModifiers())) {
                FIELDS.add(f);
            }
        }
    }

    private static int[] read(zzby state) throws IllegalAccessException {
        int[] values = new int[FIELDS.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = FIELDS.get(i).getInt(state);
        }
        return values;
    }

    private static zzby state(int[] values) throws IllegalAccessException {
        zzby state = new zzby();
        for (int i = 0; i < values.length; i++) {
            FIELDS.get(i).setInt(state, values[i]);
        }
        return state;
    }

    /** The given bit of every value, spread to all 32 bits. */
    private static int[] lane(int[] values, int bit) {
        int[] lane = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            lane[i] = -((values[i] >>> bit) & 1);
        }
        return lane;
    }

    /** Runs one built over each state; checks that the run changed the state and kept its lanes apart. */
    private static void assertLanesIndependent(Consumer<zzby> run) throws IllegalAccessException {
        Random random = new Random(20261218L);
        int[] before = new int[FIELDS.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = random.nextInt();
        }
        zzby whole = state(before);
        run.accept(whole);
        int[] after = read(whole);
        assertNotEquals(Arrays.toString(before), Arrays.toString(after));
        for (int bit : new int[] {0, 7, 13, 31}) {
            zzby single = state(lane(before, bit));
            run.accept(single);
            int[] expected = lane(after, bit);
            int[] actual = read(single);
            for (int i = 0; i < expected.length; i++) {
                assertEquals(FIELDS.get(i).getName() + " at bit " + bit, expected[i], actual[i]);
            }
        }
    }

    @Test
    public void bitslicedCipherKeepsLanesIndependent() throws Exception {
        assertLanesIndependent(state -> {
            BlockTransform transform = new BitslicedCipher(state, new BlockParams());
            transform.transformBlock(new byte[16], new byte[16]);
        });
    }

    @Test
    public void bitslicedTransformKeepsLanesIndependent() throws Exception {
        assertLanesIndependent(state -> {
            BlockTransform transform = new BitslicedTransform(state, new BlockParams());
            transform.transformBlock(new byte[16], new byte[16]);
        });
    }

    @Test
    public void cipherRoundKeepsLanesIndependent() throws Exception {
        assertLanesIndependent(state -> {
            StateMixer mixer = new CipherRound(state, new BlockParams());
            mixer.mix(new byte[16], new byte[16]);
        });
    }
}
