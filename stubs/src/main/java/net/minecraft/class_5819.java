// Stand-in for Minecraft's Random (util/math/random/Random), over java.util.Random.
package net.minecraft;

/**
 * Concrete here; Minecraft's Random is an interface.
 */
public class class_5819 {
    private final java.util.Random random;

    public class_5819(long seed) {
        random = new java.util.Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
