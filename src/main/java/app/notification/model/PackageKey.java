/*
 * Holds a package name, a title and a count as a sortable key. compareTo orders keys by
 * packageName, then by title, and ignores count, while equals and hashCode both include count.
 */
package app.notification.model;

public final class PackageKey implements Comparable {
   public String packageName;
   public String title;
   public int count;

   @Override
   public int compareTo(Object obj) {
      // The cast throws ClassCastException for an argument that is not a PackageKey.
      PackageKey packageKey = (PackageKey) obj;
      int val = this.packageName.compareTo(packageKey.packageName);
      if (val == 0) {
         val = this.title.compareTo(packageKey.title);
      }

      return val;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (!(obj instanceof PackageKey)) {
         return false;
      } else {
         PackageKey packageKey = (PackageKey) obj;
         return this.count == packageKey.count && this.packageName.equals(packageKey.packageName) && this.title.equals(packageKey.title);
      }
   }

   @Override
   public int hashCode() {
      // Count enters the hash twice; equal objects still hash alike, because equals also compares
      // count.
      int result = (this.title.hashCode() * 31 + this.count) * 31 + this.packageName.hashCode();
      int result1 = result * 31 + this.count;
      return result1;
   }

   @Override
   public String toString() {
      return this.packageName;
   }

   /**
    * The given values overwrite the empty-string defaults, and a null passed in stays null.
    */
   public PackageKey(String title, String packageName) {
      this.title = "";
      this.packageName = "";
      this.count = 0;
      this.title = title;
      this.packageName = packageName;
   }

   public PackageKey() {
      this.title = "";
      this.packageName = "";
      this.count = 0;
   }

   // Leaves title and packageName unset (null).
   public PackageKey(int unused) {}
}
