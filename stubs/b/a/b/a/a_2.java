// Stand-in for a string-concatenation helper class (obfuscated name b.a.b.a.a_2).
package b.a.b.a;

public class a_2 {

    public static String q(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }

    public static String r(StringBuilder sb, String b, String c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
