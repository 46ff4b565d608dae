// Stand-in for the Google Mobile Ads SDK's internal adapter creator (19.x), under the obfuscated name
// MainActivity passes to the settings manager. It carries no behaviour.
package c.d.b.b.e.a;

public class qa {
}
