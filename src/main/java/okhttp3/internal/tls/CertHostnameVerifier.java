/*
 * Checks that a TLS peer's leaf certificate covers the host being reached, using only its subject
 * alternative names. verify takes the first peer certificate and passes it to matchesCertificate.
 * That method checks IP-address entries when the host is a literal IP and DNS-name entries
 * otherwise. DNS names go through verifyHostName, which compares absolute lower-case forms and
 * allows only a leading one-label wildcard. A certificate parse failure or an SSLException from
 * the session yields false.
 */
package okhttp3.internal.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class CertHostnameVerifier implements HostnameVerifier {
   /**
    * The class keeps no per-call state, so this single instance serves every caller.
    */
   public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

   public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
      // IP entries come first, then DNS entries, each in certificate order; duplicates are kept.
      List<String> ipAddresses = getSubjectAltNames(certificate, 7);
      List<String> dnsNames = getSubjectAltNames(certificate, 2);
      ArrayList<String> allNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
      allNames.addAll(ipAddresses);
      allNames.addAll(dnsNames);
      return allNames;
   }

   /**
    * Each entry is a list whose element 0 is the type number and element 1 the value; short
    * entries, other types and null values are skipped.
    */
   public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
      List<String> result = new ArrayList<>();
      try {
         Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
         if (subjectAltNames == null) {
            // A certificate without the extension gives an empty list, never null.
            return Collections.emptyList();
         }
         for (List<?> entry : subjectAltNames) {
            if (entry == null || entry.size() < 2) {
               continue;
            }
            Integer altNameType = (Integer) entry.get(0);
            if (altNameType == null || altNameType.intValue() != type) {
               continue;
            }
            // The JDK reports dNSName and iPAddress values as strings, which makes this cast hold
            // for types 2 and 7.
            String altName = (String) entry.get(1);
            if (altName != null) {
               result.add(altName);
            }
         }
         return result;
      } catch (CertificateParsingException e) {
         return Collections.emptyList();
      }
   }

   public boolean matchesCertificate(String host, X509Certificate certificate) {
      boolean matches = false;
      // Type 7 is an iPAddress entry, type 2 a dNSName entry.
      if(Util.verifyAsIpAddress(host)) {
         Iterator<String> ipAddresses = getSubjectAltNames(certificate, 7).iterator();

         while(ipAddresses.hasNext()) {
            // IP hosts are matched as plain text with no wildcard, so both sides must be written
            // the same way.
            if(host.equalsIgnoreCase(ipAddresses.next())) {
               matches = true;
               break;
            }
         }
      } else {
         // Locale.US keeps lower-casing free of locale rules such as the Turkish dotless i.
         String hostLower = host.toLowerCase(Locale.US);
         Iterator<String> dnsNames = getSubjectAltNames(certificate, 2).iterator();

         while(dnsNames.hasNext()) {
            if(verifyHostName(hostLower, dnsNames.next())) {
               matches = true;
               break;
            }
         }
      }

      return matches;
   }

   private static boolean verifyHostName(String hostName, String pattern) {
      if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") || hostName.endsWith("..")
            || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
         return false;
      }
      // Compare both as absolute names
      if (!hostName.endsWith(".")) {
         // A trailing dot is added so that example.com and example.com. compare equal.
         hostName = hostName + ".";
      }
      if (!pattern.endsWith(".")) {
         pattern = pattern + ".";
      }
      pattern = pattern.toLowerCase(Locale.US);
      if (!pattern.contains("*")) {
         return hostName.equals(pattern);
      }
      // Only a single leading "*." wildcard is allowed, and it covers exactly one label
      if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1
            || hostName.length() < pattern.length() || "*.".equals(pattern)) {
         return false;
      }
      String suffix = pattern.substring(1);
      if (!hostName.endsWith(suffix)) {
         return false;
      }
      int prefixLength = hostName.length() - suffix.length();
      // For host a.b.example.com. and pattern *.example.com., suffix is .example.com., prefix
      // length 3, and the dot at index 1 rejects it; b.example.com. leaves prefix b with no dot
      // and matches.
      if (prefixLength > 0 && hostName.lastIndexOf('.', prefixLength - 1) != -1) {
         return false;
      }
      return true;
   }

   @Override
   public boolean verify(String host, SSLSession session) {
      boolean verified;
      try {
         // Only the first peer certificate, the server's own, is checked; getPeerCertificates
         // throws an SSLException subtype for an unverified peer, which becomes false.
         verified = this.matchesCertificate(host, (X509Certificate) session.getPeerCertificates()[0]);
      } catch (SSLException e) {
         verified = false;
      }

      return verified;
   }
}
