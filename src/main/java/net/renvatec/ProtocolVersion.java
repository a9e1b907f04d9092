/*
 * An immutable protocol, major and minor version triple whose protocol is always "HTTP" when built
 * here. It has value equality, a matching hash and a text form such as "HTTP/1.1".
 */
package net.renvatec;

import java.io.Serializable;

public class ProtocolVersion implements Serializable, Cloneable {

   public final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ProtocolVersion)) {
         return false;
      } else {
         ProtocolVersion other = (ProtocolVersion) obj;
         int ownMajor = this.major;
         int otherMajor = other.major;
         boolean same = false;
         // Two versions are equal only when major, minor and protocol name all match.
         if (ownMajor == otherMajor && this.minor == other.minor && this.protocol.equals(other.protocol)) {
            same = true;
         }

         return same;
      }
   }

   public final int hashCode() {
      // Multiplication binds before XOR, so version 1.1 hashes to protocol hash ^ 100000 ^ 1.
      // Equal versions always share a hash.
      return this.protocol.hashCode() ^ this.major * 100000 ^ this.minor;
   }

   @Override
   public final String toString() {
      return this.protocol + '/' + Integer.toString(this.major) + '.' + Integer.toString(this.minor);
   }

   public ProtocolVersion(int major, int minor) {
      // Every instance built through this constructor has the protocol name "HTTP".
      this.protocol = "HTTP";
      // Each part is checked to be non-negative before it is stored.
      if (major < 0) throw new IllegalArgumentException("Protocol major version may not be negative");
      this.major = major;
      if (minor < 0) throw new IllegalArgumentException("Protocol minor version may not be negative");
      this.minor = minor;
   }

   public final String protocol;
   public final int major;
   public final int minor;
}
