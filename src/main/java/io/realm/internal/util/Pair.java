package io.realm.internal.util;

/**
 * Tuple class holding
 * two objects of given generic types.
 * <p>
 * Both public fields are mutable and
 * not volatile/synchronized.
 *
 * @param <F> -- type of first object
 * @param <S> -- type of second object
 */
@SuppressWarnings("WeakerAccess")
//Mutable and thread-unsafe...
public class Pair<F, S> {
    /**
     * First Object.
     */
    public F first;

    /**
     * Second Object.
     */
    public S second;

    /**
     * @return ^(xor) of the F and S Object hashcodes,
     * where a null element counts as 0.
     */
    @Override
    public int hashCode() {
        //Hashcode of our first Object...
        int hashFirst = first != null ? first.hashCode() : 0;
        //Hashcode of our second Object...
        int hashSecond = second != null ? second.hashCode() : 0;
        //Combine hashcode of First and Second Object...
        return (hashFirst ^ hashSecond);
    }

    /**
     * Checks equalsTo to the input of another pair:
     * <pre>
     *          1. OBJECT IS NOT INSTANCE OF Pair (OR IS NULL) -- return false;
     *          2. F-s ARE EQUAL AND S-s ARE EQUAL -- return true;
     *          3. OTHERWISE -- return false;
     *
     * </pre>
     *
     * @param object -- Object
     *               to compare
     * @return See CHECK LOGIC above...
     */
    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof, so equals(null) returns false without a null check of
        // its own.
        if (!(object instanceof Pair)) {
            // instanceof also accepts subclasses of Pair, so a subclass instance can compare equal
            // to a plain Pair with the same elements.
            return false;
        }
        // The raw cast ignores type parameters, so pairs with different generic types but equal
        // elements compare equal.
        Pair entry = (Pair) object;
        // Two null elements count as equal, matching hashCode, where a null element hashes to 0.
        return
                (entry.first == first || (entry.first != null && entry.first.equals(first)))
                        && (entry.second == second
                        ||
                        (entry.second != null && entry.second.equals(this.second)
                        )
                );
    }

    /**
     * Pair
     * of the
     * input Objects.
     *
     * @param first  -- first object
     * @param second -- second object
     */
    public Pair(F first, S second) {
        // The given references are stored as they are. Both fields stay public, so changing one
        // after the pair is used as a hash key changes its hash. Because of the xor, Pair(a, b)
        // and Pair(b, a) hash alike, and Pair(x, x) hashes to 0.
        this.first = first;
        this.second = second;
    }


    /**
     * A null element prints as "null", so Pair(null, "x") gives "Pair{null x}".
     */
    @Override
    public String toString() {
        // A single space is the only separator, so Pair("a b", "c") and Pair("a", "b c") both
        // print "Pair{a b c}".
        return new StringBuilder("Pair{")
                .append(String.valueOf(first))
                .append(" ")
                .append(String.valueOf(second))
                .append("}")
                .toString();
    }
}
