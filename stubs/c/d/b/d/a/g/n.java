// Stand-in for Play Core's internal TaskCompletionSource (1.8), under the obfuscated name MainActivity uses;
// a is its task.
package c.d.b.d.a.g;

public final class n<T> {
    public final r<T> a = new r<>();

    public void setResult(T value) {
        a.setResult(value);
    }
}
