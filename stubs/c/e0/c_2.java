// Stand-in for the HTTP client's internal utilities class (obfuscated name c.e0.c_2): only its
// pattern g, which tells IP address literals (IPv4 dotted quad, IPv6 including "::" forms and a
// dotted-quad tail) from host names, as CertHostnameVerifier's type-7 branch needs.
package c.e0;

import java.util.regex.Pattern;

public class c_2 {

    public static final Pattern g;

    static {
        String octet = "(?:25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";
        String ipv4 = octet + "(?:\\." + octet + "){3}";
        String hex = "[0-9A-Fa-f]{1,4}";

        StringBuilder ipv6 = new StringBuilder();
        // Eight groups, or six groups and a dotted quad
        ipv6.append("(?:").append(hex).append(":){7}").append(hex);
        ipv6.append("|(?:").append(hex).append(":){6}").append(ipv4);
        // "::" stands for one or more zero groups: i groups before it, j after it
        for (int i = 0; i <= 7; i++) {
            String head = i == 0 ? "" : "(?:" + hex + ":){" + (i - 1) + "}" + hex;
            for (int j = 0; i + j <= 7; j++) {
                String tail = j == 0 ? "" : "(?:" + hex + ":){" + (j - 1) + "}" + hex;
                ipv6.append('|').append(head).append("::").append(tail);
            }
            // A dotted quad counts as two groups
            for (int j = 0; i + j <= 5; j++) {
                String tail = j == 0 ? "" : "(?:" + hex + ":){" + j + "}";
                ipv6.append('|').append(head).append("::").append(tail).append(ipv4);
            }
        }
        g = Pattern.compile("(?:" + ipv4 + ")|(?:" + ipv6 + ")");
    }
}
