package d.a.k0.v;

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
public class a_2<F, S> {
    /**
     * First Object.
     */
    public F a;

    /**
     * Second Object.
     */
    public S b;

    /**
     * @return ^(xor) of the F and S Object hashcodes,
     * where a null element counts as 0.
     */
    @Override
    public int hashCode() {
        //Hashcode of our first Object...
        int hashFirst = a != null ? a.hashCode() : 0;
        //Hashcode of our second Object...
        int hashSecond = b != null ? b.hashCode() : 0;
        //Combine hashcode of First and Second Object...
        return (hashFirst ^ hashSecond);
    }

    /**
     * Checks equalsTo to the input of another pair:
     * <pre>
     *          1. OBJECT IS NOT INSTANCE OF a_2 (OR IS NULL) -- return false;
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
        if (!(object instanceof a_2)) {
            return false;
        }
        // The raw cast ignores type parameters, so pairs with different generic types but equal
        // elements compare equal.
        a_2 entry = (a_2) object;
        // Two null elements count as equal, matching hashCode, where a null element hashes to 0.
        return
                (entry.a == a || (entry.a != null && entry.a.equals(a)))
                        && (entry.b == b
                        ||
                        (entry.b != null && entry.b.equals(this.b)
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
    public a_2(F first, S second) {
        this.a = first;
        this.b = second;
    }


    /**
     * A null element prints as "null", so a_2(null, "x") gives "Pair{null x}".
     */
    @Override
    public String toString() {
        return new StringBuilder("Pair{")
                .append(String.valueOf(a))
                .append(" ")
                .append(String.valueOf(b))
                .append("}")
                .toString();
    }
}
