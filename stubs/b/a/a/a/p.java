// Stand-in for Play Billing's per-SKU query parameter (obfuscated name b.a.a.a.p): one SKU id.
package b.a.a.a;

public class p {
    final String sku;

    public p(String sku) {
        this.sku = sku;
    }
}
