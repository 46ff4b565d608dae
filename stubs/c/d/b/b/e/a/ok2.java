// Stand-in for the Google Mobile Ads SDK's internal client singleton (19.x), under the obfuscated name
// MainActivity uses; g reads a c0 flag, which here is always its default.
package c.d.b.b.e.a;

public class ok2 {
    public static final ok2 a = new ok2();

    public final FlagReader g = new FlagReader();

    public static class FlagReader {
        public Object a(c0 flag) {
            return flag.defaultValue;
        }
    }
}
